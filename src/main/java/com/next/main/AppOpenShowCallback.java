package com.next.main;

import android.app.Activity;
import android.util.Log;

import adsapi.AdFailure;

import fullscreen.FullscreenCallback;

/**
 * Show callback for the app-open ad. Dismissal and show failure both drop the ad, clear
 * isShowingAd and request a fresh ad.
 */
public final class AppOpenShowCallback extends FullscreenCallback {
	public final MApp.AppOpenAdManager manager;
	public final Activity activity;
	@Override
	public final void onDismissed() {
		manager.appOpenAd = null;
		manager.isShowingAd = false;
		Log.d("AppOpenAdManager", "Ad dismissed fullscreen content.");
		manager.loadAd(activity);
	}

	@Override
	public final void onShowFailed(AdFailure adError) {
		manager.appOpenAd = null;
		manager.isShowingAd = false;
		Log.d("AppOpenAdManager", adError.message);
		manager.loadAd(activity);
	}

	@Override
	public final void onShown () {
		Log.d("AppOpenAdManager", "Ad showed fullscreen content.");
	}
	public AppOpenShowCallback(MApp.AppOpenAdManager manager, Activity activity) {
		super();
		this.manager = manager;
		this.activity = activity;
	}

}
