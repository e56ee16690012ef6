package unnamed;

/** Spacing in dp between items. */
public final class uc {
    public final float a;
    public final qc b;

    public uc(float space, qc alignment) {
        this.a = space;
        this.b = alignment;
    }
}
