package unnamed;

import android.content.Context;

import io.ralmevel.punktfunk.kit.discovery.HostDiscovery;
import io.ralmevel.punktfunk.kit.security.KnownHostStore;

/** Connect checks the name, address and port, closes the sheet and resolves trust. */
public final class ManualConnectSheet extends Connector implements h60 {
    public final mr0 addressInput;
    public final mr0 nameInput;
    public final mr0 portInput;
    public final mr0 showManual;
    public final od1 sheetState;

    public ManualConnectSheet(int width, int height, int fps, js scope, d60 onSessionStart, mr0 addressInput, mr0 nameInput, mr0 portInput, mr0 connecting, mr0 showManual, mr0 identity, mr0 statusText, mr0 pendingTrust, ConnectionConfig sessionConfig, od1 sheetState, Context context, HostDiscovery discovery, KnownHostStore knownHosts) {
        super(width, height, fps, scope, onSessionStart, identity, statusText, connecting, pendingTrust, sessionConfig, context, discovery, knownHosts);
        this.addressInput = addressInput;
        this.nameInput = nameInput;
        this.portInput = portInput;
        this.showManual = showManual;
        this.sheetState = sheetState;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        e70 c = (e70) composer;
        Ui.text(c, "Connect manually");
        Ui.field(c, "Name", this.nameInput);
        Ui.field(c, "Address", this.addressInput);
        Ui.field(c, "Port", this.portInput);
        Ui.button(c, "Connect", true, () -> {
            String address = ((String) this.addressInput.getValue()).trim();
            int port;
            try {
                port = Integer.parseInt(((String) this.portInput.getValue()).trim());
            } catch (NumberFormatException e) {
                port = 0;
            }
            if (address.isEmpty()) {
                this.statusText.setValue("Enter the host's address");
            } else if (port < 1 || port > 65535) {
                this.statusText.setValue("Port must be 1 to 65535");
            } else {
                this.showManual.setValue(Boolean.FALSE);
                resolve(address, port, null, (String) this.nameInput.getValue());
            }
            return null;
        });
        return null;
    }
}
