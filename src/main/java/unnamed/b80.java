/*
 * Holds the grid's minimum cell width in dp; jo.g converts it to pixels.
 */
package unnamed;

/** Adaptive grid cells of at least 160 dp. */
public final class b80 {
    public final float a = 160.0F;
}
