package io.ralmevel.punktfunk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import io.ralmevel.punktfunk.kit.StandInHost;
import io.ralmevel.punktfunk.kit.discovery.HostDiscovery;

import java.net.InetAddress;
import java.util.function.BooleanSupplier;

import java.util.ArrayList;
import java.util.List;

/** What the screen shows: the activity's views, then each dialog that shows. */
final class Screen {
    static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Idles the main looper until the condition holds, for work on other threads. */
    static void await(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** A service on the LAN, as NsdManager reports it to the app's discovery. */
    static void announce(String name, int port, String fp, boolean pairing) throws Exception {
        NsdServiceInfo info = new NsdServiceInfo();
        info.setServiceName(name);
        info.setServiceType(HostDiscovery.SERVICE_TYPE);
        info.setHost(InetAddress.getLoopbackAddress());
        info.setPort(port);
        info.setAttribute("fp", fp);
        info.setAttribute("pair", pairing ? "1" : "0");
        for (NsdManager.DiscoveryListener listener : nsd().getDiscoveryListeners(HostDiscovery.SERVICE_TYPE)) {
            listener.onServiceFound(info);
        }
        for (NsdManager.ResolveListener listener : nsd().getResolveListeners(info)) {
            listener.onServiceResolved(info);
        }
        idle();
    }

    static org.robolectric.shadows.ShadowNsdManager nsd() {
        return shadowOf((NsdManager) RuntimeEnvironment.getApplication().getSystemService(NsdManager.class));
    }

    /** Finds the host on the LAN, trusts it and waits for the session. */
    static MainActivity connected(StandInHost host, int port) throws Exception {
        MainActivity activity = start();
        announce("Attic", port, host.fingerprint(), false);
        click(activity, "Attic");
        click(activity, "[Trust & connect]");
        await(() -> activity.nativeHandle != 0);
        return activity;
    }

    static List<View> roots(MainActivity activity) {
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        return roots;
    }

    static void collect(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static String line(View view) {
        TextView text = (TextView) view;
        if (view instanceof Button) {
            return "[" + text.getText() + "]" + (view.isEnabled() ? "" : " (off)");
        }
        if (view instanceof EditText) {
            return text.getHint() + ": ____" + text.getText() + "____";
        }
        return text.getText().toString();
    }

    static String dump(MainActivity activity) {
        StringBuilder sb = new StringBuilder();
        for (View root : roots(activity)) {
            sb.append(root == activity.getWindow().getDecorView() ? "== screen\n" : "== dialog\n");
            List<View> views = new ArrayList<>();
            collect(root, views);
            for (View view : views) {
                sb.append(line(view)).append('\n');
            }
        }
        return sb.toString();
    }

    /** The shown view whose line starts with text (a button's, "[Label"). */
    static TextView find(MainActivity activity, String text) {
        TextView found = null;
        for (View root : roots(activity)) {
            List<View> views = new ArrayList<>();
            collect(root, views);
            for (View view : views) {
                if (line(view).startsWith(text)) {
                    found = (TextView) view;
                }
            }
        }
        return found;
    }

    static void click(MainActivity activity, String text) {
        View view = find(activity, text);
        if (view == null) {
            throw new AssertionError("No " + text + " in\n" + dump(activity));
        }
        if (!(view instanceof Button)) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    static void type(MainActivity activity, String hint, String value) {
        ((EditText) find(activity, hint + ":")).setText(value);
        idle();
    }
}
