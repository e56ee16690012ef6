/*
 * Holds one scroll delta with its timestamp and an apply-now flag as an immutable value. merge
 * combines two deltas into a new object, and equals, hashCode and toString treat value through the
 * hu0 helpers rather than as a plain long.
 */
package unnamed;

public final class MouseWheelScrollDelta {
    public final long value;
    public final long timeMillis;
    public final boolean shouldApplyImmediately;

    public MouseWheelScrollDelta(long value, long timeMillis, boolean shouldApplyImmediately) {
        this.value = value;
        this.timeMillis = timeMillis;
        this.shouldApplyImmediately = shouldApplyImmediately;
    }

    public final MouseWheelScrollDelta merge(MouseWheelScrollDelta other) {
        // Keeps the later timestamp and this delta's flag, ignoring the other's flag. Example:
        // times 100 and 140 give 140, and value comes from hu0.e.
        return new MouseWheelScrollDelta(hu0.e(this.value, other.value), Math.max(this.timeMillis, other.timeMillis), this.shouldApplyImmediately);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MouseWheelScrollDelta)) {
            return false;
        }
        MouseWheelScrollDelta otherDelta = (MouseWheelScrollDelta) other;
        // value is compared with hu0.b, not ==. The other two fields must match exactly.
        return hu0.b(this.value, otherDelta.value) && this.timeMillis == otherDelta.timeMillis && this.shouldApplyImmediately == otherDelta.shouldApplyImmediately;
    }

    @Override
    public final int hashCode() {
        int prime = Long.hashCode(this.value);
        // Each field is folded in with multiplier 31, and the timestamp step goes through l2.d.
        int prime2 = l2.d(this.timeMillis, prime * 31, 31);
        return prime2 + Boolean.hashCode(this.shouldApplyImmediately);
    }

    @Override
    public final String toString() {
        String v = hu0.g(this.value);
        return "MouseWheelScrollDelta(value=" + v + ", timeMillis=" + this.timeMillis + ", shouldApplyImmediately=" + this.shouldApplyImmediately + ")";
    }
}
