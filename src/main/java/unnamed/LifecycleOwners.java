package unnamed;

import android.view.View;

public final class LifecycleOwners {
    public static LifecycleOwner findLifecycleOwner(View view) {
        return (LifecycleOwner) ViewTags.find(view, LifecycleTagIds.view_tree_lifecycle_owner, LifecycleOwner.class);
    }
}
