package unnamed;

import io.ralmevel.punktfunk.models.PendingTrust;

/** 0: from a new host, 1: from a changed fingerprint. */
public final class SwitchToPairButton implements h60 {
    public final PendingTrust a;
    public final mr0 b;
    public final int c;

    public SwitchToPairButton(PendingTrust trust, mr0 pendingTrust, int selector) {
        this.a = trust;
        this.b = pendingTrust;
        this.c = selector;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Ui.button((e70) composer, this.c == 0 ? "Pair with PIN" : "Pair again", true, () -> {
            PendingTrust t = this.a;
            this.b.setValue(new PendingTrust(t.getAddress(), t.getPort(), t.getName(), t.getFp(), PendingTrust.Kind.PAIR));
            return null;
        });
        return null;
    }
}
