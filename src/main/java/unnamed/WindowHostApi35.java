package unnamed;

import android.view.Window;
import android.view.WindowManager;

/** From API 35: cutouts on every edge, and no contrast scrim behind the navigation bar. */
public final class WindowHostApi35 extends WindowHost {
    @Override
    public void installInto(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
        window.setAttributes(params);
        window.setNavigationBarContrastEnforced(false);
    }
}
