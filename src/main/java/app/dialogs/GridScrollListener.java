package app.dialogs;

import android.widget.AbsListView;

public final class GridScrollListener implements AbsListView.OnScrollListener {
    public final FramesDialog dialog;

    public GridScrollListener(FramesDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // No-op
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 0 is SCROLL_STATE_IDLE. The position is stored only when scrolling stops, under the
        // current key, so show() can restore it.
        if (scrollState == 0) {
            FramesDialog d = dialog;
            d.scrollPositions.put(d.currentKey, d.grid.getFirstVisiblePosition());
        }
    }
}
