package unnamed;

/** The modal sheet's state. */
public final class od1 {
}
