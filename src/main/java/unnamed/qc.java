/*
 * Instances carry no state; m always throws.
 */
package unnamed;

/** 0: spacing of no alignment. m() is the throw of a when with no matching branch. */
public final class qc {
    public qc(int selector) {
    }

    public static void m() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
