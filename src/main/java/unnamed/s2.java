/*
 * Alignment constants and align, which replaces only the gravity and keeps fill and margin.
 */
package unnamed;

import android.view.Gravity;

public final class s2 {
    /** top-start */
    public static final nf e = new nf(Gravity.TOP | Gravity.START);
    /** bottom-end */
    public static final nf m = new nf(Gravity.BOTTOM | Gravity.END);

    /** align */
    public static z10 g(z10 modifier, nf alignment) {
        return new z10(modifier.b, alignment.a, modifier.d);
    }
}
