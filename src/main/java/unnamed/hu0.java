/*
 * Packs two floats into one long so an offset fits in a primitive. e adds two offsets component by
 * component, b compares the raw bits, and g formats the value as Offset(x, y).
 */
package unnamed;

/** Two floats packed in a long: x in the high 32 bits, y in the low. */
public final class hu0 {
    private static long c(float x, float y) {
        // The mask keeps y to the low 32 bits. Without it, a negative y would sign-extend and
        // overwrite x in the high half.
        return (((long) Float.floatToRawIntBits(x)) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
    }

    private static float x(long j) {
        return Float.intBitsToFloat((int) (j >> 32));
    }

    private static float y(long j) {
        return Float.intBitsToFloat((int) j);
    }

    public static long e(long j, long j2) {
        return c(x(j) + x(j2), y(j) + y(j2));
    }

    /** Compares the packed bits, as hashing the raw long expects. */
    public static boolean b(long j, long j2) {
        return j == j2;
    }

    public static String g(long j) {
        return "Offset(" + x(j) + ", " + y(j) + ")";
    }
}
