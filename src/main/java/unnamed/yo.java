package unnamed;

import android.content.Context;

import io.ralmevel.punktfunk.kit.discovery.HostDiscovery;
import io.ralmevel.punktfunk.kit.security.KnownHostStore;
import io.ralmevel.punktfunk.models.PendingTrust;

/** The trust prompt's confirm button: trusts the host's fingerprint and connects. */
public final class yo implements h60 {
    public final int a;
    public final int b;
    public final int c;
    public final js d;
    public final d60 e;
    public final mr0 f;
    public final mr0 g;
    public final mr0 h;
    public final mr0 i;
    public final mc1 j;
    public final Context k;
    public final HostDiscovery l;
    public final KnownHostStore m;
    public final PendingTrust n;

    public yo(int width, int height, int fps, js scope, d60 onSessionStart, mr0 pendingTrust, mr0 identity, mr0 statusText, mr0 connecting, mc1 sessionConfig, Context context, HostDiscovery discovery, KnownHostStore knownHosts, PendingTrust trust) {
        this.a = width;
        this.b = height;
        this.c = fps;
        this.d = scope;
        this.e = onSessionStart;
        this.f = pendingTrust;
        this.g = identity;
        this.h = statusText;
        this.i = connecting;
        this.j = sessionConfig;
        this.k = context;
        this.l = discovery;
        this.m = knownHosts;
        this.n = trust;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Ui.button((e70) composer, "Trust & connect", true, () -> {
            PendingTrust t = this.n;
            this.f.setValue(null);
            HostDiscoveryScreen.connectToHost(this.l, this.d, this.g, this.h, this.i, this.k, this.j, this.m, this.e, this.a, this.b, this.c, t.getAddress(), t.getPort(), t.getName(), t.getFp());
            return null;
        });
        return null;
    }
}
