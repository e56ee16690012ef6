package unnamed;

import android.content.Context;

import io.ralmevel.punktfunk.kit.discovery.DiscoveredHost;
import io.ralmevel.punktfunk.kit.discovery.HostDiscovery;
import io.ralmevel.punktfunk.kit.security.KnownHostStore;

/** What the host screen's actions share to resolve trust and connect. */
public abstract class Connector {
    final int width;
    final int height;
    final int fps;
    final js scope;
    final d60 onSessionStart;
    final mr0 identity;
    final mr0 statusText;
    final mr0 connecting;
    final mr0 pendingTrust;
    final ConnectionConfig config;
    final Context context;
    final HostDiscovery discovery;
    final KnownHostStore knownHosts;

    Connector(int width, int height, int fps, js scope, d60 onSessionStart, mr0 identity, mr0 statusText, mr0 connecting, mr0 pendingTrust, ConnectionConfig config, Context context, HostDiscovery discovery, KnownHostStore knownHosts) {
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.scope = scope;
        this.onSessionStart = onSessionStart;
        this.identity = identity;
        this.statusText = statusText;
        this.connecting = connecting;
        this.pendingTrust = pendingTrust;
        this.config = config;
        this.context = context;
        this.discovery = discovery;
        this.knownHosts = knownHosts;
    }

    final void resolve(String address, int port, DiscoveredHost discovered, String name) {
        HostDiscoveryScreen.resolveTrust(this.knownHosts, this.discovery, this.scope, this.identity, this.statusText, this.connecting, this.context, this.config, this.onSessionStart, this.width, this.height, this.fps, this.pendingTrust, address, port, discovered, name, 0);
    }

    final void connect(String address, int port, String name, String fp) {
        HostDiscoveryScreen.connectToHost(this.discovery, this.scope, this.identity, this.statusText, this.connecting, this.context, this.config, this.knownHosts, this.onSessionStart, this.width, this.height, this.fps, address, port, name, fp);
    }
}
