/*
 * Creates snapshot state through um0, with structural equality.
 */
package unnamed;

public final class rq {
    /** mutableStateOf */
    public static um0 M(Object value) {
        return new um0(value);
    }
}
