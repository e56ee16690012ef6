/*
 * Lambda, padding and spring helpers. J copies fill and gravity and replaces the margin; for
 * example, padding 8 on xd1.b gives fill true, gravity -1, margin 8.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class qd0 {
    /** rememberComposableLambda: the same tracked lambda each pass, its block updated. */
    public static om N(int key, Object block, e70 composer) {
        return new om(ComposableLambdaKt.rememberComposableLambda(key, true, om.adapt(block), composer.a, 6));
    }

    /** padding */
    public static z10 J(z10 modifier, float dp) {
        return new z10(modifier.b, modifier.c, dp);
    }

    /** spring */
    public static nf1 Q(float dampingRatio, float stiffness, Object visibilityThreshold, int defaults) {
        return new nf1();
    }
}
