/*
 * Test helper that starts MainActivity under Robolectric, reads what is shown as text lines,
 * clicks and types, and fakes LAN discovery through the shadow NsdManager. Most helpers end with
 * idle, so the main looper has run posted work before the next read. await polls for work done on
 * other threads, such as the connection to a StandInHost. connected chains these helpers: it
 * announces the host, clicks its card and Trust & connect while the identity loads, then waits for
 * a native handle.
 */
package io.ralmevel.punktfunk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import io.ralmevel.punktfunk.kit.StandInHost;
import io.ralmevel.punktfunk.kit.discovery.HostDiscovery;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNsdManager;

/** Drives the app as a person would: reads the screen and dialogs, clicks, types. */
final class Screen {
    /**
     * Runs five idle passes of the main looper; work that keeps posting more beyond that stays
     * queued.
     */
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
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Checks once before idling, so a condition that already holds returns at once. Otherwise
        // it runs up to 250 rounds of idle plus a 20 ms sleep, about 5 s, before failing.
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 250 && !met; i++) {
            idle();
            Thread.sleep(20);
            met = condition.getAsBoolean();
        }
        org.junit.Assert.assertTrue("timed out", met);
    }

    /** The texts shown on the screen, then in each dialog. */
    static List<TextView> views(MainActivity activity) {
        List<TextView> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only dialogs still showing are scanned, so a cancelled dialog's texts drop out of
            // every lookup.
            if (dialog.isShowing()) {
                collect(dialog.getWindow().getDecorView(), out);
            }
        }
        return out;
    }

    static void collect(View view, List<TextView> out) {
        // Walks the tree pre-order, a view before its children; Buttons and EditTexts are
        // collected too, since they are TextViews.
        if (view instanceof TextView) {
            out.add((TextView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    static String line(TextView view) {
        // An EditText gives its hint, a colon and its text between underscores, so hint Port with
        // text 9 gives "Port: ____9____". A Button gives [label], plus " (off)" when disabled.
        return view instanceof EditText ? view.getHint() + ": ____" + view.getText() + "____"
                : view instanceof Button ? "[" + view.getText() + "]" + (view.isEnabled() ? "" : " (off)") : view.getText().toString();
    }

    static String dump(MainActivity activity) {
        return views(activity).stream().map(Screen::line).collect(Collectors.joining("\n"));
    }

    /** The last shown view whose line starts with text (a button's, "[Label"). */
    static TextView find(MainActivity activity, String text) {
        // Keeps the last match, so a dialog's text wins over the same text on the screen behind
        // it; null when nothing matches.
        return views(activity).stream().filter(v -> line(v).startsWith(text)).reduce((a, b) -> b).orElse(null);
    }

    /** Clicks the button, or the card that holds the text. */
    static void click(MainActivity activity, String text) {
        // The text must be shown, because a null view throws here; a disabled match is not
        // clicked, but the looper still idles.
        View view = find(activity, text);
        if (view.isEnabled()) {
            (view instanceof Button ? view : (View) view.getParent()).performClick();
        }
        idle();
    }

    /** Clicks the texts in turn, again while the screen says the identity is still loading. */
    static void connect(MainActivity activity, String... texts) throws InterruptedException {
        // Each await round clicks every text again and checks afterwards, so the clicks run at
        // least once and repeat until "Identity not ready" is gone.
        await(() -> {
            for (String text : texts) {
                click(activity, text);
            }
            return find(activity, "Identity not ready") == null;
        });
    }

    static void type(MainActivity activity, String hint, String value) {
        // Finds the EditText by its hint line, so type(a, "Port", "9") matches "Port: ____" and
        // sets 9.
        find(activity, hint + ":").setText(value);
        idle();
    }

    static ShadowNsdManager nsd() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NsdManager.class));
    }

    /** A service on the LAN, as NsdManager reports it to the app's discovery. */
    static void announce(String name, int port, String fp, boolean pairing) {
        NsdServiceInfo info = new NsdServiceInfo();
        info.setServiceName(name);
        info.setServiceType(HostDiscovery.SERVICE_TYPE);
        info.setHost(InetAddress.getLoopbackAddress());
        info.setPort(port);
        info.setAttribute("fp", fp);
        info.setAttribute("pair", pairing ? "1" : "0");
        // Found reaches every discovery listener for the service type; resolved then goes only to
        // resolve listeners the app registered for this info.
        nsd().getDiscoveryListeners(HostDiscovery.SERVICE_TYPE).forEach(l -> l.onServiceFound(info));
        nsd().getResolveListeners(info).forEach(l -> l.onServiceResolved(info));
        idle();
    }

    /** Finds the host on the LAN, trusts it and waits for the session. */
    static MainActivity connected(StandInHost host, int port) throws Exception {
        MainActivity activity = start();
        announce("Attic", port, host.fingerprint(), false);
        connect(activity, "Attic", "[Trust & connect]");
        // NativeBridge numbers sessions from 1 and returns 0 on failure, so a nonzero handle means
        // the host accepted the connection.
        await(() -> activity.nativeHandle != 0);
        return activity;
    }
}
