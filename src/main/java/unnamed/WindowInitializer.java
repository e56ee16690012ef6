package unnamed;

import android.app.Activity;
import android.view.View;

/** Applies both bar styles to the window; 1: the selector of this job. */
public final class WindowInitializer implements Runnable {
    public final WindowHost a;
    public final TaskRunner b;
    public final TaskRunner c;
    public final Activity d;
    public final View e;

    public WindowInitializer(WindowHost host, TaskRunner statusStyle, TaskRunner navigationStyle, Activity activity, View decor, int selector) {
        this.a = host;
        this.b = statusStyle;
        this.c = navigationStyle;
        this.d = activity;
        this.e = decor;
    }

    @Override
    public void run() {
        this.a.apply(this.d.getWindow(), this.b.a.a(this.e.getResources()), this.c.a.a(this.e.getResources()));
    }
}
