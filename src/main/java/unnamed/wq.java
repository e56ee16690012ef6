/*
 * Holds the node given at construction.
 */
package unnamed;

/** The scope that ScopedContent's entries are shown in: the node they are shown under. */
public final class wq {
    public final Object a;

    public wq(Object node) {
        this.a = node;
    }
}
