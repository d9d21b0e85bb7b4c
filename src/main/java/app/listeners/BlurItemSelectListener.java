/*
 * When a blur-screen item is selected and the overlay view is visible, makes the alpha seek bar
 * visible too. With the overlay hidden, nothing changes, and the selected item itself is not read.
 */
package app.listeners;

import android.view.View;

import com.next.bean.Sticker;
import com.next.main.NE_BlurActivity;
import photoframe.ImageUtils;

public final class BlurItemSelectListener implements Sticker.StickerListener {
    public final NE_BlurActivity activity;

    public BlurItemSelectListener(NE_BlurActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(final Sticker item) {
        if (this.activity.overlayView.getVisibility() == View.VISIBLE) {
            ImageUtils.setVisibilityIfChanged(this.activity.alphaSeekBar, View.VISIBLE);
        }
    }
}
