/*
 * Sticker listener for the grid screen: each selection, whatever sticker it names, only asks the
 * activity to show its caption dialog.
 */
package app.listeners;

import com.next.bean.Sticker;
import com.next.main.NE_GridActivity;

public final class GridRefreshCallback implements Sticker.StickerListener {
    public final NE_GridActivity activity;

    public GridRefreshCallback(NE_GridActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(Sticker callback) {
        activity.showCaptionDialog();
    }
}
