package unnamed;

public final class ig {
    public static pn0 d(nf alignment, boolean propagateMinConstraints) {
        return new pn0(alignment, propagateMinConstraints);
    }
}
