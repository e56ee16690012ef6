package unnamed;

/** The view-model store owner's tag id, under the name that MainActivity uses. */
public final class ViewModelTagIds extends ResourceIds {
}
