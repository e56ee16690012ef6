/*
 * Keeps only the spacing in dp.
 */
package unnamed;

/** Spacing in dp between items. */
public final class uc {
    public final float a;

    public uc(float space, qc alignment) {
        this.a = space;
    }
}
