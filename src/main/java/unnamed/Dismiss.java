package unnamed;

/** Dismiss: 4 sets the state to false, 3, 5 and 7 set it to null. */
public final class Dismiss implements s50 {
    public final mr0 a;
    public final int b;

    public Dismiss(mr0 state, int selector) {
        this.a = state;
        this.b = selector;
    }

    @Override
    public Object invoke() {
        this.a.setValue(this.b == 4 ? Boolean.FALSE : null);
        return null;
    }
}
