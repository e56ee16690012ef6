package unnamed;

import io.ralmevel.punktfunk.models.PendingTrust;

/** 0: a new host, 1: a changed fingerprint. */
public final class TrustPromptText implements h60 {
    public final PendingTrust a;
    public final int b;

    public TrustPromptText(PendingTrust trust, int selector) {
        this.a = trust;
        this.b = selector;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        PendingTrust t = this.a;
        String where = t.getName() + " (" + t.getAddress() + ":" + t.getPort() + ")";
        Ui.text((e70) composer, this.b == 0
                ? where + "\nFingerprint: " + t.getFp()
                : where + " now reports fingerprint " + t.getFp() + ", not the one it was trusted with. Pair again only if you expected this.");
        return null;
    }
}
