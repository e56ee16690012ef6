/*
 * Grid builder. content first fills a GridScope with items. Then one grid node is made whose
 * setter applies the modifier, the cell width, the column spacing and the padding in pixels. Each
 * item becomes a box child inside a movable group keyed by its first element, so a child's slot
 * follows its key rather than its position.
 */
package unnamed;

import java.util.Arrays;

public final class jo {
    /** LazyVerticalGrid: every item is composed in its own box inside a grid node. */
    public static void g(b80 columns, z10 modifier, Object state, qx0 contentPadding, uc columnSpacing, uc rowSpacing, Object flingBehavior, boolean reverseLayout, Object overscroll, d60 content, e70 composer, int flags) {
        GridScope scope = new GridScope();
        content.invoke(scope);
        // The list passed as the node's value holds every field the setter reads.
        Ui.node(composer, new no(6), Arrays.asList(modifier, columns.a, contentPadding.a, contentPadding.b, contentPadding.c, contentPadding.d, columnSpacing.a), (node, value) -> {
            GridNode grid = (GridNode) node;
            modifier.a(grid);
            grid.minCell = Ui.px(grid, columns.a);
            grid.spacing = Ui.px(grid, columnSpacing.a);
            grid.setPadding(Ui.px(grid, contentPadding.a), Ui.px(grid, contentPadding.b), Ui.px(grid, contentPadding.c), Ui.px(grid, contentPadding.d));
            return null;
        }, (c, changed) -> {
            e70 e = (e70) c;
            // Each item is an array of three: the key, a value stored as the box's tag, and the
            // h60 content.
            for (Object[] item : scope.items) {
                e.a.startMovableGroup(-1, item[0]);
                Ui.node(e, on.b, item[1], (node, value) -> {
                    ((android.view.View) node).setTag(value);
                    return null;
                }, (h60) item[2]);
                e.a.endMovableGroup();
            }
            return null;
        });
    }
}
