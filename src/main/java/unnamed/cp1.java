/*
 * Carries no state; e10 takes one when it is built.
 */
package unnamed;

/** Transition data. */
public final class cp1 {
    public cp1(Object fade, Object slide, Object changeSize, w81 scale, Object hold, int defaults) {
    }
}
