package app.ads;

import adcallback.ContentCallback;
import adcore.AdError;
import app.config.AppConfig;

public final class PopupAdListener extends ContentCallback {
    public final PopupAdManager owner;

    public PopupAdListener(PopupAdManager popupAdOwner) {
        super();
        owner = popupAdOwner;
    }

    @Override
    public void onDismissed() {
        // Notify first, then drop the ad so isAdLoaded() is false until the next successful load.
        if (owner.closeCallback != null) {
            owner.closeCallback.onClosed();
        }
        owner.ad = null;
        AppConfig.isAdShowing = false;
    }

    @Override
    public void onFailedToShow(AdError error) {
    }

    @Override
    public void onShown() {
        // isAdShowing stays true from onShown until onDismissed; a failed show leaves it
        // unchanged.
        AppConfig.isAdShowing = true;
    }
}
