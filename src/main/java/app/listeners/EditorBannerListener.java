/*
 * Reacts to banner ad events for the photo editor: a loaded ad posts a task on the base image, and
 * a failed one can fall back to the promo banner.
 */
package app.listeners;

import android.view.View;

import app.promo.AdManager;
import com.next.ads.BannerNE;
import com.next.main.PhotoEditActivity;

public final class EditorBannerListener implements BannerNE.ReadyListener {
    public final PhotoEditActivity activity;

    public EditorBannerListener(PhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        View view = activity.baseImage;
        // When baseImage is null, nothing is posted.
        if (view != null) {
            // Posting through the view runs the task on the UI thread after the work already
            // queued there.
            view.post(new TaskRunnable(1, this));
        }
    }

    @Override
    public final void onAdFailed() {
        // The promo banner is shown as a fallback only when promo data exists.
        if (AdManager.schedule != null) {
            activity.banner.showPromoBanner();
        }
    }

    /**
     * Opening the ad needs no handling.
     */
    @Override
    public final void onAdOpened() {
    }
}
