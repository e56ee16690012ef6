package unnamed;

/** The box's measure policy. */
public final class pn0 {
}
