package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** A vertical grid: as many columns of at least minCell px as fit; a child tagged TRUE takes a whole line. */
public final class GridNode extends ViewGroup {
    public int minCell = 1;
    public int spacing;

    public GridNode(Context context) {
        super(context);
    }

    private int columns(int width) {
        return Math.max(1, (width - getPaddingLeft() - getPaddingRight() + this.spacing) / (this.minCell + this.spacing));
    }

    private int cellWidth(int width, int columns) {
        return (width - getPaddingLeft() - getPaddingRight() - this.spacing * (columns - 1)) / columns;
    }

    private static boolean fullLine(View child) {
        return Boolean.TRUE.equals(child.getTag());
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int height = layoutChildren(width, false);
        setMeasuredDimension(width, resolveSize(height, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren(r - l, true);
    }

    /** Measures (and places, when place) the children row by row; returns the height used. */
    private int layoutChildren(int width, boolean place) {
        int columns = columns(width);
        int cell = cellWidth(width, columns);
        int y = getPaddingTop();
        int column = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean whole = fullLine(child);
            if (column > 0 && (whole || column == columns)) {
                y += rowHeight + this.spacing;
                column = 0;
                rowHeight = 0;
            }
            int w = whole ? width - getPaddingLeft() - getPaddingRight() : cell;
            if (!place) {
                child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
            int x = getPaddingLeft() + column * (cell + this.spacing);
            if (place) {
                child.layout(x, y, x + w, y + child.getMeasuredHeight());
            }
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            column = whole ? columns : column + 1;
        }
        return y + rowHeight + getPaddingBottom();
    }
}
