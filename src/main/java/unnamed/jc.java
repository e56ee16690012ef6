/*
 * Scoped entry that calls its visibility function on each pass. It wraps the output in a replace
 * group keyed 1 when shown and 0 when hidden, so the key changes whenever visibility flips.
 */
package unnamed;

/**
 * An entry of a ScopedContent: while the visibility function answers true, shows the phrase (if any)
 * and then the content, each given the scope.
 */
public final class jc implements i60 {
    public final h60 a;
    public final ScopedContent b;
    public final om c;
    public final s50 d;

    public jc(h60 content, ScopedContent target, om phrase, s50 visible) {
        this.a = content;
        this.b = target;
        this.c = phrase;
        this.d = visible;
    }

    @Override
    public Object f(Object scope, Object composer, Object changed) {
        e70 c = (e70) composer;
        // Only an explicit Boolean.FALSE hides the entry; null or any other value counts as shown.
        boolean shown = !Boolean.FALSE.equals(this.d.invoke());
        c.W(shown ? 1 : 0);
        if (shown) {
            if (this.c != null) {
                this.c.f(scope, c, changed);
            }
            this.a.invoke(scope, c);
        }
        // Ends the replace group started by W in both branches, keeping the group calls balanced.
        c.p(false);
        return null;
    }
}
