/*
 * Marker objects with no state, so two instances differ only by identity.
 */
package unnamed;

/** 0: the "nothing remembered yet" marker; 9: the saver of the multicast lock's state. */
public final class ah1 {
    public ah1(int selector) {
    }
}
