package app.ads;

import android.app.Activity;

import com.next.babyphotoframes.R;

import adcore.AdLoadError;
import adcore.AdRequest;
import interstitial.FullScreenAd;
import interstitial.FullScreenAdLoadCallback;

public final class PopupAdManager {

    public FullScreenAd ad;
    public final Activity activity;
    public PopupCloseCallback closeCallback;
    public PopupAdManager(Activity activity) {
        this.activity = activity;
    }


    public void loadAd() {
        // An empty ad unit string disables loading entirely.
        String appNumber = activity.getResources().getString(R.string.admob_popup);
        if (!appNumber.equals("")) {
            AdRequest adRequest = new AdRequest(new AdRequest.Builder());
            FullScreenAd.load(activity, appNumber, adRequest, new FullScreenAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(AdLoadError loadAdError) {
                    // A failed load also discards any ad loaded earlier.
                    ad = null;
                }

                @Override
                public void onAdLoaded(Object object) {
                    FullScreenAd rewardedAd = (FullScreenAd) object;
                    ad = rewardedAd;
                    // Attached at load time so a dismissal always clears the ad and the showing
                    // flag.
                    ad.setContentCallback(new PopupAdListener(PopupAdManager.this));
                }

            });
        }
    }

    public boolean isAdLoaded() {
        return ad != null;
    }

    /**
     * Storing the callback also shows a loaded ad at once. With no ad loaded, only the callback is
     * kept and nothing is shown.
     */
    public void setCloseCallback(PopupCloseCallback callback) {
        closeCallback = callback;
        if (ad != null) {
            ad.show(activity);
        }
    }

    public interface PopupCloseCallback {
        void onClosed();
    }
}
