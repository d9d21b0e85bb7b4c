// Stand-in for Google Mobile Ads (play-services-ads), not served here: rewarded.RewardedAd.
// Every load ends, asynchronously on the main looper, in onAdFailedToLoad with a "no fill" error,
// so a rewarded ad never rewards. Only a test may change that, with fillNextLoadForTesting(): the
// next load then hands out one ad whose show() reports shown, grants one reward, then dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public abstract class RewardedAd {
    private static boolean fillNextLoad;

    /** For tests only: the next load succeeds with an ad that grants one reward when shown. */
    public static void fillNextLoadForTesting() {
        fillNextLoad = true;
    }

    public static void load(Context context, final String adUnitId, AdRequest adRequest,
                            final RewardedAdLoadCallback loadCallback) {
        final boolean fill = fillNextLoad;
        fillNextLoad = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    loadCallback.onAdLoaded(new TestRewardedAd(adUnitId));
                } else {
                    loadCallback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.",
                            MobileAds.ERROR_DOMAIN));
                }
            }
        });
    }

    public abstract String getAdUnitId();

    public abstract RewardItem getRewardItem();

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);

    private static final class TestRewardedAd extends RewardedAd {
        private final String adUnitId;
        private FullScreenContentCallback callback;
        private final RewardItem reward = new RewardItem() {
            @Override
            public int getAmount() {
                return 1;
            }

            @Override
            public String getType() {
                return "reward";
            }
        };

        TestRewardedAd(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @Override
        public String getAdUnitId() {
            return adUnitId;
        }

        @Override
        public RewardItem getRewardItem() {
            return reward;
        }

        @Override
        public FullScreenContentCallback getFullScreenContentCallback() {
            return callback;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity, final OnUserEarnedRewardListener listener) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    FullScreenContentCallback cb = callback;
                    if (cb != null) cb.onAdShowedFullScreenContent();
                    if (listener != null) listener.onUserEarnedReward(reward);
                    if (cb != null) cb.onAdDismissedFullScreenContent();
                }
            });
        }
    }
}
