package unnamed;

import io.ralmevel.punktfunk.kit.NativeBridge;

/**
 * The session's gamepad: the last axis values sent and the held buttons. hatX and hatY are the
 * hat directions (-1, 0, 1) that MainActivity last turned into D-pad buttons.
 */
public final class PadState {
    public final long handle;
    public int hatX;
    public int hatY;
    public int buttons;
    // Axes 0-3 are the sticks, 4 and 5 the triggers. All start at rest (0), as the host assumes.
    public final int[] axes = new int[6];

    public PadState(long handle) {
        this.handle = handle;
    }

    /**
     * Maps -1..1 linearly onto -32768..32767 (rounded), so -1, 0 and 1 give -32768, 0 and 32767.
     * Out-of-range values are clamped; NaN counts as 0.
     */
    public static int toAxisValue(float v) {
        if (Float.isNaN(v)) {
            return 0;
        }
        return Math.round((MathUtils.clamp(v, -1.0f, 1.0f) + 1.0f) * 32767.5f) - 32768;
    }

    /** Sends only changes; axes outside 0-5 are ignored. */
    public final void setAxis(int axis, int value) {
        int[] iArr = this.axes;
        if (axis < 0 || axis >= iArr.length || iArr[axis] == value) {
            return;
        }
        iArr[axis] = value;
        NativeBridge.INSTANCE.nativeSendGamepadAxis(this.handle, axis, value);
    }

    /** Always sends, even when the bit already had that state. */
    public final void setButton(int bit, boolean down) {
        this.buttons = down ? this.buttons | bit : this.buttons & ~bit;
        NativeBridge.INSTANCE.nativeSendGamepadButton(this.handle, bit, down);
    }
}
