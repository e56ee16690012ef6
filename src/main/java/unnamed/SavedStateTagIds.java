package unnamed;

import io.ralmevel.punktfunk.R;

public final class SavedStateTagIds {
    public static final int view_tree_saved_state_registry_owner = R.id.view_tree_saved_state_registry_owner;
}
