package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

object CoroutineSupport {
    /** withContext for a block that Java or a task class hands in as a plain function. */
    @Suppress("UNCHECKED_CAST")
    suspend fun runWithContext(context: CoroutineContext, block: Function2<CoroutineScope, *, Any?>): Any? =
        withContext(context, block as suspend CoroutineScope.() -> Any?)
}
