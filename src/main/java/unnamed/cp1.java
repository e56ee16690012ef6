package unnamed;

/** Transition data: fade, slide, size change, scale, hold, and the mask of those left out. */
public final class cp1 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final w81 d;
    public final Object e;

    public cp1(Object fade, Object slide, Object changeSize, w81 scale, Object hold, int defaults) {
        this.a = fade;
        this.b = slide;
        this.c = changeSize;
        this.d = scale;
        this.e = hold;
    }
}
