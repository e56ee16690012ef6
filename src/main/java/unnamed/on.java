/*
 * Setter for box nodes, chosen by selector. 0 applies an hp0 modifier's layout params, 2 requests
 * a new layout, and 1 changes nothing. d, e and f are separate instances that all use selector 1.
 */
package unnamed;

import android.view.View;

/** The box node's factory and setters: c modifier, d locals, e measure policy, f key hash, g reconcile. */
public final class on implements h60 {
    public static final no b = new no(0);
    public static final on c = new on(0);
    public static final on d = new on(1);
    public static final on e = new on(1);
    public static final on f = new on(1);
    public static final on g = new on(2);
    public final int a;

    public on(int selector) {
        this.a = selector;
    }

    @Override
    public Object invoke(Object node, Object value) {
        View view = (View) node;
        switch (this.a) {
            case 0:
                ((hp0) value).a(view);
                break;
            case 2:
                view.requestLayout();
                break;
            default:
                // A FrameLayout needs none of these.
                break;
        }
        return null;
    }
}
