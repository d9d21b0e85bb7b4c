/*
 * Sticker listener for the grid screen that opens the paint dialog. It creates one PaintDialog on
 * first use and reuses it afterwards, shows it, and then lays out its panel with the banner ad's
 * height.
 */
package app.listeners;

import com.next.bean.Sticker;
import com.next.main.NE_GridActivity;

import app.ads.AdHelper;
import app.dialogs.PaintDialog;

public final class GridMenuCallback implements Sticker.StickerListener {
    public final NE_GridActivity activity;

    public GridMenuCallback(NE_GridActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(Sticker callback) {
        if (activity.paintDialog == null) {
            activity.paintDialog = new PaintDialog(activity, new GridImageLoadCallback(this));
        }
        activity.paintDialog.show();

        if (activity.mainPanel != null) {
            activity.paintDialog.layoutPanel(activity.mainPanel.getWidth(), activity.mainPanel.getHeight(), activity.bannerAd.getHeight());
        } else {
            // Without a main panel, a square of screen width is used; for example, 1080 gives 1080
            // by 1080.
            activity.paintDialog.layoutPanel(AdHelper.screenWidth, AdHelper.screenWidth, activity.bannerAd.getHeight());
        }
    }

}
