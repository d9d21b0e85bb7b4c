// Stand-in for AStickyHeader's PinnedSectionGridView (dev.dworks.libs:astickyheader), which is not
// served here. Own code: a GridView that, given a SimpleSectionedGridAdapter, keeps the header of
// the section at the top pinned while its items scroll under it.
package dev.dworks.libs.astickyheader.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import dev.dworks.libs.astickyheader.SimpleSectionedGridAdapter;

public class PinnedSectionGridView extends GridView {
    private View pinnedView;
    // Set from the constructor through setNumColumns, so it has no initializer.
    private int requestedColumns;

    public PinnedSectionGridView(Context context) {
        super(context);
    }

    public PinnedSectionGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedSectionGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setNumColumns(int numColumns) {
        requestedColumns = numColumns;
        super.setNumColumns(numColumns);
    }

    /** Before the first measure GridView has no column count yet; the requested one stands in. */
    @Override
    public int getNumColumns() {
        int n = super.getNumColumns();
        return n > 0 ? n : requestedColumns;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        ListAdapter adapter = getAdapter();
        if (!(adapter instanceof SimpleSectionedGridAdapter) || getChildCount() == 0) {
            return;
        }
        int first = getFirstVisiblePosition();
        // The header cell of the section the first visible cell belongs to.
        int header = first;
        while (header >= 0 && !(adapter.getItem(header) instanceof SimpleSectionedGridAdapter.Section)) {
            header--;
        }
        if (header < 0 || (header == first && getChildAt(0).getTop() >= getPaddingTop())) {
            return;
        }
        pinnedView = adapter.getView(header, pinnedView, this);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        pinnedView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        pinnedView.layout(0, 0, width, pinnedView.getMeasuredHeight());
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        pinnedView.draw(canvas);
        canvas.restore();
    }
}
