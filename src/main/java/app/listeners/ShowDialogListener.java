/*
 * Opens the paint dialog when a sticker is selected, creating it only once with a
 * BitmapAddListener, then sizes its panel from the activity's main panel and banner height.
 */
package app.listeners;

import android.view.View;

import app.ads.AdHelper;
import app.dialogs.PaintDialog;

import com.next.bean.Sticker;
import com.next.main.NE_BlurActivity;

public final class ShowDialogListener implements Sticker.StickerListener {

    public final NE_BlurActivity activity;

    public ShowDialogListener(NE_BlurActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(Sticker sticker) {
        if (activity.paintDialog == null) {
            activity.paintDialog = new app.dialogs.PaintDialog(activity, new BitmapAddListener(this));
        }
        activity.paintDialog.show();
        View view = activity.mainPanel;
        // Without a main panel the dialog gets a square of screenWidth on each side; bannerAd must
        // exist on both paths.
        if (view == null) {
            PaintDialog dialog = activity.paintDialog;
            int width = AdHelper.screenWidth;
            dialog.layoutPanel(width, width, activity.bannerAd.getHeight());
            return;
        }
        activity.paintDialog.layoutPanel(view.getWidth(), activity.mainPanel.getHeight(), activity.bannerAd.getHeight());
    }
}
