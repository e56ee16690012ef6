package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** A vertical grid of as many minCell-px columns as fit; a child tagged TRUE takes a whole line. */
public final class GridNode extends ViewGroup {
    public int minCell = 1;
    public int spacing;

    public GridNode(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        setMeasuredDimension(width, resolveSize(place(width, false), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place(r - l, true);
    }

    private int place(int width, boolean layout) {
        int inner = width - getPaddingLeft() - getPaddingRight();
        int columns = Math.max(1, (inner + this.spacing) / (this.minCell + this.spacing));
        int cell = (inner - this.spacing * (columns - 1)) / columns;
        int y = getPaddingTop();
        int column = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean whole = Boolean.TRUE.equals(child.getTag());
            if (column > 0 && (whole || column == columns)) {
                y += rowHeight + this.spacing;
                column = 0;
                rowHeight = 0;
            }
            int w = whole ? inner : cell;
            int x = getPaddingLeft() + column * (cell + this.spacing);
            if (layout) {
                child.layout(x, y, x + w, y + child.getMeasuredHeight());
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
            }
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            column = whole ? columns : column + 1;
        }
        return y + rowHeight + getPaddingBottom();
    }
}
