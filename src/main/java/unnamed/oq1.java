package unnamed;

/** Unit. */
public final class oq1 {
    public static final oq1 a = new oq1();
}
