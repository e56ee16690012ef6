/*
 * invoke returns a new state holding null, whatever its argument.
 */
package unnamed;

/** 13: the multicast lock's initial state, holding no lock yet. */
public final class wb implements d60 {
    public wb(int selector) {
    }

    @Override
    public Object invoke(Object unused) {
        return rq.M(null);
    }
}
