package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

/** Styles the window again when the configuration changes. */
public final class HostView extends View {
    public final Runnable a;

    public HostView(Runnable onConfigurationChanged, Context context) {
        super(context);
        this.a = onConfigurationChanged;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.a.run();
    }
}
