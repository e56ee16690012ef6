package unnamed;

import android.view.View;

final class ViewTags {
    static Object find(View view, int id, Class<?> type) {
        Object current = view;
        while (current instanceof View) {
            Object tag = ((View) current).getTag(id);
            if (type.isInstance(tag)) {
                return tag;
            }
            current = ((View) current).getParent();
        }
        return null;
    }
}
