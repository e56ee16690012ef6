package unnamed;

/** 9: dismisses the pairing prompt unless pairing is under way. */
public final class g1 implements s50 {
    public final mr0 b;
    public final mr0 c;

    public g1(int selector, mr0 pairing, mr0 pendingTrust) {
        this.b = pairing;
        this.c = pendingTrust;
    }

    @Override
    public Object invoke() {
        if (!HostDiscoveryScreen.booleanValue(this.b)) {
            this.c.setValue(null);
        }
        return null;
    }
}
