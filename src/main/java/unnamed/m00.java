/*
 * Transition factories. Both enter transitions last 300 ms and combine through r00's plus.
 */
package unnamed;

/** Enter and exit transitions: c fadeIn, a scaleIn, b fadeOut. */
public final class m00 {
    public static r00 c(Object spec, int defaults) {
        return new r00(0.0F, 1.0F, 300L);
    }

    public static r00 a(Object spec, int defaults) {
        return new r00(1.0F, 0.0F, 300L);
    }

    public static e10 b(Object spec, int defaults) {
        // The exit carries nothing, since neither cp1 nor e10 keeps state.
        return new e10(new cp1(0.0F, null, null, null, null, 0));
    }
}
