/*
 * Handles the full-screen events of an app-open ad that AppOpenAdManager is showing.
 */
package com.next.main;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenShowCallback extends FullScreenContentCallback {
	public final MApp.AppOpenAdManager manager;
	public final Activity activity;
	@Override
	public final void onAdDismissedFullScreenContent() {
		manager.appOpenAd = null;
		manager.isShowingAd = false;
		Log.d("AppOpenAdManager", "Ad dismissed fullscreen content.");
		manager.loadAd(activity);
	}

	@Override
	public final void onAdFailedToShowFullScreenContent(AdError adError) {
		manager.appOpenAd = null;
		manager.isShowingAd = false;
		Log.d("AppOpenAdManager", adError.getMessage());
		manager.loadAd(activity);
	}

	@Override
	public final void onAdShowedFullScreenContent () {
		Log.d("AppOpenAdManager", "Ad showed fullscreen content.");
	}
	public AppOpenShowCallback(MApp.AppOpenAdManager manager, Activity activity) {
		super();
		this.manager = manager;
		this.activity = activity;
	}

}
