/*
 * When a grid-screen item is selected, shows the alpha seek bar only while the overlay view is
 * visible. It never hides the bar and does not read the selected sticker, matching
 * BlurItemSelectListener for the blur screen.
 */
package app.listeners;

import android.view.View;

import com.next.bean.Sticker;
import com.next.main.NE_GridActivity;
import photoframe.ImageUtils;

public final class GridSaveItemSelectListener implements Sticker.StickerListener {
    public final NE_GridActivity activity;

    public GridSaveItemSelectListener(NE_GridActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(final Sticker sticker) {
        if (this.activity.overlayView.getVisibility() == View.VISIBLE) {
            ImageUtils.setVisibilityIfChanged(this.activity.alphaSeekBar, View.VISIBLE);
        }
    }
}
