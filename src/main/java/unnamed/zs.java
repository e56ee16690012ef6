/*
 * Title blocks and a visibility wrapper. Each zs instance renders its title as text when invoked.
 * b creates a box node whose setter first applies the modifier's layout params and then starts the
 * enter animation from the transition's starting alpha and scale.
 */
package unnamed;

/** AnimatedVisibility, and the titles of the trust, fingerprint, pairing and edit prompts. */
public final class zs implements h60 {
    public static final zs q = new zs("Trust this host?");
    public static final zs t = new zs("Host fingerprint changed");
    public static final zs v = new zs("Pair with host");
    public static final zs A = new zs("Edit host");
    public final String a;

    public zs(String title) {
        this.a = title;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Ui.text((e70) composer, this.a);
        return null;
    }

    /** Always visible here: the enter transition runs as the node is inserted. */
    public static void b(z10 modifier, r00 enter, e10 exit, String label, om content, e70 composer, int flags) {
        Ui.node(composer, on.b, modifier, (node, value) -> {
            android.view.View view = (android.view.View) node;
            ((hp0) value).a(view);
            enter.a(view);
            return null;
        }, content);
    }
}
