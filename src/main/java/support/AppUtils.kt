package support

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** A piece of view-model work that the Java click listeners start on a coroutine (AppUtils.launch). */
interface CoroutineJob {
    suspend fun run(scope: CoroutineScope)
}

object AppUtils {

    /**
     * JvmStatic lets Java call AppUtils.launch directly. The job runs with the new coroutine's own
     * scope.
     */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext, job: CoroutineJob): Job =
        scope.launch(context) { job.run(this) }
}
