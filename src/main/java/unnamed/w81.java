/*
 * Instances carry no state.
 */
package unnamed;

/** A scale transition: to a scale, about an origin, with a spec. */
public final class w81 {
    public w81(float scale, long origin, nf1 spec) {
    }
}
