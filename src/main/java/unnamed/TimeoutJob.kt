@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.*

/** A block that is its own state machine, run up to its first suspension by invoking it. */
interface ContinuationBase {
    operator fun invoke(receiver: Any?, completion: Any?): Any?
}

class CompletedWithError(val cause: Throwable, val handled: Boolean)

class TimeoutCancellation(val coroutine: TimeoutJob) : CancellationException("Timed out after ${coroutine.timeMillis} ms")

class DisposeHandler(handle: DisposableHandle) : (Throwable?) -> Unit by { handle.dispose() }

object JobHooks {
    fun invokeOnCompletion(job: TimeoutJob, invokeImmediately: Boolean, handler: (Throwable?) -> Unit) =
        job.job.invokeOnCompletion(false, invokeImmediately, handler)
}

object CoroutineHelpers {
    // For a context whose dispatcher can't delay: one daemon timer thread.
    private val fallback by lazy {
        Executors.newSingleThreadScheduledExecutor { Thread(it).apply { isDaemon = true } }
            .asCoroutineDispatcher() as Delay
    }

    fun delayOf(context: CoroutineContext) = context[ContinuationInterceptor] as? Delay ?: fallback

    fun startUndispatched(block: suspend CoroutineScope.() -> Any?, receiver: CoroutineScope, completion: Continuation<Any?>) =
        block.startCoroutineUninterceptedOrReturn(receiver, completion)
}

/** One withTimeoutOrNull call: the block's scope and completion, and the timeout that cancels [job]. */
class TimeoutJob(val timeMillis: Long, val continuation: Continuation<Any?>) :
    Continuation<Any?>, Runnable, CoroutineScope {
    // Not a child of the caller's job: a failure inside is thrown to the caller, not failing its job.
    val job = CompletableDeferred<Any?>()
    val jobContext = continuation.context + job
    override val context get() = jobContext
    override val coroutineContext get() = jobContext

    private val decided = AtomicBoolean()
    private var result: Any? = null
    private var cause: Throwable? = null

    init {
        val caller = continuation.context[Job]?.invokeOnCompletion(true, true) {
            job.cancel(it as? CancellationException ?: CancellationException(null, it))
        }
        job.invokeOnCompletion {
            caller?.dispose()
            cause = it
            // Children outlived the block, so the caller is resumed only now, on its dispatcher.
            if (!decided.compareAndSet(false, true)) continuation.intercepted().resumeWith(outcome())
        }
    }

    override fun run() {
        job.cancel(TimeoutCancellation(this))
    }

    fun makeCompletingOnce(result: Any?): Any? {
        this.result = result
        if (result is CompletedWithError) job.completeExceptionally(result.cause) else job.complete(result)
        return if (decided.compareAndSet(false, true)) CoroutineSupport.completingWaitingChildren else state()
    }

    // The job's end cause, unless that is a cancellation and the block failed too.
    private fun state() = cause?.let {
        if (it is CancellationException && result is CompletedWithError) result else CompletedWithError(it, false)
    } ?: result

    private fun outcome() = runCatching {
        val state = state()
        val err = (state as? CompletedWithError)?.cause ?: return@runCatching CoroutineSupport.unboxState(state)
        if (err !is TimeoutCancellation || err.coroutine !== this) throw err
        null
    }

    override fun resumeWith(result: Result<Any?>) {
        val state = makeCompletingOnce(result.getOrElse { CompletedWithError(it, false) })
        if (state !== CoroutineSupport.completingWaitingChildren) continuation.resumeWith(outcome())
    }
}
