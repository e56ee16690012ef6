/*
 * A single hash-combining step for hashCode methods.
 */
package unnamed;

public final class l2 {
    /** One step of a hashCode: adds the long's hash and multiplies by prime. */
    public static int d(long j, int i, int i2) {
        // Example: j = 5, i = 1, i2 = 31 gives (1 + 5) * 31 = 186.
        return (i + Long.hashCode(j)) * i2;
    }
}
