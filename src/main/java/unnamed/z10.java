/*
 * Adds no behaviour; hp0 supplies layout, equality and hashing.
 */
package unnamed;

/** A modifier. */
public final class z10 extends hp0 {
    public z10(boolean fill, int gravity, float padding) {
        super(fill, gravity, padding);
    }
}
