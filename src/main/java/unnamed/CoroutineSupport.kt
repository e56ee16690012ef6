package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

object CoroutineSupport {
    /** What makeCompletingOnce answers while the block's children still run. */
    @JvmField val completingWaitingChildren = Any()

    // Nothing is boxed here: a state is the value itself or a CompletedWithError.
    fun unboxState(state: Any?): Any? = state

    /** withContext for a block that a task class hands in as a plain function. */
    @Suppress("UNCHECKED_CAST")
    suspend fun runWithContext(context: CoroutineContext, block: Function2<CoroutineScope, *, Any?>): Any? =
        withContext(context, block as suspend CoroutineScope.() -> Any?)
}
