package unnamed;

import android.content.Context;

import io.ralmevel.punktfunk.kit.discovery.HostDiscovery;
import io.ralmevel.punktfunk.kit.security.ClientIdentity;
import io.ralmevel.punktfunk.kit.security.KnownHostStore;
import io.ralmevel.punktfunk.models.PendingTrust;

public final class PairButton extends Connector implements h60 {
    public final mr0 pairing;
    public final mr0 pairError;
    public final mr0 pairCode;
    public final mr0 deviceName;
    public final mr0 knownList;
    public final PendingTrust trust;

    public PairButton(int width, int height, int fps, js scope, d60 onSessionStart, mr0 pairing, mr0 pairError, mr0 pairCode, mr0 deviceName, mr0 identity, mr0 knownList, mr0 pendingTrust, mr0 statusText, mr0 connecting, ConnectionConfig sessionConfig, Context context, HostDiscovery discovery, KnownHostStore knownHosts, PendingTrust trust) {
        super(width, height, fps, scope, onSessionStart, identity, statusText, connecting, pendingTrust, sessionConfig, context, discovery, knownHosts);
        this.pairing = pairing;
        this.pairError = pairError;
        this.pairCode = pairCode;
        this.deviceName = deviceName;
        this.knownList = knownList;
        this.trust = trust;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Ui.button((e70) composer, "Pair", !HostDiscoveryScreen.booleanValue(this.pairing), () -> {
            ClientIdentity id = (ClientIdentity) this.identity.getValue();
            String pin = ((String) this.pairCode.getValue()).trim();
            if (id == null) {
                this.pairError.setValue("Identity not ready yet — try again in a moment");
            } else if (pin.isEmpty()) {
                this.pairError.setValue("Enter the PIN");
            } else {
                PendingTrust t = this.trust;
                ConnectAttempt connect = new ConnectAttempt(this.context, this.config, "", this.knownHosts, t.getAddress(), t.getPort(), t.getName(), this.onSessionStart, this.discovery, this.width, this.height, this.fps, id, this.connecting, this.statusText, null);
                h5.F(this.scope, null, new PairTask(connect, pin, ((String) this.deviceName.getValue()).trim(), this.pairing, this.pairError, this.knownList, this.pendingTrust), 3);
            }
            return null;
        });
        return null;
    }
}
