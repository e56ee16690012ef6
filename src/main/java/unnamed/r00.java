/*
 * Enter transition that sets a view's starting alpha and scale, then animates both to 1. plus
 * takes the lower start values and the longer duration, so fade (0, 1, 300) plus scale (1, 0, 300)
 * gives (0, 0, 300).
 */
package unnamed;

import android.view.View;

/** An enter transition: fade in from alpha a, scale in from b, over c ms. */
public final class r00 {
    public final float a;
    public final float b;
    public final long c;

    public r00(float alpha, float scale, long millis) {
        this.a = alpha;
        this.b = scale;
        this.c = millis;
    }

    /** plus */
    public final r00 a(r00 other) {
        return new r00(Math.min(this.a, other.a), Math.min(this.b, other.b), Math.max(this.c, other.c));
    }

    public final void a(View view) {
        view.setAlpha(this.a);
        view.setScaleX(this.b);
        view.setScaleY(this.b);
        // Starts only after the starting values are set, so the view begins faded and shrunk.
        view.animate().alpha(1.0F).scaleX(1.0F).scaleY(1.0F).setDuration(this.c).start();
    }
}
