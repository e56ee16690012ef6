package io.ralmevel.punktfunk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.nsd.NsdServiceInfo;
import android.net.wifi.WifiManager;

import io.ralmevel.punktfunk.kit.discovery.HostDiscovery;
import io.ralmevel.punktfunk.kit.security.KnownHost;
import io.ralmevel.punktfunk.kit.security.KnownHostStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DiscoveryTest {
    @Test
    public void lanHostsShowOnceAndGoWhenLost() throws Exception {
        new KnownHostStore(RuntimeEnvironment.getApplication()).save(new KnownHost("127.0.0.1", 7000, "Den", "abc1", false));
        MainActivity a = Screen.start();
        Screen.announce("den-lan", 7001, "ABC1", false);
        Screen.announce("Attic", 7002, "ff", true);
        assertNotNull(Screen.find(a, "Den"));
        assertNull(Screen.find(a, "den-lan"));
        assertNotNull(Screen.find(a, "127.0.0.1:7002 · needs pairing"));
        NsdServiceInfo lost = new NsdServiceInfo();
        lost.setServiceName("Attic");
        Screen.nsd().getDiscoveryListeners(HostDiscovery.SERVICE_TYPE).get(0).onServiceLost(lost);
        Screen.idle();
        assertNull(Screen.find(a, "Attic"));
        assertNotNull(Screen.find(a, "Searching for hosts"));
    }

    @Test
    public void multicastLockHeldWhileActivityLives() {
        WifiManager wifi = RuntimeEnvironment.getApplication().getSystemService(WifiManager.class);
        var controller = Robolectric.buildActivity(MainActivity.class).setup();
        Screen.idle();
        assertEquals(1, shadowOf(wifi).getActiveLockCount());
        controller.pause().stop().destroy();
        Screen.idle();
        assertEquals(0, shadowOf(wifi).getActiveLockCount());
    }
}
