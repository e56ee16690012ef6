package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

import io.ralmevel.punktfunk.kit.discovery.HostDiscovery;

/** 11: discovery publishes its list into hosts; disposing stops it. */
public final class DiscoveryEffect implements d60 {
    public final HostDiscovery b;
    public final mr0 c;

    public DiscoveryEffect(int selector, HostDiscovery discovery, mr0 hosts) {
        this.b = discovery;
        this.c = hosts;
    }

    @Override
    public Object invoke(Object scope) {
        this.b.setListener(list -> {
            this.c.setValue(list);
            return kotlin.Unit.INSTANCE;
        });
        this.b.start();
        return (DisposableEffectResult) () -> {
            this.b.stop();
            this.b.setListener(null);
        };
    }
}
