/*
 * Packed the same way as hu0, so hu0.g prints Offset(0.5, 0.5).
 */
package unnamed;

public final class so1 {
    /** The centre as a transform origin, packed as two floats of 0.5. */
    public static final long b = ((long) Float.floatToRawIntBits(0.5F) << 32) | (Float.floatToRawIntBits(0.5F) & 0xFFFFFFFFL);
}
