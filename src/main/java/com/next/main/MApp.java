package com.next.main;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.ads.AppHelper;
import com.next.babyphotoframes.R;
import com.next.bean.MyObjectBox;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.exception.FileCorruptException;

import java.util.Date;

import config.AppConfig;

/**
 * Application that opens the object store, remembers the foreground activity and shows an app-open
 * ad whenever onMoveToForeground fires on ON_START.
 */
public class MApp extends MultiDexApplication implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public AppOpenAdManager appOpenAdManager;
    public long lastAdShownTime = 0;
    public Activity currentActivity;


    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // While an ad is on screen the activity it opens is not recorded, so currentActivity keeps
        // pointing at the user's own screen.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onCreate() {
        // appOpenAdManager is assigned only at the end of this method. onActivityStarted and
        // onMoveToForeground dereference it, so nothing earlier here may cause either to run.
        super.onCreate();
        MultiDex.install(this);

        // The store is built for the NE_Photo entity by ObjectBox's generated builder.
        BoxStoreBuilder store = MyObjectBox.builder();
        // A missing context or a failing getApplicationContext call stops onCreate with an
        // exception rather than opening the store without one.
        store.androidContext(getApplicationContext());
        // A corrupt file is retried once from the previous commit, as the log says. A second
        // failure inside the catch propagates. Any other exception is printed and leaves AppHelper.boxStore
        // unassigned.
        try {
            AppHelper.boxStore = store.build();
        } catch (FileCorruptException e) {
            Log.w("", "File corrupt, trying previous data snapshot...", e);
            store.usePreviousCommit();
            AppHelper.boxStore = store.build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        appOpenAdManager = new AppOpenAdManager();
        registerActivityLifecycleCallbacks(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // currentActivity is still null if no activity has started yet.
        appOpenAdManager.showAdIfAvailable(currentActivity);
    }

    /**
     * Holds at most one loaded app-open ad plus the loading and showing flags. isShowingAd also
     * decides whether MApp updates currentActivity.
     */
    public final class AppOpenAdManager {
        /** The application that owns this manager. */
        public final MApp app = MApp.this;
        /**
         * A boolean to keep track of if the app open ad is currently being shown.
         */
        public boolean isShowingAd = false;
        /**
         * A boolean to keep track of if the app open ad is in the process of loading.
         */
        public boolean isLoadingAd = false;
        /**
         * The app open ad.
         */
        public AppOpenAd appOpenAd = null;

        /**
         * Request an ad.
         */
        public final void loadAd(ContextWrapper context) {
            // At most one load is in flight, and there is no reload while an unexpired ad is held.
            if (isLoadingAd || isAdAvailable()) {
                return;
            }

            String adUnitId = MApp.this.getString(R.string.admob_openad);
            // Set before the load starts; nothing in this method clears it.
            isLoadingAd = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            AppOpenLoadCallback loadCallback = new AppOpenLoadCallback(this);
            AppOpenAd.load(context, adUnitId, adRequest, loadCallback);
        }

        /**
         * Check if the ad exists and can be shown.
         */
        public final boolean isAdAvailable() {
            if (appOpenAd == null) {
                return false;
            }
            // Expiry is measured from lastAdShownTime, not from load time. Whole hours are
            // counted, so 3 h 59 min (14,340,000 ms) gives 3 and the ad still counts as available.
            // While lastAdShownTime is 0 the difference spans the whole epoch, so every loaded ad
            // counts as expired.
            long dateDifference = (new Date()).getTime() - lastAdShownTime;
            long numMilliSecondsPerHour = 3600000;
            long numHours = dateDifference / numMilliSecondsPerHour;
            boolean expired = numHours >= 4;
            return !expired;
        }

        /**
         * Shows the ad.
         */
        public final void showAdIfAvailable(final Activity activity) {
            // With noAds set, ads are neither shown nor loaded from here.
            if (AppConfig.noAds) return;
            // If the app open ad is already showing, do not show the ad again.
            if (isShowingAd) {
                Log.d("AppOpenAdManager", "The app open ad is already showing.");
                return;
            }
            // If the app open ad is not available yet, load the ad.
            if (!isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                loadAd(MApp.this);
                // The freshly requested ad is never shown in this same call.
                return;
            }
            // The callback is attached and isShowingAd is set before showing, so a start event
            // during the show sees the flag.
            appOpenAd.setFullScreenContentCallback(new AppOpenShowCallback(this, activity));
            isShowingAd = true;
            appOpenAd.show(activity);
        }
    }
}
