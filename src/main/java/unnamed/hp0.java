/*
 * Modifier value that becomes FrameLayout layout params. fill picks MATCH_PARENT for both width
 * and height, otherwise WRAP_CONTENT; the gravity is passed as-is; and the dp margin is converted
 * to pixels and used on all four sides. equals and hashCode compare all three fields, which lets
 * fn1.e skip reapplying an equal modifier.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Objects;

/** A materialized modifier: fill the parent, align in it (gravity, -1 none), keep a margin in dp. */
public class hp0 {
    public final boolean b;
    public final int c;
    public final float d;

    public hp0(boolean fill, int gravity, float padding) {
        this.b = fill;
        this.c = gravity;
        this.d = padding;
    }

    public final void a(View view) {
        int size = this.b ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        // The same size goes to width and height, so a modifier either fills in both directions or
        // wraps in both.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, this.c);
        int margin = Ui.px(view, this.d);
        params.setMargins(margin, margin, margin, margin);
        view.setLayoutParams(params);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof hp0 && ((hp0) other).b == this.b && ((hp0) other).c == this.c && ((hp0) other).d == this.d;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.b, this.c, this.d);
    }
}
