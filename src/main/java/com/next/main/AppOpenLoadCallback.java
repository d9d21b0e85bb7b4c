package com.next.main;

import android.util.Log;

import java.util.Date;

import adsapi.AdLoadError;

import appopen.OpenAd;

/**
 * Load callback for the app-open ad. isLoadingAd is cleared on both success and failure.
 */
public final class AppOpenLoadCallback extends OpenAd.LoadCallback {
	public final MApp.AppOpenAdManager manager;
	@Override
	public final void onLoaded(Object appOpenAd) {
		manager.appOpenAd = (OpenAd) appOpenAd;
		manager.isLoadingAd = false;
		long time = (new Date()).getTime();
		// lastAdShownTime receives the moment the ad finished loading.
		manager.app.lastAdShownTime = time;
	}
	@Override
	public final void onLoadFailed(AdLoadError loadAdError) {
		manager.isLoadingAd = false;
		Log.d("AppOpenAdManager", loadAdError.message);
	}

	public AppOpenLoadCallback(MApp.AppOpenAdManager manager) {
		super();
		this.manager = manager;
	}
}
