/*
 * Holds the eo0 table given at construction.
 */
package unnamed;

public final class v3 {
    public final eo0 a;

    public v3(eo0 a) {
        this.a = a;
    }
}
