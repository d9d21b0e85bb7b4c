package app.listeners;

import android.graphics.drawable.Drawable;

import app.images.ImageLoadListener;
import photoframe.ImageUtils;

/**
 * Both outcomes hide the progress; only success shows the alpha seek bar (0 is VISIBLE, 8 is
 * GONE).
 */
public final class DrawableLoadListener implements ImageLoadListener<Drawable> {
    public final PhotoLoadListener photoListener;
    @Override
    public final void onSuccess(Drawable drawable) {
        ImageUtils.setVisibilityIfChanged(photoListener.owner.activity.alphaSeekBar, 0);
        photoListener.owner.activity.hideProgress();
    }

    @Override
    public final void onFailure() {
        ImageUtils.setVisibilityIfChanged(photoListener.owner.activity.alphaSeekBar, 8);
        photoListener.owner.activity.hideProgress();
    }

    public DrawableLoadListener(PhotoLoadListener photoListener) {
        this.photoListener = photoListener;
    }
}
