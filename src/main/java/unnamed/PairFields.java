package unnamed;

/** 2: PIN and device name, with the last error. */
public final class PairFields implements h60 {
    public final mr0 a;
    public final mr0 b;
    public final mr0 c;

    public PairFields(mr0 pairCode, mr0 deviceName, mr0 pairError, int selector) {
        this.a = pairCode;
        this.b = deviceName;
        this.c = pairError;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        e70 c = (e70) composer;
        Ui.text(c, "Enter the PIN that the host shows.");
        Ui.field(c, "PIN", this.a);
        Ui.field(c, "Device name", this.b);
        String error = (String) this.c.getValue();
        c.W(error == null ? 1 : 2);
        if (error != null) {
            Ui.text(c, error);
        }
        c.p(false);
        return null;
    }
}
