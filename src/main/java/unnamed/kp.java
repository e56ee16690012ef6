package unnamed;

import android.content.Context;

import io.ralmevel.punktfunk.kit.discovery.HostDiscovery;
import io.ralmevel.punktfunk.kit.security.ClientIdentity;
import io.ralmevel.punktfunk.kit.security.KnownHostStore;
import io.ralmevel.punktfunk.models.PendingTrust;

/** The pairing prompt's confirm button: pairs with the PIN and device name, then saves the host as paired and connects. */
public final class kp implements h60 {
    public final int a;
    public final int b;
    public final int c;
    public final js d;
    public final d60 e;
    public final mr0 f;
    public final mr0 g;
    public final mr0 h;
    public final mr0 i;
    public final mr0 j;
    public final mr0 k;
    public final mr0 l;
    public final mr0 m;
    public final mr0 n;
    public final mc1 o;
    public final Context p;
    public final HostDiscovery q;
    public final KnownHostStore r;
    public final PendingTrust s;

    public kp(int width, int height, int fps, js scope, d60 onSessionStart, mr0 pairing, mr0 pairError, mr0 pairCode, mr0 deviceName, mr0 identity, mr0 knownList, mr0 pendingTrust, mr0 statusText, mr0 connecting, mc1 sessionConfig, Context context, HostDiscovery discovery, KnownHostStore knownHosts, PendingTrust trust) {
        this.a = width;
        this.b = height;
        this.c = fps;
        this.d = scope;
        this.e = onSessionStart;
        this.f = pairing;
        this.g = pairError;
        this.h = pairCode;
        this.i = deviceName;
        this.j = identity;
        this.k = knownList;
        this.l = pendingTrust;
        this.m = statusText;
        this.n = connecting;
        this.o = sessionConfig;
        this.p = context;
        this.q = discovery;
        this.r = knownHosts;
        this.s = trust;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Ui.button((e70) composer, "Pair", !HostDiscoveryScreen.booleanValue(this.f), () -> {
            ClientIdentity id = (ClientIdentity) this.j.getValue();
            String pin = ((String) this.h.getValue()).trim();
            if (id == null) {
                this.g.setValue("Identity not ready yet — try again in a moment");
            } else if (pin.isEmpty()) {
                this.g.setValue("Enter the PIN");
            } else {
                PendingTrust t = this.s;
                tp connect = new tp(this.p, this.o, "", this.r, t.getAddress(), t.getPort(), t.getName(), this.e, this.q, this.a, this.b, this.c, id, this.n, this.m, null);
                h5.F(this.d, null, new PairTask(connect, pin, ((String) this.i.getValue()).trim(), this.f, this.g, this.k, this.l), 3);
            }
            return null;
        });
        return null;
    }
}
