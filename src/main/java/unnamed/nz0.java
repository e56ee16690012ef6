/*
 * Holds the composition locals as e70.l captures them.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

/** The current composition locals, as a node keeps them. */
public final class nz0 {
    public final CompositionLocalMap a;

    public nz0(CompositionLocalMap map) {
        this.a = map;
    }
}
