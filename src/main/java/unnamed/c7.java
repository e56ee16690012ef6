package unnamed;

/** The cancel button of a prompt (3: trust, 2: edit): clears its state. */
public final class c7 implements h60 {
    public final mr0 a;

    public c7(mr0 state, int selector) {
        this.a = state;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Ui.button((e70) composer, "Cancel", true, () -> {
            this.a.setValue(null);
            return null;
        });
        return null;
    }
}
