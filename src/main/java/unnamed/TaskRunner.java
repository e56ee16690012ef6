package unnamed;

import android.graphics.Color;

/** A system bar's style: transparent, its icons chosen by the dark-mode detector. */
public final class TaskRunner {
    public final TaskQueue a;

    public TaskRunner(TaskQueue detectDarkMode) {
        this.a = detectDarkMode;
    }

    /** The bar's colour. */
    public final int a(boolean dark) {
        return Color.TRANSPARENT;
    }
}
