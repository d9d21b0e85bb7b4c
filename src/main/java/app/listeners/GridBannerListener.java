/*
 * Reacts to the grid screen's banner ad; only a failure does anything, showing the promo banner
 * when a schedule exists.
 */
package app.listeners;

import app.promo.AdManager;
import com.next.ads.BannerNE;
import com.next.main.NE_GridActivity;

public final class GridBannerListener implements BannerNE.ReadyListener {
    /**
     * The activity whose bannerAd shows the fallback.
     */
    public final NE_GridActivity activity;

    public GridBannerListener(NE_GridActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailed() {
        // The promo banner is the fallback only when AdManager has a schedule. Otherwise the
        // failure is ignored.
        if (AdManager.schedule != null) {
            this.activity.bannerAd.showPromoBanner();
        }
    }

    /**
     * Load and open events need no handling here.
     */
    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdOpened() {
    }
}
