/*
 * Glide listener that reaches the blur activity through a PhotoLoadListener and its owner. A
 * loaded drawable shows the alpha seek bar and a failed load hides it; both paths hide the
 * progress indicator.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import photoframe.ImageUtils;

public final class DrawableLoadListener implements RequestListener<Drawable> {
    public final PhotoLoadListener photoListener;
    @Override
    public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // setVisibilityIfChanged is used in both paths, so repeated callbacks with the same result
        // leave the bar as it is.
        ImageUtils.setVisibilityIfChanged(photoListener.owner.activity.alphaSeekBar, View.VISIBLE);
        photoListener.owner.activity.hideProgress();
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        ImageUtils.setVisibilityIfChanged(photoListener.owner.activity.alphaSeekBar, View.GONE);
        photoListener.owner.activity.hideProgress();
        // Returning false leaves the failure to Glide's own handling, such as any error drawable
        // set on the request.
        return false;
    }

    public DrawableLoadListener(PhotoLoadListener photoListener) {
        this.photoListener = photoListener;
    }
}
