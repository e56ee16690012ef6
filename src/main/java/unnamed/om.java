/*
 * Java-facing composable lambda. adapt turns an i60 block into a three-argument function and any
 * other block into a two-argument one, each wrapping the runtime Composer in e70. invoke and f
 * unwrap e70 back to the runtime Composer, so every call passes through the runtime's
 * ComposableLambda rather than the block itself.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** A composable lambda: content of two (composer, changed) or three (scope, composer, changed) arguments. */
public final class om implements h60, i60 {
    public final ComposableLambda a;

    public om(int key, Object block, boolean tracked) {
        this(ComposableLambdaKt.composableLambdaInstance(key, tracked, adapt(block)));
    }

    public om(ComposableLambda lambda) {
        this.a = lambda;
    }

    static Object adapt(Object block) {
        if (block instanceof i60) {
            return (Function3<Object, Composer, Integer, Object>) (scope, c, changed) -> ((i60) block).f(scope, new e70(c), changed);
        }
        // Any block that is not an i60 is cast to h60 when it is called, so another type throws
        // ClassCastException at the first call, not here.
        return (Function2<Composer, Integer, Object>) (c, changed) -> ((h60) block).invoke(new e70(c), changed);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // changed must be an Integer; the cast throws for any other type.
        return this.a.invoke(((e70) composer).a, (Integer) changed);
    }

    @Override
    public Object f(Object scope, Object composer, Object changed) {
        return this.a.invoke(scope, ((e70) composer).a, (Integer) changed);
    }
}
