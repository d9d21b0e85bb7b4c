/*
 * Watches the font grid of a FontPickerDialog and reacts only to changes of scroll state.
 */
package app.dialogs;

import android.widget.AbsListView;

/**
 * Scroll listener for the font grid; onScroll does nothing.
 */
public final class FontScrollListener implements AbsListView.OnScrollListener {
    /**
     * Set once in the constructor. onScrollStateChanged reaches the grid through it, so it must
     * not be null.
     */
    public final FontPickerDialog owner;

    public FontScrollListener(FontPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        return;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // Acts only when scrolling stops (SCROLL_STATE_IDLE).
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            this.owner.gridView.getFirstVisiblePosition();

        }

    }

}
