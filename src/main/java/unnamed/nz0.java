package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

/** The current composition locals, as a node keeps them. */
public final class nz0 {
    public final CompositionLocalMap a;

    public nz0(CompositionLocalMap map) {
        this.a = map;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof nz0 && ((nz0) other).a.equals(this.a);
    }

    @Override
    public int hashCode() {
        return this.a.hashCode();
    }
}
