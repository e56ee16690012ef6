/*
 * Handles an activity's controller, keyboard and motion input, sending it either to a native
 * session through NativeBridge or to Android's own focus navigation. A nonzero nativeHandle marks
 * an active session. While a session is active, gamepad buttons become bit flags, keyboard keys
 * become virtual-key codes, and joystick motion updates padState axes and hat buttons. While
 * nativeHandle is zero, A, B, the hat and the left stick are turned into D-pad, center and back
 * key events. onCreate styles the system bars through a shared window host and then installs or
 * reuses the content view.
 */
package io.ralmevel.punktfunk;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import io.ralmevel.punktfunk.kit.NativeBridge;

import java.util.Set;

import unnamed.BaseActivity;
import unnamed.ContentDefaults;
import unnamed.ContentFunction;
import unnamed.ContentView;
import unnamed.DarkModeDetector;
import unnamed.GamepadKeys;
import unnamed.HostMarker;
import unnamed.HostView;
import unnamed.LayoutDefaults;
import unnamed.LifecycleOwners;
import unnamed.LifecycleTagIds;
import unnamed.MathUtils;
import unnamed.PadState;
import unnamed.SavedStateOwners;
import unnamed.SavedStateTagIds;
import unnamed.SystemBarStyle;
import unnamed.ViewModelTagIds;
import unnamed.ViewUtils;
import unnamed.WindowHost;
import unnamed.WindowHostApi35;
import unnamed.WindowHosts;
import unnamed.WindowInitializer;

