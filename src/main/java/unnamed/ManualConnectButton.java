package unnamed;

/** 1: off while connecting. */
public final class ManualConnectButton implements h60 {
    public final mr0 a;
    public final mr0 b;

    public ManualConnectButton(mr0 connecting, mr0 showManual, int selector) {
        this.a = connecting;
        this.b = showManual;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Ui.button((e70) composer, "Connect manually", !HostDiscoveryScreen.booleanValue(this.a), () -> {
            this.b.setValue(Boolean.TRUE);
            return null;
        });
        return null;
    }
}
