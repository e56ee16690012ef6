package unnamed;

/** 13: the multicast lock's initial state, holding no lock yet. */
public final class wb implements d60 {
    public final int a;

    public wb(int selector) {
        this.a = selector;
    }

    @Override
    public Object invoke(Object unused) {
        return rq.M(null);
    }
}
