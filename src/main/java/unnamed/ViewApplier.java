package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.AbstractApplier;

/** Applies the composition's node changes to a view tree. */
public final class ViewApplier extends AbstractApplier<View> {
    public ViewApplier(ViewGroup root) {
        super(root);
    }

    @Override
    public void insertTopDown(int index, View instance) {
        ((ViewGroup) getCurrent()).addView(instance, index);
    }

    @Override
    public void insertBottomUp(int index, View instance) {
    }

    @Override
    public void remove(int index, int count) {
        ((ViewGroup) getCurrent()).removeViews(index, count);
    }

    @Override
    public void move(int from, int to, int count) {
        ViewGroup group = (ViewGroup) getCurrent();
        int dest = from > to ? to : to - count;
        View[] views = new View[count];
        for (int i = 0; i < count; i++) {
            views[i] = group.getChildAt(from + i);
        }
        group.removeViews(from, count);
        for (View view : views) {
            group.addView(view, dest++);
        }
    }

    @Override
    protected void onClear() {
        ((ViewGroup) getRoot()).removeAllViews();
    }
}
