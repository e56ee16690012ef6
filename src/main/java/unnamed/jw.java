package unnamed;

public final class jw {
    /** Compares two Dp values. */
    public static int a(float first, float second) {
        return Float.compare(first, second);
    }
}
