package unnamed;

/** The box's measure policy: its content alignment. */
public final class pn0 {
    public final nf a;
    public final boolean b;

    public pn0(nf alignment, boolean propagateMinConstraints) {
        this.a = alignment;
        this.b = propagateMinConstraints;
    }
}
