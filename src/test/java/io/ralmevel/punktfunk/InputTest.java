/*
 * Checks how MainActivity forwards input during a session. Each session test connects to a
 * StandInHost on a loopback port, dispatches Android key or motion events, then compares the lines
 * the host printed into out. events waits for the expected last line, so output that never arrives
 * fails through Screen.await's timeout. The last test starts no session and checks that the same
 * input moves focus and clicks on the host screen instead.
 */
package io.ralmevel.punktfunk;

import static android.view.InputDevice.SOURCE_GAMEPAD;
import static android.view.InputDevice.SOURCE_KEYBOARD;
import static android.view.KeyEvent.KEYCODE_A;
import static android.view.KeyEvent.KEYCODE_BUTTON_A;
import static android.view.KeyEvent.KEYCODE_CAMERA;
import static android.view.KeyEvent.KEYCODE_VOLUME_UP;
import static android.view.MotionEvent.*;
import static org.junit.Assert.*;

import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import io.ralmevel.punktfunk.kit.StandInHost;
import io.ralmevel.punktfunk.kit.security.KnownHost;
import io.ralmevel.punktfunk.kit.security.KnownHostStore;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InputTest {
    /**
     * Collects everything the host prints, including its startup lines, which events cuts off.
     */
    final ByteArrayOutputStream out = new ByteArrayOutputStream();

    MainActivity session() throws Exception {
        // Port 0 lets the host pick a free port, and a null PIN lets it accept the connection
        // without pairing. Autoflush puts each line into out as soon as it is printed.
        StandInHost host = new StandInHost(0, null, new PrintStream(this.out, true));
        return Screen.connected(host, host.start());
    }

    /**
     * Action 0 is ACTION_DOWN and 1 is ACTION_UP. repeat counts auto-repeats, and source tells a
     * gamepad from a keyboard.
     */
    static KeyEvent key(int action, int code, int repeat, int source) {
        return new KeyEvent(0, 0, action, code, repeat, 0, 0, 0, 0, source);
    }

    /**
     * Takes pairs of axis constant and value, so stick(AXIS_X, 1, AXIS_Y, -1) sets two axes on one
     * joystick pointer; axes left out read 0.
     */
    static MotionEvent stick(float... axisValues) {
        PointerCoords[] coords = {new PointerCoords()};
        for (int i = 0; i < axisValues.length; i += 2) {
            coords[0].setAxisValue((int) axisValues[i], axisValues[i + 1]);
        }
        return obtain(0, 0, ACTION_MOVE, 1, new PointerProperties[]{new PointerProperties()}, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_JOYSTICK, 0);
    }

    /** The host's lines after the connection line, once it printed the last one expected. */
    String events(String last) throws InterruptedException {
        Screen.await(() -> this.out.toString().contains(last));
        String all = this.out.toString();
        // Keeps what follows the end of the first line containing "connected ", dropping the
        // listening and fingerprint lines.
        return all.substring(all.indexOf('\n', all.indexOf("connected ")) + 1);
    }

    @Test
    public void gamepadButtonsPressOncePerPress() throws Exception {
        MainActivity a = session();
        // Sends a down, an auto-repeated down and an up; only one down line may reach the host, so
        // repeats must be dropped.
        for (int[] e : new int[][]{{0, 0}, {0, 1}, {1, 0}}) {
            a.dispatchKeyEvent(key(e[0], KEYCODE_BUTTON_A, e[1], SOURCE_GAMEPAD));
        }
        assertEquals("button 4096 down\nbutton 4096 up\n", events("button 4096 up"));
    }

    @Test
    public void keysGoAsVirtualKeyCodesAndSystemKeysStay() throws Exception {
        MainActivity a = session();
        // Volume up produces no line and the camera key is reported unhandled, so both stay with
        // Android. KEYCODE_A goes out as 65, the character code of A.
        a.dispatchKeyEvent(key(0, KEYCODE_VOLUME_UP, 0, SOURCE_KEYBOARD));
        assertFalse(a.dispatchKeyEvent(key(0, KEYCODE_CAMERA, 0, SOURCE_KEYBOARD)));
        a.dispatchKeyEvent(key(0, KEYCODE_A, 0, SOURCE_KEYBOARD));
        a.dispatchKeyEvent(key(1, KEYCODE_A, 0, SOURCE_KEYBOARD));
        assertEquals("key 65 down\nkey 65 up\n", events("key 65 up"));
    }

    @Test
    public void joystickMovesGoIntoPadState() throws Exception {
        MainActivity a = session();
        assertTrue(a.dispatchGenericMotionEvent(stick(AXIS_X, 1, AXIS_Y, -1, AXIS_BRAKE, 0.5f, AXIS_HAT_X, -1)));
        a.dispatchGenericMotionEvent(stick(AXIS_HAT_X, 1));
        // The second event carries only HAT_X, so X, Y and brake fall to 0 and are sent again, and
        // the hat moving from -1 to 1 releases button 4 and presses button 8. The expected lines
        // also require Y at -1 to be sent as 32767 and brake at 0.5 as 127.
        assertEquals("axis 0 32767\naxis 1 32767\naxis 4 127\nbutton 4 down\naxis 0 0\naxis 1 0\naxis 4 0\nbutton 4 up\nbutton 8 down\n", events("button 8 down"));
    }

    @Test
    public void withoutSessionHatMovesFocusAndAConfirms() {
        // The first start only gives the store a context; the second activity lists the saved host
        // with its Edit button.
        new KnownHostStore(Screen.start()).save(new KnownHost("127.0.0.1", 9, "Den", "ab", false));
        MainActivity a = Screen.start();
        var edit = Screen.find(a, "[Edit]");
        assertTrue(edit.requestFocus());
        a.dispatchGenericMotionEvent(stick(AXIS_HAT_Y, 1));
        assertFalse(edit.isFocused());
        // With no session, the A press and release act on the focused control, whose click must
        // open a dialog with a Port field.
        a.dispatchKeyEvent(key(0, KEYCODE_BUTTON_A, 0, SOURCE_GAMEPAD));
        a.dispatchKeyEvent(key(1, KEYCODE_BUTTON_A, 0, SOURCE_GAMEPAD));
        Screen.idle();
        assertNotNull(Screen.find(a, "Port:"));
    }
}
