package unnamed;

public final class ob0 {
    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }
}
