package unnamed;

import io.ralmevel.punktfunk.kit.security.KnownHost;
import io.ralmevel.punktfunk.kit.security.KnownHostStore;

/** The edit prompt's: keeps the new name and shows it. */
public final class SaveNameButton implements h60 {
    public final KnownHostStore knownHosts;
    public final KnownHost host;
    public final mr0 name;
    public final mr0 knownList;
    public final mr0 editingHost;

    public SaveNameButton(KnownHostStore knownHosts, KnownHost host, mr0 name, mr0 knownList, mr0 editingHost) {
        this.knownHosts = knownHosts;
        this.host = host;
        this.name = name;
        this.knownList = knownList;
        this.editingHost = editingHost;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        String name = ((String) this.name.getValue()).trim();
        Ui.button((e70) composer, "Save", name.length() > 0, () -> {
            KnownHost h = this.host;
            this.knownHosts.save(new KnownHost(h.getAddress(), h.getPort(), name, h.getFpHex(), h.getPaired()));
            this.knownList.setValue(this.knownHosts.all());
            this.editingHost.setValue(null);
            return null;
        });
        return null;
    }
}
