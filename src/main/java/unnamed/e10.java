/*
 * Exit transition with no state; plus returns the receiver, so chains stay one object.
 */
package unnamed;

/** An exit transition; the content here never leaves, so it is kept as given. */
public final class e10 {
    public e10(cp1 data) {
    }

    /** plus */
    public final e10 a(e10 other) {
        return this;
    }
}
