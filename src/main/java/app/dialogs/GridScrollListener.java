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
        // The position is stored only when scrolling stops (SCROLL_STATE_IDLE), under the
        // current key, so show() can restore it.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            dialog.scrollPositions.put(dialog.currentKey, dialog.grid.getFirstVisiblePosition());
        }
    }
}