public final class MainActivity extends BaseActivity {
    /**
     * Native session handle. A value of 0 means no session, which switches both dispatch methods
     * to navigation mode. It is passed unchanged to every NativeBridge call.
     */
    public long nativeHandle;
    /**
     * Controller state fed by joystick motion during a session. When it is null, motion events go
     * to the default handling. Its hatX and hatY hold the last hat direction, so only changes
     * press or release buttons.
     */
    public PadState padState;
    /**
     * Last D-pad key code made from motion without a session, or 0 when centered. It keeps a held
     * stick from sending a new key pair on every motion event.
     */
    public int lastHatDirection;

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        event.getClass();
        int mapped;
        long handle = this.nativeHandle;
        int navigationKey = 0;
        if (handle != 0) {
            // Source flag 1025 is SOURCE_GAMEPAD. Only gamepad keys are tried as controller
            // buttons; other keys, and gamepad keys that map to 0, fall through to keyboard
            // translation.
            if (event.isFromSource(1025)) {
                Set keyCodes = GamepadKeys.keyCodes;
                // Each button maps to one bit. D-pad up, down, left and right take 1, 2, 4 and 8,
                // the same bits dispatchGenericMotionEvent presses for the hat.
                switch (event.getKeyCode()) {
                    case 19:
                        mapped = 1;
                        break;
                    case 20:
                        mapped = 2;
                        break;
                    case 21:
                        mapped = 4;
                        break;
                    case 22:
                        mapped = 8;
                        break;
                    case KeyEvent.KEYCODE_BUTTON_START:
                        mapped = 16;
                        break;
                    case KeyEvent.KEYCODE_BUTTON_SELECT:
                        mapped = 32;
                        break;
                    case KeyEvent.KEYCODE_BUTTON_A:
                        mapped = 4096;
                        break;
                    case KeyEvent.KEYCODE_BUTTON_B:
                        mapped = 8192;
                        break;
                    case KeyEvent.KEYCODE_BUTTON_X:
                        mapped = 16384;
                        break;
                    case KeyEvent.KEYCODE_BUTTON_Y:
                        mapped = 32768;
                        break;
                    case KeyEvent.KEYCODE_BUTTON_L1:
                        mapped = 256;
                        break;
                    case KeyEvent.KEYCODE_BUTTON_R1:
                        mapped = 512;
                        break;
                    case KeyEvent.KEYCODE_BUTTON_THUMBL:
                        mapped = 64;
                        break;
                    case KeyEvent.KEYCODE_BUTTON_THUMBR:
                        mapped = 128;
                        break;
                    case KeyEvent.KEYCODE_BUTTON_MODE:
                        mapped = 1024;
                        break;
                    default:
                        mapped = 0;
                        break;
                }
                if (mapped != 0) {
                    int action = event.getAction();
                    // Action 0 is down and 1 is up. A down is sent only on the first press, so
                    // auto-repeat does not resend it. Any other action is swallowed, because every
                    // mapped button returns true.
                    if (action != 0) {
                        if (action == 1) {
                            NativeBridge.INSTANCE.nativeSendGamepadButton(handle, mapped, false);
                        }
                    } else if (event.getRepeatCount() == 0) {
                        NativeBridge.INSTANCE.nativeSendGamepadButton(handle, mapped, true);
                    }
                    return true;
                }
            }
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                case KeyEvent.KEYCODE_VOLUME_UP:
                case KeyEvent.KEYCODE_POWER:
                case KeyEvent.KEYCODE_VOLUME_MUTE:
                case KeyEvent.KEYCODE_BACK:
                    // System keys stay with Android.
                    return super.dispatchKeyEvent(event);
            }
            int action = event.getAction();
            // Only down and up are translated; any other action goes to Android.
            if (action != 0 && action != 1) {
                return super.dispatchKeyEvent(event);
            }
            // Translate Android key codes to Windows virtual-key codes.
            int keyCode = event.getKeyCode();
            // Contiguous ranges shift by a fixed offset. Letters 29 to 54 become 65 to 90 (29 + 36
            // = 65), digits 7 to 16 become 48 to 57, function keys 131 to 142 become 112 to 123,
            // and numpad digits 144 to 153 become 96 to 105.
            if (29 <= keyCode && keyCode < 55) {
                mapped = keyCode + 36;
            } else if (7 <= keyCode && keyCode < 17) {
                mapped = keyCode + 41;
            } else if (131 <= keyCode && keyCode < 143) {
                mapped = keyCode - 19;
            } else if (144 <= keyCode && keyCode < 154) {
                mapped = keyCode - 48;
            } else if (keyCode == 67) {
                mapped = 8;
            } else if (keyCode == 61) {
                mapped = 9;
            } else if (keyCode == 66 || keyCode == 160) {
                mapped = 13;
            } else if (keyCode == 111) {
                mapped = 27;
            } else if (keyCode == 62) {
                mapped = 32;
            } else if (keyCode == 115) {
                mapped = 20;
            } else if (keyCode == 121) {
                mapped = 19;
            } else if (keyCode == 120) {
                mapped = 44;
            } else if (keyCode == 124) {
                mapped = 45;
            } else if (keyCode == 112) {
                mapped = 46;
            } else if (keyCode == 143) {
                mapped = 144;
            } else if (keyCode == 116) {
                mapped = 145;
            } else if (keyCode == 92) {
                mapped = 33;
            } else if (keyCode == 93) {
                mapped = 34;
            } else if (keyCode == 123) {
                mapped = 35;
            } else if (keyCode == 122) {
                mapped = 36;
            } else if (keyCode == 21) {
                mapped = 37;
            } else if (keyCode == 19) {
                mapped = 38;
            } else if (keyCode == 22) {
                mapped = 39;
            } else if (keyCode == 20) {
                mapped = 40;
            } else if (keyCode == 59) {
                mapped = 160;
            } else if (keyCode == 60) {
                mapped = 161;
            } else if (keyCode == 113) {
                mapped = 162;
            } else if (keyCode == 114) {
                mapped = 163;
            } else if (keyCode == 57) {
                mapped = 164;
            } else if (keyCode == 58) {
                mapped = 165;
            } else if (keyCode == 117) {
                mapped = 91;
            } else if (keyCode == 118) {
                mapped = 92;
            } else if (keyCode == 82) {
                mapped = 93;
            } else if (keyCode == 155) {
                mapped = 106;
            } else if (keyCode == 157) {
                mapped = 107;
            } else if (keyCode == 156) {
                mapped = 109;
            } else if (keyCode == 158) {
                mapped = 110;
            } else if (keyCode == 154) {
                mapped = 111;
            } else if (keyCode == 74) {
                mapped = 186;
            } else if (keyCode == 70) {
                mapped = 187;
            } else if (keyCode == 55) {
                mapped = 188;
            } else if (keyCode == 69) {
                mapped = 189;
            } else if (keyCode == 56) {
                mapped = 190;
            } else if (keyCode == 76) {
                mapped = 191;
            } else if (keyCode == 68) {
                mapped = 192;
            } else if (keyCode == 71) {
                mapped = 219;
            } else if (keyCode == 73) {
                mapped = 220;
            } else if (keyCode == 72) {
                mapped = 221;
            } else if (keyCode == 75) {
                mapped = 222;
            } else {
                mapped = 0;
            }
            // The last argument is always 0 here. An unmapped key skips this and reaches the
            // default dispatch at the end.
            if (mapped != 0) {
                NativeBridge.INSTANCE.nativeSendKey(handle, mapped, action == 0, 0);
                return true;
            }
        } else if (event.isFromSource(1025)) {
            // Without a session, A confirms and B goes back.
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BUTTON_A:
                    navigationKey = KeyEvent.KEYCODE_DPAD_CENTER;
                    break;
                case KeyEvent.KEYCODE_BUTTON_B:
                    navigationKey = KeyEvent.KEYCODE_BACK;
                    break;
            }
            if (navigationKey != 0) {
                // The replacement event keeps only the action, so repeat count, source and timing
                // are dropped.
                return super.dispatchKeyEvent(new KeyEvent(event.getAction(), navigationKey));
            }
        }
        // Reached for unmapped keys during a session, and for every non-gamepad key or unmapped
        // gamepad key without one.
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final boolean dispatchGenericMotionEvent(MotionEvent event) {
        event.getClass();
        long handle = this.nativeHandle;
        // Starts as 22 (D-pad right), so a horizontal value of at least 0.5 keeps it; each other
        // branch below assigns a direction.
        int direction = 22;
        if (handle == 0) {
            // Without a session, the hat and left stick move focus like a D-pad.
            if (event.isFromSource(16777232) || event.isFromSource(1025)) {
                float horizontal = event.getAxisValue(15);
                if (horizontal == 0.0f) {
                    horizontal = event.getAxisValue(0);
                }
                float vertical = event.getAxisValue(16);
                if (vertical == 0.0f) {
                    vertical = event.getAxisValue(1);
                }
                // Horizontal wins over vertical. With horizontal 0.7 and vertical -0.9 the result
                // stays 22 (right); with horizontal 0.2 and vertical -0.9 it is 19 (up).
                if (horizontal <= -0.5f) {
                    direction = 21;
                } else if (!(horizontal >= 0.5f)) {
                    if (vertical <= -0.5f) {
                        direction = 19;
                    } else if (vertical >= 0.5f) {
                        direction = 20;
                    } else {
                        direction = 0;
                    }
                }
                // A new direction sends one down and one up key event. Holding the same nonzero
                // direction is consumed without resending. Returning to center only records 0 and
                // passes the event on.
                if (direction != this.lastHatDirection) {
                    this.lastHatDirection = direction;
                    if (direction != 0) {
                        super.dispatchKeyEvent(new KeyEvent(0, direction));
                        super.dispatchKeyEvent(new KeyEvent(1, direction));
                        return true;
                    }
                } else if (direction != 0) {
                    return true;
                }
            }
            return super.dispatchGenericMotionEvent(event);
        }
        PadState pad = this.padState;
        // During a session, only joystick move events (action 2) update the pad. Anything else, or
        // a null padState, goes to the default handling.
        if (pad == null || !event.isFromSource(16777232) || event.getActionMasked() != 2) {
            return super.dispatchGenericMotionEvent(event);
        }
        pad.setAxis(0, PadState.toAxisValue(event.getAxisValue(0)));
        // The Y axes are negated, so pushing up gives a positive value before conversion.
        pad.setAxis(1, PadState.toAxisValue(-event.getAxisValue(1)));
        pad.setAxis(2, PadState.toAxisValue(event.getAxisValue(11)));
        pad.setAxis(3, PadState.toAxisValue(-event.getAxisValue(14)));
        // Falls back to axis 23 when axis 17 reads exactly 0; the right trigger does the same with
        // axes 18 and 22.
        float leftTrigger = event.getAxisValue(17);
        if (leftTrigger == 0.0f) {
            leftTrigger = event.getAxisValue(23);
        }
        // Triggers are clamped to 0..1 and scaled to 0..255 with truncation, so 0.5 gives 127 and
        // any negative reading gives 0.
        pad.setAxis(4, (int) (MathUtils.clamp(leftTrigger, 0.0f, 1.0f) * 255.0f));
        float rightTrigger = event.getAxisValue(18);
        if (rightTrigger == 0.0f) {
            rightTrigger = event.getAxisValue(22);
        }
        pad.setAxis(5, (int) (MathUtils.clamp(rightTrigger, 0.0f, 1.0f) * 255.0f));
        float hatXValue = event.getAxisValue(15);
        // The hat X value is quantized with a 0.5 dead zone into -1, 0 or 1; for example, -0.8
        // gives -1 and 0.5 gives 0.
        int xDirection = hatXValue < -0.5f ? -1 : hatXValue > 0.5f ? 1 : 0;
        // On a change, the old direction's button is released before the new one is pressed.
        // Moving from left to right releases 4, then presses 8.
        if (xDirection != pad.hatX) {
            int previousX = pad.hatX;
            if (previousX < 0) {
                pad.setButton(4, false);
            } else if (previousX > 0) {
                pad.setButton(8, false);
            }
            if (xDirection < 0) {
                pad.setButton(4, true);
            } else if (xDirection > 0) {
                pad.setButton(8, true);
            }
            pad.hatX = xDirection;
        }
        float hatYValue = event.getAxisValue(16);
        int yDirection = hatYValue < -0.5f ? -1 : hatYValue > 0.5f ? 1 : 0;
        if (yDirection != pad.hatY) {
            int previousY = pad.hatY;
            if (previousY < 0) {
                pad.setButton(1, false);
            } else if (previousY > 0) {
                pad.setButton(2, false);
            }
            if (yDirection < 0) {
                pad.setButton(1, true);
            } else if (yDirection > 0) {
                pad.setButton(2, true);
            }
            pad.hatY = yDirection;
        }
        // Every move event is consumed once it reaches the pad update.
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarStyle statusBarStyle = new SystemBarStyle(new DarkModeDetector(1));
        SystemBarStyle navigationBarStyle = new SystemBarStyle(new DarkModeDetector(1));
        View view = getWindow().getDecorView();
        view.getClass();
        // The window host is a shared static created on first use. API 35 and later get
        // WindowHostApi35, and later activities reuse the same instance.
        WindowHost windowHost = WindowHosts.host;
        if (windowHost == null) {
            if (Build.VERSION.SDK_INT >= 35) {
                windowHost = new WindowHostApi35();
            } else {
                windowHost = new WindowHost();
            }
            WindowHosts.host = windowHost;
        }
        // Applies the bar styles to this activity's window through the host. It is run directly
        // below and is also handed to the host view.
        WindowInitializer applyBarStyles = new WindowInitializer(windowHost, statusBarStyle, navigationBarStyle, this, view, 1);
        ViewGroup decorGroup = (ViewGroup) view;
        // Only add the host view once per decor view.
        boolean found = false;
        int index = 0;
        // Scans the decor's children for a tag that is a HostMarker. A null child within the child
        // count throws IndexOutOfBoundsException.
        while (true) {
            if (index < decorGroup.getChildCount()) {
                View child = decorGroup.getChildAt(index);
                if (child == null) {
                    throw new IndexOutOfBoundsException();
                }
                if (child.getTag() instanceof HostMarker) {
                    found = true;
                    break;
                }
                index++;
            } else {
                break;
            }
        }
        if (!found) {
            // The host view is invisible and draws nothing; its tag is the shared window host.
            HostView hostView = new HostView(applyBarStyles, decorGroup.getContext());
            hostView.setTag(windowHost);
            hostView.setVisibility(View.GONE);
            hostView.setWillNotDraw(true);
            decorGroup.addView(hostView);
        }
        applyBarStyles.run();
        Window window = getWindow();
        window.getClass();
        windowHost.installInto(window);
        ContentFunction content = ContentDefaults.content;
        ViewGroup.LayoutParams layoutParams = LayoutDefaults.matchParent;
        // Reuses a ContentView that is already the first child of the content frame, replacing
        // only its content. Otherwise a new ContentView is built.
        ViewGroup viewGroup = getWindow().getDecorView().findViewById(android.R.id.content);
        View childAt = viewGroup.getChildAt(0);
        ContentView composeView = null;
        if (childAt instanceof ContentView) {
            composeView = (ContentView) childAt;
        }
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
        } else {
            ContentView contentView = new ContentView(this);
            contentView.setParentCompositionContext(null);
            contentView.setContent(content);
            View decorView = getWindow().getDecorView();
            // The decor view gets this activity as lifecycle, view-model store and saved-state
            // owner only where none is found, so owners set elsewhere are kept. This happens
            // before setContentView attaches the new view.
            if (LifecycleOwners.findLifecycleOwner(decorView) == null) {
                decorView.setTag(LifecycleTagIds.view_tree_lifecycle_owner, this);
            }
            if (ViewUtils.findViewTreeOwner(decorView) == null) {
                decorView.setTag(ViewModelTagIds.view_tree_view_model_store_owner, this);
            }
            if (SavedStateOwners.findSavedStateOwner(decorView) == null) {
                decorView.setTag(SavedStateTagIds.view_tree_saved_state_registry_owner, this);
            }
            setContentView(contentView, layoutParams);
        }
    }
}
