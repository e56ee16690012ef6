package unnamed;

/** A triple. */
public final class rp1 {
    public final Integer d;
    public final Integer e;
    public final Object f;

    public rp1(Integer first, Integer second, Object third) {
        this.d = first;
        this.e = second;
        this.f = third;
    }
}
