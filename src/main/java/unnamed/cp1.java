package unnamed;

/** Transition data: fade, slide, size change, scale, hold, and the mask of those left out. */
public final class cp1 {
    public cp1(Object fade, Object slide, Object changeSize, w81 scale, Object hold, int defaults) {
    }
}
