/*
 * Remembers where the sticker grid was scrolled for the current category. When scrolling stops,
 * the entry whose key equals currentKey stores the grid's first visible position, and only the
 * first match is updated.
 */
package app.dialogs;

import android.widget.AbsListView;

import java.util.Iterator;

public final class ScrollPositionListener implements AbsListView.OnScrollListener {

    public final StickerCategoryDialog dialog;

	public ScrollPositionListener(final StickerCategoryDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			// A NullPointerException here, such as from a missing entries list or grid, is caught,
			// and the position is then not saved.
			try {
				Iterator iterator = dialog.entries.iterator();

				while (true) {
					if (!iterator.hasNext()) {
						break;
					}
					StickerCategoryDialog.StickerEntry entry = (StickerCategoryDialog.StickerEntry)iterator.next();


                    if (entry.key != null && entry.key.equals(dialog.currentKey)) {
						entry.position = dialog.gridView.getFirstVisiblePosition();
						break;
					}
				}
			} catch (NullPointerException exception) {
			}

		}
	}
}
