package unnamed;

public final class MathUtils {
    /** NaN is returned unchanged. */
    public static float clamp(float v, float min, float max) {
        return v < min ? min : v > max ? max : v;
    }
}
