package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

/** 1 follows the system's night mode. */
public final class DarkModeDetector {
    public final int selector;

    public DarkModeDetector(int selector) {
        this.selector = selector;
    }

    public final boolean isDark(Resources resources) {
        return (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
