package unnamed;

import io.ralmevel.punktfunk.MainActivity;

public final class ContentDefaults {
    public static final ConnectionConfig config = new ConnectionConfig(0, 0, 0, 0);

    /** The host screen; a started session's handle goes to the activity. */
    public static final ContentFunction content = (composer, changed) -> {
        e70 c = (e70) composer;
        MainActivity activity = (MainActivity) c.j(j5.b);
        Object onStart = c.L();
        if (onStart == wn.a) {
            onStart = (d60) handle -> {
                activity.nativeHandle = (Long) handle;
                activity.padState = new PadState((Long) handle);
                return null;
            };
            c.g0(onStart);
        }
        HostDiscoveryScreen.HostScreen(config, (d60) onStart, c, 0);
        return null;
    };
}
