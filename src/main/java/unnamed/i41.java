/*
 * Restart scope that bridges the runtime to Java code. e70.r registers it and the caller then sets
 * d; on each recomposition it wraps the runtime Composer in e70 and calls d.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** A restart scope: the runtime calls it to recompose, and it runs the block d. */
public final class i41 implements Function2<Composer, Integer, kotlin.Unit> {
    public h60 d;

    @Override
    public kotlin.Unit invoke(Composer composer, Integer changed) {
        // If d was never set, recomposing does nothing.
        if (this.d != null) {
            this.d.invoke(new e70(composer), changed);
        }
        return kotlin.Unit.INSTANCE;
    }
}
