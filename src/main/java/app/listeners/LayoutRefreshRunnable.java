/*
 * Restores the photo editor's screen for a ThumbnailLoadCallback. It dismisses the wait dialog and
 * progress view, fades out the base image, lays out the panel's views again, refreshes the layer
 * list and records the saved flag. If the paint dialog is showing, it is resized to the main
 * content. That is the base image if present, else the photo sticker, else a square of screen
 * width, each with the banner height.
 */
package app.listeners;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.ads.AdHelper;
import app.dialogs.PaintDialog;
import com.next.babyphotoframes.R;
import com.next.main.PhotoEditActivity;
import com.next.main.ThumbnailLoadCallback;
import photoframe.DialogStyler;
import photoframe.ImageUtils;

public final class LayoutRefreshRunnable implements Runnable {
    public final ThumbnailLoadCallback owner;
    public final boolean saved;
    @Override
    public final void run() {
        PhotoEditActivity activity = owner.activity;
        DialogStyler.dismiss(activity.waitDialog);
        activity.hideProgressView();
        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.fadeout);
        // The base image is gone when running out of memory dropped it; only the photo sticker
        // is left then.
        if (activity.baseImage != null)
            activity.baseImage.startAnimation(anim);
        // The layout pass runs even without a base image, so the remaining layers and overlays are
        // still placed.
        ImageUtils.layoutViews(activity.mainPanel, activity.panel, activity.baseImage, activity.layers, activity.overlayImage, activity.borderImage);
        // The refresh is skipped when no layer adapter has been set.
        if (activity.layerAdapter != null)
            activity.layerAdapter.notifyDataSetChanged();
        // saved is stored as isSaved, so true marks the editor as saved.
        activity.isSaved = saved;
        PaintDialog dlg = activity.textEditor;
        // Only a dialog that exists and is showing is resized; otherwise the dialog is left alone.
        if (dlg != null && dlg.isShowing()) {
            if (activity.baseImage != null)
                dlg.layoutPanel(activity.baseImage.getWidth(), activity.baseImage.getHeight(), activity.banner.getHeight());
            else if (activity.photoSticker != null)
                dlg.layoutPanel(activity.photoSticker.getWidth(), activity.photoSticker.getHeight(), activity.banner.getHeight());
            else
                dlg.layoutPanel(AdHelper.screenWidth, AdHelper.screenWidth, activity.banner.getHeight());
        }
    }

    public LayoutRefreshRunnable(ThumbnailLoadCallback owner, boolean saved) {
        this.owner = owner;
        this.saved = saved;
    }

}
