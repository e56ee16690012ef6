package unnamed;

/** A scale transition: to scale a, about origin b, with spec c. */
public final class w81 {
    public final float a;
    public final long b;
    public final nf1 c;

    public w81(float scale, long origin, nf1 spec) {
        this.a = scale;
        this.b = origin;
        this.c = spec;
    }
}
