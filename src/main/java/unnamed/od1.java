package unnamed;

/** The modal sheet's state: whether it shows. */
public final class od1 {
    public final um0 a = rq.M(Boolean.TRUE);
}
