/*
 * Loads one interstitial for the popup ad unit and shows it when a close callback is set. loadAd
 * fills ad asynchronously. setCloseCallback stores the callback and shows the ad only if one is
 * present. PopupAdListener later runs the callback and clears ad. With no ad loaded, nothing ever
 * calls the stored callback, so a caller that depends on it should check isAdLoaded first.
 */
package app.ads;

import android.app.Activity;

import com.next.babyphotoframes.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class PopupAdManager {

    public InterstitialAd ad;
    public final Activity activity;
    public PopupCloseCallback closeCallback;
    public PopupAdManager(Activity activity) {
        this.activity = activity;
    }


    public void loadAd() {
        String adUnitId = activity.getResources().getString(R.string.admob_popup);
        // An empty ad unit string turns loading off, and ad stays null.
        if (!adUnitId.equals("")) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(activity, adUnitId, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    ad = null;
                }

                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    ad = interstitialAd;
                    // The listener holds this manager, so dismissal or a failed show can clear
                    // this same ad field.
                    ad.setFullScreenContentCallback(new PopupAdListener(PopupAdManager.this));
                }

            });
        }
    }

    public boolean isAdLoaded() {
        return ad != null;
    }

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
