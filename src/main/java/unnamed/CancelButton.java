package unnamed;

/** 3: the trust prompt's, 2: the edit prompt's; clears its state. */
public final class CancelButton implements h60 {
    public final mr0 a;

    public CancelButton(mr0 state, int selector) {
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
