/*
 * Composable block chosen by selector from two captured objects, with a holding the changed flags.
 * Case 1 shows a Name field bound to state c. Case 3 shows a Cancel button, enabled unless
 * HostDiscoveryScreen.booleanValue(c) is true, whose click sets state d to null. Case 2 and the
 * default case call HostScreen or renderEntries again with a | 1 as their changed flags.
 */
package unnamed;

import io.ralmevel.punktfunk.kit.security.KnownHost;

/**
 * 1: the edit prompt's name field; 3: the pairing prompt's cancel button; 2 and 4: the restart
 * blocks of HostScreen and ScopedContent.renderEntries.
 */
public final class ti implements h60 {
    public final int a;
    public final int b;
    public final Object c;
    public final Object d;

    public ti(int selector, Object first, Object second) {
        // This constructor sets the changed flags to 0.
        this(0, selector, first, second);
    }

    public ti(int changed, int selector, Object first, Object second) {
        this.a = changed;
        this.b = selector;
        this.c = first;
        this.d = second;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        e70 c = (e70) composer;
        switch (this.b) {
            case 1:
                Ui.field(c, "Name", (mr0) this.c);
                break;
            case 2:
                HostDiscoveryScreen.HostScreen((ConnectionConfig) this.c, (d60) this.d, c, this.a | 1);
                break;
            case 3:
                Ui.button(c, "Cancel", !HostDiscoveryScreen.booleanValue((mr0) this.c), () -> {
                    ((mr0) this.d).setValue(null);
                    return null;
                });
                break;
            // Every selector other than 1, 2 and 3 comes here, not only 4.
            default:
                ((ScopedContent) this.c).renderEntries((wq) this.d, c, this.a | 1);
                break;
        }
        return null;
    }
}
