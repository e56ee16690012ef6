package unnamed;

import io.ralmevel.punktfunk.R;

public class ResourceIds {
    public static final int view_tree_view_model_store_owner = R.id.view_tree_view_model_store_owner;
}
