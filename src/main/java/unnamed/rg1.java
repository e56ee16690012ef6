package unnamed;

public final class rg1 {
    /** trim */
    public static CharSequence n0(String value) {
        return value.trim();
    }
}
