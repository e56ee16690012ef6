package unnamed;

import android.view.View;

public final class SavedStateOwners {
    public static SavedStateOwner findSavedStateOwner(View view) {
        return (SavedStateOwner) ViewTags.find(view, SavedStateTagIds.view_tree_saved_state_registry_owner, SavedStateOwner.class);
    }
}
