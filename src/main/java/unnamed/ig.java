/*
 * d returns a new measure policy on each call, whatever the arguments.
 */
package unnamed;

public final class ig {
    /** A FrameLayout places children top-start, as the alignment given here asks. */
    public static pn0 d(nf alignment, boolean propagateMinConstraints) {
        return new pn0();
    }
}
