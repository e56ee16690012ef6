package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The view tree's lifecycle, view-model store and saved-state owner. */
public abstract class BaseActivity extends Activity implements LifecycleOwner, ModelStoreOwner, SavedStateOwner {
    private final List<Runnable> onDestroy = new ArrayList<>();

    @Override
    public void onDestroyed(Runnable action) {
        this.onDestroy.add(action);
    }

    @Override
    protected void onDestroy() {
        for (Runnable action : this.onDestroy) {
            action.run();
        }
        this.onDestroy.clear();
        super.onDestroy();
    }
}
