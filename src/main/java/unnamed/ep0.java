/*
 * Shared empty modifier: no fill, no gravity (-1), zero margin.
 */
package unnamed;

public final class ep0 {
    /** The empty modifier. */
    public static final z10 a = new z10(false, -1, 0.0F);
}
