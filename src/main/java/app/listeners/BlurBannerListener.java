/*
 * Reacts to banner ad events for the blur screen, and only a failed load has an effect.
 */
package app.listeners;

import app.promo.AdManager;
import com.next.ads.BannerNE;
import com.next.main.NE_BlurActivity;

/**
 * Banner ad listener for NE_BlurActivity.
 * Shows the promo banner when the ad fails and a promo ad is available.
 */

public final class BlurBannerListener implements BannerNE.ReadyListener {

    /**
     * The activity whose bannerAd shows the fallback.
     */
    private final NE_BlurActivity blurActivity;
    
    public BlurBannerListener(NE_BlurActivity activity) {
        this.blurActivity = activity;
    }
    
    /**
     * Load and open events need no action here.
     */
    @Override
    public void onAdLoaded() {
    }
    
    @Override
    public void onAdFailed() {
        // With AdManager.schedule null, nothing is shown in place of the failed banner.
        if (AdManager.schedule != null) {
            // AdManager.schedule is filled in the background by AdManager.setCallback, so a
            // failure that comes before that load finishes shows nothing.
            blurActivity.bannerAd.showPromoBanner();
        }
    }
    
    @Override
    public void onAdOpened() {
    }
}
