/*
 * Returns the same object, since every z10 is already an hp0.
 */
package unnamed;

public final class vn {
    /** materializeModifier: these modifiers need nothing from the composition. */
    public static hp0 F(e70 composer, z10 modifier) {
        return modifier;
    }
}
