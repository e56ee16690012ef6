package unnamed;

/** Marks the tag of the decor view's hidden host view. */
public interface HostMarker {
}
