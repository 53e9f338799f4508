package diagnostics

/** The current thread's stack, innermost call first, for naming the class in a log tag. */
object CallerStackHelper {

    /**
     * The innermost frames belong to this helper, since the Throwable is created here.
     */
    @JvmStatic
    fun getStackTrace(): Array<StackTraceElement> = Throwable().stackTrace
}
