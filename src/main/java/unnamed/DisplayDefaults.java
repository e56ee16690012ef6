package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import kotlin.Triple;

public final class DisplayDefaults {
    /** Width and height in pixels, and refresh rate. */
    public static Triple<Integer, Integer, Integer> of(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Display display = context.getSystemService(WindowManager.class).getDefaultDisplay();
        return new Triple<>(metrics.widthPixels, metrics.heightPixels, Math.round(display.getRefreshRate()));
    }
}
