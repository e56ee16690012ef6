/*
 * Composition local that e70.k reads to give node factories a Context; reading it where none is
 * provided throws.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class j5 {
    /** The Context that hosts the composition. */
    public static final ProvidableCompositionLocal<Context> b = CompositionLocalKt.staticCompositionLocalOf(() -> {
        throw new IllegalStateException("No Context provided");
    });
}
