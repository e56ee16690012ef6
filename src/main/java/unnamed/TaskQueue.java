package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

/** Tells dark mode: 1 follows the system's night mode. */
public final class TaskQueue {
    public final int a;

    public TaskQueue(int selector) {
        this.a = selector;
    }

    public final boolean a(Resources resources) {
        return (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
