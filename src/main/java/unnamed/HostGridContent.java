package unnamed;

import android.content.Context;

import io.ralmevel.punktfunk.kit.discovery.DiscoveredHost;
import io.ralmevel.punktfunk.kit.discovery.HostDiscovery;
import io.ralmevel.punktfunk.kit.security.KnownHost;
import io.ralmevel.punktfunk.kit.security.KnownHostStore;

import java.util.List;

/** Status line, saved hosts, unsaved discovered hosts, or a searching line. */
public final class HostGridContent extends Connector implements d60 {
    public final List filtered;
    public final mr0 knownList;
    public final mr0 editingHost;
    public final mr0 hosts;

    public HostGridContent(List filtered, mr0 statusText, mr0 connecting, mr0 knownList, KnownHostStore knownHosts, HostDiscovery discovery, js scope, Context context, ConnectionConfig sessionConfig, int width, int height, int fps, d60 onSessionStart, mr0 identity, mr0 pendingTrust, mr0 editingHost, mr0 hosts) {
        super(width, height, fps, scope, onSessionStart, identity, statusText, connecting, pendingTrust, sessionConfig, context, discovery, knownHosts);
        this.filtered = filtered;
        this.knownList = knownList;
        this.editingHost = editingHost;
        this.hosts = hosts;
    }

    @Override
    public Object invoke(Object arg) {
        GridScope scope = (GridScope) arg;
        scope.item("status", true, (c, changed) -> {
            Object status = this.statusText.getValue();
            Ui.text((e70) c, status == null ? "Choose a host" : (String) status);
            return null;
        });
        for (Object obj : (List) this.knownList.getValue()) {
            KnownHost known = (KnownHost) obj;
            scope.item(known.getAddress() + ":" + known.getPort(), false, (c, changed) -> {
                Ui.card((e70) c, () -> {
                    Object discovered = ((List<?>) this.hosts.getValue()).stream().filter(h -> ((DiscoveredHost) h).getHost().equals(known.getAddress()) && ((DiscoveredHost) h).getPort() == known.getPort()).findFirst().orElse(null);
                    resolve(known.getAddress(), known.getPort(), (DiscoveredHost) discovered, null);
                    return null;
                }, (c2, changed2) -> {
                    e70 e = (e70) c2;
                    Ui.text(e, known.getName());
                    Ui.text(e, known.getAddress() + ":" + known.getPort() + (known.getPaired() ? " · paired" : " · saved"));
                    Ui.button(e, "Edit", true, () -> {
                        this.editingHost.setValue(known);
                        return null;
                    });
                    return null;
                });
                return null;
            });
        }
        for (Object obj : this.filtered) {
            DiscoveredHost host = (DiscoveredHost) obj;
            scope.item(host, false, (c, changed) -> {
                Ui.card((e70) c, () -> {
                    resolve(host.getHost(), host.getPort(), host, null);
                    return null;
                }, (c2, changed2) -> {
                    Ui.text((e70) c2, host.getName());
                    Ui.text((e70) c2, host.getHost() + ":" + host.getPort() + (host.getPairingRequired() ? " · needs pairing" : ""));
                    return null;
                });
                return null;
            });
        }
        if (this.filtered.isEmpty()) {
            scope.item("searching", true, (c, changed) -> {
                Ui.text((e70) c, "Searching for hosts on the LAN…");
                return null;
            });
        }
        return null;
    }
}
