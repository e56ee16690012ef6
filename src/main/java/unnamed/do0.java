/*
 * Subclass of the flatbuffer table ym0 that adds no members.
 */
package unnamed;

public final class do0 extends ym0 {
}
