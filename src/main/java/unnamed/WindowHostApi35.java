package unnamed;

import android.view.Window;
import android.view.WindowManager;

/** From API 35: cutouts on every edge, and no contrast scrim behind the navigation bar. */
public final class WindowHostApi35 extends WindowHost {
    @Override
    public void installInto(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
        window.setNavigationBarContrastEnforced(false);
    }
}
