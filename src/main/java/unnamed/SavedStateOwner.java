package unnamed;

/** Tagged on a view as the view tree's saved-state owner. */
public interface SavedStateOwner {
}
