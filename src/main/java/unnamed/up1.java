/*
 * Remembers a state that init builds on the first pass; later passes return the stored instance.
 */
package unnamed;

public final class up1 {
    /** rememberSaveable; with no saved-state registry here, remember. */
    public static um0 B(ah1 saver, d60 init, e70 composer, int flags) {
        Object value = composer.L();
        if (value == wn.a) {
            value = init.invoke(null);
            composer.g0(value);
        }
        // init must return an um0, as wb does through rq.M.
        return (um0) value;
    }
}
