package unnamed;

import android.content.Context;

import io.ralmevel.punktfunk.kit.discovery.HostDiscovery;
import io.ralmevel.punktfunk.kit.security.KnownHostStore;

/** The manual sheet: name, address and port; connect checks them, closes the sheet and resolves trust. */
public final class ManualConnectSheet extends Connector implements h60 {
    public final mr0 a;
    public final mr0 b;
    public final mr0 c;
    public final mr0 d;
    public final od1 e;

    public ManualConnectSheet(int width, int height, int fps, js scope, d60 onSessionStart, mr0 addressInput, mr0 hostInput, mr0 portInput, mr0 connecting, mr0 showManual, mr0 identity, mr0 statusText, mr0 pendingTrust, ConnectionConfig sessionConfig, od1 sheetState, Context context, HostDiscovery discovery, KnownHostStore knownHosts) {
        super(width, height, fps, scope, onSessionStart, identity, statusText, connecting, pendingTrust, sessionConfig, context, discovery, knownHosts);
        this.a = addressInput;
        this.b = hostInput;
        this.c = portInput;
        this.d = showManual;
        this.e = sheetState;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        e70 c = (e70) composer;
        Ui.text(c, "Connect manually");
        Ui.field(c, "Name", this.b);
        Ui.field(c, "Address", this.a);
        Ui.field(c, "Port", this.c);
        Ui.button(c, "Connect", true, () -> {
            String address = ((String) this.a.getValue()).trim();
            int port;
            try {
                port = Integer.parseInt(((String) this.c.getValue()).trim());
            } catch (NumberFormatException e) {
                port = 0;
            }
            if (address.isEmpty()) {
                this.statusText.setValue("Enter the host's address");
            } else if (port < 1 || port > 65535) {
                this.statusText.setValue("Port must be 1 to 65535");
            } else {
                this.d.setValue(Boolean.FALSE);
                resolve(address, port, null, (String) this.b.getValue());
            }
            return null;
        });
        return null;
    }
}
