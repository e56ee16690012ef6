package unnamed;

import io.ralmevel.punktfunk.kit.NativeBridge;

/** The session's gamepad: axis values last sent, hat directions (-1, 0, 1) last pressed. */
public final class PadState {
    public final long handle;
    public int hatX;
    public int hatY;
    public final int[] axes = new int[6];

    public PadState(long handle) {
        this.handle = handle;
    }

    /** Maps -1..1 onto -32768..32767, clamped. */
    public static int toAxisValue(float v) {
        return Math.round((MathUtils.clamp(v, -1.0f, 1.0f) + 1.0f) * 32767.5f) - 32768;
    }

    /** Sends the axis when its value changed. */
    public final void setAxis(int axis, int value) {
        if (this.axes[axis] != value) {
            this.axes[axis] = value;
            NativeBridge.INSTANCE.nativeSendGamepadAxis(this.handle, axis, value);
        }
    }

    public final void setButton(int bit, boolean down) {
        NativeBridge.INSTANCE.nativeSendGamepadButton(this.handle, bit, down);
    }
}
