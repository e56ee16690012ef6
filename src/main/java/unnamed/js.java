/*
 * Coroutine scope tied to remembering. Its context adds a SupervisorJob whose parent is the given
 * context's Job, so the failure of one child does not cancel the others. Forgetting or abandoning
 * the scope cancels the whole context, which stops every coroutine launched through h5.F.
 */
package unnamed;

import androidx.compose.runtime.RememberObserver;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;

/** A coroutine scope that lives as long as the composition remembers it. */
public final class js implements CoroutineScope, RememberObserver {
    public final CoroutineContext a;

    public js(CoroutineContext context) {
        // If the context has no Job, get returns null and the supervisor becomes a root job.
        this.a = context.plus(SupervisorKt.SupervisorJob((Job) context.get(Job.Key)));
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.a;
    }

    @Override
    public void onRemembered() {
    }

    @Override
    public void onForgotten() {
        JobKt.cancel(this.a, null);
    }

    @Override
    public void onAbandoned() {
        JobKt.cancel(this.a, null);
    }
}
