package unnamed;

/** A spring spec. */
public final class nf1 {
}
