/*
 * Receives the result of loading an app-open ad and records it on the shared AppOpenAdManager.
 */
package com.next.main;

import android.util.Log;

import java.util.Date;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
	public final MApp.AppOpenAdManager manager;
	@Override
	public final void onAdLoaded(AppOpenAd appOpenAd) {
		manager.appOpenAd = appOpenAd;
		manager.isLoadingAd = false;
		manager.app.lastAdShownTime = (new Date()).getTime();
	}
	@Override
	public final void onAdFailedToLoad(LoadAdError loadAdError) {
		// A failed load clears only the loading flag, leaving appOpenAd as it was, and logs the
		// error message.
		manager.isLoadingAd = false;
		Log.d("AppOpenAdManager", loadAdError.getMessage());
	}

	public AppOpenLoadCallback(MApp.AppOpenAdManager manager) {
		super();
		this.manager = manager;
	}
}
