/*
 * Full-screen callbacks for PopupAdManager's interstitial. Showing sets the global isAdShowing
 * flag, and only a dismissal clears it. A dismissal or a failed show runs the manager's close
 * callback and clears its ad, so isAdLoaded returns false until loadAd succeeds again.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import config.AppConfig;

public final class PopupAdListener extends FullScreenContentCallback {
    public final PopupAdManager owner;

    public PopupAdListener(PopupAdManager owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        if (owner.closeCallback != null) {
            owner.closeCallback.onClosed();
        }
        // An interstitial is shown once, so the reference is dropped and a new ad has to be
        // loaded.
        owner.ad = null;
        AppConfig.isAdShowing = false;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // A failed show ends as a dismissal does: the caller goes on and the unusable ad is dropped.
        if (owner.closeCallback != null) {
            owner.closeCallback.onClosed();
        }
        owner.ad = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppConfig.isAdShowing = true;
    }
}
