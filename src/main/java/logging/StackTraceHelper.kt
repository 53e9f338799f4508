package logging

/** The current thread's stack, innermost call first, for naming the class in a log tag. */
object StackTraceHelper {

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun getStackTrace(msg: String, name: String): Array<StackTraceElement> = Throwable().stackTrace
}
