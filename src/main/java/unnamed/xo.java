package unnamed;

import android.content.Context;

import io.ralmevel.punktfunk.kit.discovery.HostDiscovery;
import io.ralmevel.punktfunk.kit.security.KnownHostStore;

/** The manual sheet: name, address and port; connect checks them, closes the sheet and resolves trust. */
public final class xo implements h60 {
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
    public final mc1 n;
    public final od1 o;
    public final Context p;
    public final HostDiscovery q;
    public final KnownHostStore r;

    public xo(int width, int height, int fps, js scope, d60 onSessionStart, mr0 addressInput, mr0 hostInput, mr0 portInput, mr0 connecting, mr0 showManual, mr0 identity, mr0 statusText, mr0 pendingTrust, mc1 sessionConfig, od1 sheetState, Context context, HostDiscovery discovery, KnownHostStore knownHosts) {
        this.a = width;
        this.b = height;
        this.c = fps;
        this.d = scope;
        this.e = onSessionStart;
        this.f = addressInput;
        this.g = hostInput;
        this.h = portInput;
        this.i = connecting;
        this.j = showManual;
        this.k = identity;
        this.l = statusText;
        this.m = pendingTrust;
        this.n = sessionConfig;
        this.o = sheetState;
        this.p = context;
        this.q = discovery;
        this.r = knownHosts;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        e70 c = (e70) composer;
        Ui.text(c, "Connect manually");
        Ui.field(c, "Name", this.g);
        Ui.field(c, "Address", this.f);
        Ui.field(c, "Port", this.h);
        Ui.button(c, "Connect", true, () -> {
            String address = ((String) this.f.getValue()).trim();
            int port;
            try {
                port = Integer.parseInt(((String) this.h.getValue()).trim());
            } catch (NumberFormatException e) {
                port = 0;
            }
            if (address.isEmpty()) {
                this.l.setValue("Enter the host's address");
            } else if (port < 1 || port > 65535) {
                this.l.setValue("Port must be 1 to 65535");
            } else {
                this.j.setValue(Boolean.FALSE);
                HostDiscoveryScreen.resolveTrust(this.r, this.q, this.d, this.k, this.l, this.i, this.p, this.n, this.e, this.a, this.b, this.c, this.m, address, port, null, (String) this.g.getValue(), 32768);
            }
            return null;
        });
        return null;
    }
}
