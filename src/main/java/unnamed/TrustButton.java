package unnamed;

import android.content.Context;

import io.ralmevel.punktfunk.kit.discovery.HostDiscovery;
import io.ralmevel.punktfunk.kit.security.KnownHostStore;
import io.ralmevel.punktfunk.models.PendingTrust;

/** Trusts the host's fingerprint and connects. */
public final class TrustButton extends Connector implements h60 {
    public final PendingTrust a;

    public TrustButton(int width, int height, int fps, js scope, d60 onSessionStart, mr0 pendingTrust, mr0 identity, mr0 statusText, mr0 connecting, ConnectionConfig sessionConfig, Context context, HostDiscovery discovery, KnownHostStore knownHosts, PendingTrust trust) {
        super(width, height, fps, scope, onSessionStart, identity, statusText, connecting, pendingTrust, sessionConfig, context, discovery, knownHosts);
        this.a = trust;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Ui.button((e70) composer, "Trust & connect", true, () -> {
            PendingTrust t = this.a;
            this.pendingTrust.setValue(null);
            connect(t.getAddress(), t.getPort(), t.getName(), t.getFp());
            return null;
        });
        return null;
    }
}
