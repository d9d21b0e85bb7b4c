/*
 * Sticker listener for the blur screen: each selection, whatever sticker it names, only asks the
 * activity to show its caption dialog.
 */
package app.listeners;

import com.next.bean.Sticker;
import com.next.main.NE_BlurActivity;

public final class BlurRefreshCallback implements Sticker.StickerListener {
    public final NE_BlurActivity activity;

    public BlurRefreshCallback(NE_BlurActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(Sticker callback) {
        activity.showCaptionDialog();
    }
}
