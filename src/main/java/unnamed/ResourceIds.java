package unnamed;

import io.ralmevel.punktfunk.R;

/** The view-tree owners' tag ids, from res/values/ids.xml. */
public class ResourceIds {
    public static final int view_tree_lifecycle_owner = R.id.view_tree_lifecycle_owner;
    public static final int view_tree_view_model_store_owner = R.id.view_tree_view_model_store_owner;
    public static final int view_tree_saved_state_registry_owner = R.id.view_tree_saved_state_registry_owner;
}
