/*
 * Shared empty-slot marker that e70.L returns; callers compare it by identity.
 */
package unnamed;

public final class wn {
    public static final ah1 a = new ah1(0);
}
