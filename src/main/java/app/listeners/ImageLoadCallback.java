package app.listeners;

import android.graphics.drawable.Drawable;

import imageload.ResourceListener;
import photoframe.ImageUtils;

public final class ImageLoadCallback implements ResourceListener<Drawable> {
    public final ImageLoadListener loader;

    public ImageLoadCallback(ImageLoadListener loader) {
        this.loader = loader;
    }

    @Override
    public final void onLoadFailed() {
        ImageLoadListener loader = this.loader;
        // 8 is View.GONE: the alpha slider is hidden when the overlay fails, and shown with 0
        // (View.VISIBLE) on success.
        ImageUtils.setVisibilityIfChanged(loader.holder.activity.alphaSeekBar, 8);
        // The loading indicator is hidden on both outcomes.
        loader.holder.activity.hideLoading();
    }

    @Override
    public final void onResourceReady(Drawable resource) {
        ImageLoadListener loader = this.loader;
        ImageUtils.setVisibilityIfChanged(loader.holder.activity.alphaSeekBar, 0);
        loader.holder.activity.hideLoading();
    }
}
