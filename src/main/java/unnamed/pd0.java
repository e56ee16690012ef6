/*
 * Effect helpers over the runtime. p builds a scope from the composition's apply coroutine
 * context. f runs a block that is cancelled and restarted when key changes. d runs an effect whose
 * result is disposed when key changes or the call leaves the composition.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class pd0 {
    /** rememberCoroutineScope */
    public static js p(e70 composer) {
        // Builds a new js on each call; only a remembered instance gets onForgotten, which cancels
        // its jobs.
        return new js(composer.a.getApplyCoroutineContext());
    }

    /** LaunchedEffect */
    public static void f(h60 block, e70 composer, Object key) {
        EffectsKt.LaunchedEffect(key, (Function2) block, composer.a, 0);
    }

    /** DisposableEffect */
    public static void d(Object key, d60 effect, e70 composer) {
        EffectsKt.DisposableEffect(key, (Function1<? super DisposableEffectScope, ? extends DisposableEffectResult>) (Function1) effect, composer.a, 0);
    }
}
