package unnamed;

import android.view.View;

public final class LifecycleOwners {
    /** The lifecycle owner tagged on the view or its nearest parent that has one, or null. */
    public static LifecycleOwner findLifecycleOwner(View view) {
        return (LifecycleOwner) ViewTags.find(view, LifecycleTagIds.view_tree_lifecycle_owner, LifecycleOwner.class);
    }
}
