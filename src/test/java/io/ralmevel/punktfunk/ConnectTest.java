/*
 * Drives the host screens end to end against a StandInHost on the loopback address. The cases
 * cover manual pairing with a PIN retry, then reconnecting and renaming; trusting a host while a
 * gamepad is attached; and refusing bad input and reporting a failed connection. The host writes
 * its log to out, which the tests match against the lines they expect.
 */
package io.ralmevel.punktfunk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.input.InputManager;
import android.view.InputDevice;

import io.ralmevel.punktfunk.kit.StandInHost;
import io.ralmevel.punktfunk.kit.discovery.HostDiscovery;
import io.ralmevel.punktfunk.kit.security.KnownHost;
import io.ralmevel.punktfunk.kit.security.KnownHostStore;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.InputDeviceBuilder;

@RunWith(RobolectricTestRunner.class)
public class ConnectTest {
    /**
     * Collects the host's printed log; the tests' PrintStreams flush on every println, so lines
     * can be read as soon as they are written.
     */
    final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /**
     * Opens the manual sheet, fills in the name Den and the given address and port, and presses
     * Connect; callers then check what the screen shows.
     */
    void manual(MainActivity a, String address, String port) {
        Screen.click(a, "[Connect manually]");
        Screen.type(a, "Name", "Den");
        Screen.type(a, "Address", address);
        Screen.type(a, "Port", port);
        Screen.click(a, "[Connect]");
    }

    @Test
    public void pairsFromManualSheetThenReconnectsAndRenames() throws Exception {
        // start returns the port that is then typed into the sheet; the later retry shows that
        // 1234 is the PIN this host accepts.
        int port = new StandInHost(0, "1234", new PrintStream(this.out, true)).start();
        MainActivity a = Screen.start();
        manual(a, "127.0.0.1", "" + port);
        // A wrong PIN goes first, so the failure message and the retry are both exercised.
        Screen.type(a, "PIN", "0000");
        Screen.connect(a, "[Pair]");
        Screen.await(() -> Screen.find(a, "Pairing failed") != null);
        Screen.type(a, "PIN", "1234");
        Screen.click(a, "[Pair]");
        // Waits until the activity's nativeHandle is nonzero, which the test takes as connected.
        Screen.await(() -> a.nativeHandle != 0);
        // (?s) lets .* cross newlines, so the log must contain the paired line with the device
        // model and, after it, a connected line.
        assertTrue(this.out.toString().matches("(?s).*paired \"" + android.os.Build.MODEL + "\".*connected .*"));
        // A second activity connects by the saved name, and the pairing prompt must not appear for
        // it.
        MainActivity b = Screen.start();
        Screen.connect(b, "Den");
        assertNull(Screen.find(b, "Pair with host"));
        Screen.await(() -> b.nativeHandle != 0);
        Screen.click(b, "[Edit]");
        Screen.type(b, "Name", "Study");
        Screen.click(b, "[Save]");
        // A fresh start must list the new name, showing that the rename was stored.
        assertNotNull(Screen.find(Screen.start(), "Study"));
    }

    @Test
    public void trustsLanHostWithDetectedProfile() throws Exception {
        // Adds a gamepad with the given ids before connecting; the host log must then report
        // profile 2.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(InputManager.class)).addInputDevice(
                InputDeviceBuilder.newBuilder().setId(5).setVendorId(0x054C).setProductId(0x0CE6).setSources(InputDevice.SOURCE_GAMEPAD).build());
        StandInHost host = new StandInHost(0, null, new PrintStream(this.out, true));
        int port = host.start();
        MainActivity a = Screen.connected(host, port);
        assertTrue(this.out.toString().contains("profile 2"));
        // The fingerprint stored for this address and port must equal the host's own, showing that
        // trusting the host saved it.
        assertEquals(host.fingerprint(), new KnownHostStore(a).get("127.0.0.1", port).getFpHex());
    }

    @Test
    public void badInputIsRefusedAndFailureIsReported() throws Exception {
        MainActivity a = Screen.start();
        // A blank address must be refused with a prompt to enter one.
        manual(a, " ", "9777");
        assertNotNull(Screen.find(a, "Enter the host's address"));
        Screen.type(a, "Address", "127.0.0.1");
        // 70000 is above the largest TCP port, 65535.
        Screen.type(a, "Port", "70000");
        Screen.click(a, "[Connect]");
        assertNotNull(Screen.find(a, "Port must be 1 to 65535"));
        // Old is saved with aa and then announced with bb, which leads to the Pair again choice;
        // Gone is never announced, and connecting to it is expected to fail.
        new KnownHostStore(a).save(new KnownHost("127.0.0.1", 1, "Old", "aa", false));
        new KnownHostStore(a).save(new KnownHost("127.0.0.1", 2, "Gone", "cc", false));
        MainActivity b = Screen.start();
        Screen.announce("Old", 1, "bb", false);
        Screen.click(b, "Old");
        Screen.click(b, "[Pair again]");
        assertNotNull(Screen.find(b, "Pair with host"));
        Screen.click(b, "[Cancel]");
        assertNull(Screen.find(b, "Pair with host"));
        Screen.connect(b, "Gone");
        // The check waits for the full error text, dash included.
        Screen.await(() -> Screen.find(b, "Connection failed — check host/port, PIN, and logcat") != null);
        assertEquals(1, Screen.nsd().getDiscoveryListeners(HostDiscovery.SERVICE_TYPE).size());
    }
}
