package unnamed;

/** 9: not while pairing is under way. */
public final class PairDismiss implements s50 {
    public final mr0 b;
    public final mr0 c;

    public PairDismiss(int selector, mr0 pairing, mr0 pendingTrust) {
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
