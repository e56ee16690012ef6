package unnamed;

import io.ralmevel.punktfunk.kit.security.KnownHost;
import io.ralmevel.punktfunk.kit.security.KnownHostStore;

/** The edit prompt's: keeps the new name and shows it. */
public final class SaveNameButton implements h60 {
    public final KnownHostStore a;
    public final KnownHost b;
    public final mr0 c;
    public final mr0 d;
    public final mr0 e;

    public SaveNameButton(KnownHostStore knownHosts, KnownHost host, mr0 name, mr0 knownList, mr0 editingHost) {
        this.a = knownHosts;
        this.b = host;
        this.c = name;
        this.d = knownList;
        this.e = editingHost;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        String name = ((String) this.c.getValue()).trim();
        Ui.button((e70) composer, "Save", name.length() > 0, () -> {
            KnownHost h = this.b;
            this.a.save(new KnownHost(h.getAddress(), h.getPort(), name, h.getFpHex(), h.getPaired()));
            this.d.setValue(this.a.all());
            this.e.setValue(null);
            return null;
        });
        return null;
    }
}
