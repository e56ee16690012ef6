/*
 * Runnable that asks the host to style the activity's window, passing for each bar whether its
 * style's dark mode counts as dark. Both answers come from the decor view's resources, read when
 * run() executes rather than when the object is built, so the window and resources are those
 * current at that moment.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/** Applies both bar styles to the window; 1: the selector of this job. */
public final class WindowInitializer implements Runnable {
    public final WindowHost host;
    public final SystemBarStyle statusStyle;
    public final SystemBarStyle navigationStyle;
    public final Activity activity;
    public final View decor;

    public WindowInitializer(WindowHost host, SystemBarStyle statusStyle, SystemBarStyle navigationStyle, Activity activity, View decor, int selector) {
        this.host = host;
        this.statusStyle = statusStyle;
        this.navigationStyle = navigationStyle;
        this.activity = activity;
        this.decor = decor;
    }

    @Override
    public void run() {
        this.host.apply(this.activity.getWindow(), this.statusStyle.darkMode.isDark(this.decor.getResources()), this.navigationStyle.darkMode.isDark(this.decor.getResources()));
    }
}
