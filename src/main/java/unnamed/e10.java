package unnamed;

/** An exit transition: its data, and what is added with plus. */
public final class e10 {
    public final cp1 a;
    public final e10 b;

    public e10(cp1 data) {
        this(data, null);
    }

    private e10(cp1 data, e10 next) {
        this.a = data;
        this.b = next;
    }

    /** plus */
    public final e10 a(e10 other) {
        return new e10(this.a, other);
    }
}
