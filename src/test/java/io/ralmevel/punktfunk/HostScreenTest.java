/*
 * Drives MainActivity under Robolectric through the Screen helper to check the host screen. It
 * checks that the manual-connect and edit dialogs open and close, and that a recreated activity
 * keeps one HostView, one ContentView and one multicast lock. It also checks that LAN
 * announcements merge with saved hosts and disappear when lost. Saved hosts go through
 * KnownHostStore before the activity that should list them starts.
 */
package io.ralmevel.punktfunk;

import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.net.nsd.NsdServiceInfo;
import android.net.wifi.WifiManager;
import android.view.ViewGroup;
import android.view.WindowManager;

import io.ralmevel.punktfunk.kit.discovery.HostDiscovery;
import io.ralmevel.punktfunk.kit.security.KnownHost;
import io.ralmevel.punktfunk.kit.security.KnownHostStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ContentView;
import unnamed.HostView;

@RunWith(RobolectricTestRunner.class)
public class HostScreenTest {
    @Test
    public void sheetAndPromptsShowAndGo() {
        // The first start only gives the store a context; the host saved next appears in the
        // activity started after it.
        MainActivity a = Screen.start();
        new KnownHostStore(a).save(new KnownHost("127.0.0.1", 9, "Den", "ab", false));
        a = Screen.start();
        // The window must draw into the display cutout, and the decor view must resolve to the
        // activity as its view tree owner.
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS, a.getWindow().getAttributes().layoutInDisplayCutoutMode);
        assertSame(a, unnamed.ViewUtils.findViewTreeOwner(a.getWindow().getDecorView()));
        Screen.click(a, "[Connect manually]");
        assertNotNull(Screen.find(a, "Port:"));
        // After the looper idles, the Port field must be gone, since Screen.find only scans
        // dialogs still showing.
        ShadowDialog.getLatestDialog().cancel();
        Screen.idle();
        assertNull(Screen.find(a, "Port:"));
        Screen.click(a, "[Edit]");
        Screen.click(a, "[Cancel]");
        assertNull(Screen.find(a, "Edit host"));
    }

    @Test
    public void recreatedActivityHasOneHostViewOneContentViewAndOneMulticastLock() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.recreate();
        Screen.idle();
        // After recreation only one multicast lock may be held, so the destroyed instance must
        // have released its own.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class)).getActiveLockCount());
        ViewGroup decor = (ViewGroup) controller.get().getWindow().getDecorView();
        int hosts = 0;
        // Counts HostView children placed directly on the decor, beside the content frame; a
        // duplicate would make this 2.
        for (int i = 0; i < decor.getChildCount(); i++) {
            hosts += decor.getChildAt(i) instanceof HostView ? 1 : 0;
        }
        ViewGroup content = decor.findViewById(android.R.id.content);
        assertEquals(1, hosts);
        assertEquals(1, content.getChildCount());
        assertEquals(ContentView.class, content.getChildAt(0).getClass());
    }

    @Test
    public void lanHostsShowOnceAndGoWhenLost() throws Exception {
        new KnownHostStore(RuntimeEnvironment.getApplication()).save(new KnownHost("127.0.0.1", 7000, "Den", "abc1", false));
        MainActivity a = Screen.start();
        // den-lan carries the saved fingerprint in upper case, yet it must be listed only under
        // the saved name Den and not as its own entry.
        Screen.announce("den-lan", 7001, "ABC1", false);
        Screen.announce("Attic", 7002, "ff", true);
        assertNotNull(Screen.find(a, "Den"));
        assertNull(Screen.find(a, "den-lan"));
        assertNotNull(Screen.find(a, "127.0.0.1:7002 · needs pairing"));
        // Only the service name is set, so the app must match a lost service by its name.
        NsdServiceInfo lost = new NsdServiceInfo();
        lost.setServiceName("Attic");
        Screen.nsd().getDiscoveryListeners(HostDiscovery.SERVICE_TYPE).get(0).onServiceLost(lost);
        Screen.idle();
        assertNull(Screen.find(a, "Attic"));
        assertNotNull(Screen.find(a, "Searching for hosts"));
    }
}
