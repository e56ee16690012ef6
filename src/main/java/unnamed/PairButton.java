package unnamed;

import android.content.Context;

import io.ralmevel.punktfunk.kit.discovery.HostDiscovery;
import io.ralmevel.punktfunk.kit.security.ClientIdentity;
import io.ralmevel.punktfunk.kit.security.KnownHostStore;
import io.ralmevel.punktfunk.models.PendingTrust;

public final class PairButton extends Connector implements h60 {
    public final mr0 a;
    public final mr0 b;
    public final mr0 c;
    public final mr0 d;
    public final mr0 e;
    public final PendingTrust f;

    public PairButton(int width, int height, int fps, js scope, d60 onSessionStart, mr0 pairing, mr0 pairError, mr0 pairCode, mr0 deviceName, mr0 identity, mr0 knownList, mr0 pendingTrust, mr0 statusText, mr0 connecting, ConnectionConfig sessionConfig, Context context, HostDiscovery discovery, KnownHostStore knownHosts, PendingTrust trust) {
        super(width, height, fps, scope, onSessionStart, identity, statusText, connecting, pendingTrust, sessionConfig, context, discovery, knownHosts);
        this.a = pairing;
        this.b = pairError;
        this.c = pairCode;
        this.d = deviceName;
        this.e = knownList;
        this.f = trust;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Ui.button((e70) composer, "Pair", !HostDiscoveryScreen.booleanValue(this.a), () -> {
            ClientIdentity id = (ClientIdentity) this.identity.getValue();
            String pin = ((String) this.c.getValue()).trim();
            if (id == null) {
                this.b.setValue("Identity not ready yet — try again in a moment");
            } else if (pin.isEmpty()) {
                this.b.setValue("Enter the PIN");
            } else {
                PendingTrust t = this.f;
                ConnectAttempt connect = new ConnectAttempt(this.context, this.config, "", this.knownHosts, t.getAddress(), t.getPort(), t.getName(), this.onSessionStart, this.discovery, this.width, this.height, this.fps, id, this.connecting, this.statusText, null);
                h5.F(this.scope, null, new PairTask(connect, pin, ((String) this.d.getValue()).trim(), this.a, this.b, this.e, this.pendingTrust), 3);
            }
            return null;
        });
        return null;
    }
}
