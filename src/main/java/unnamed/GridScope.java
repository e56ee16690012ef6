package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Grid items: key, whether it takes a whole line, content. */
public final class GridScope {
    public final List<Object[]> items = new ArrayList<>();

    public void item(Object key, boolean fullLine, h60 content) {
        this.items.add(new Object[]{key, fullLine, content});
    }
}
