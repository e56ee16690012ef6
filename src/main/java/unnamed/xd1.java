/*
 * Shared modifier that fills the parent, with no gravity and zero margin.
 */
package unnamed;

public final class xd1 {
    /** fillMaxSize */
    public static final z10 b = new z10(true, -1, 0.0F);
}
