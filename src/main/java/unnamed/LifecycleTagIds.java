package unnamed;

import io.ralmevel.punktfunk.R;

public final class LifecycleTagIds {
    public static final int view_tree_lifecycle_owner = R.id.view_tree_lifecycle_owner;
}
