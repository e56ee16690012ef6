package unnamed;

/** A spring spec: damping ratio a, stiffness b. */
public final class nf1 {
    public final float a;
    public final float b;

    public nf1(float dampingRatio, float stiffness) {
        this.a = dampingRatio;
        this.b = stiffness;
    }
}
