package app.listeners;

import android.graphics.drawable.Drawable;

import imageload.ResourceListener;

/**
 * This callback ends the retry chain started by PhotoGlideListener. Both outcomes hide progress,
 * and neither tries again.
 */
public final class PhotoGlideCallback implements ResourceListener<Drawable> {
    public final PhotoGlideListener loader;

    public PhotoGlideCallback(PhotoGlideListener loader) {
        this.loader = loader;
    }

    @Override
    public final void onLoadFailed() {
        this.loader.holder.activity.hideProgress();
    }

    @Override
    public final void onResourceReady(Drawable resource) {
        this.loader.holder.activity.hideProgress();
    }
}
