/*
 * Wraps an Android Gravity value that hp0 writes into layout params.
 */
package unnamed;

/** An alignment, as a Gravity value. */
public final class nf {
    public final int a;

    public nf(int gravity) {
        this.a = gravity;
    }
}
