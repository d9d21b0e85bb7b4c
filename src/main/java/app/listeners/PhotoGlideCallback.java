/*
 * Glide listener for the second, retried frame load on the blur screen. It hides progress on
 * success and on failure and starts no further attempt. It returns false, so Glide applies the
 * resource or error to the target as usual.
 */
package app.listeners;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class PhotoGlideCallback implements RequestListener<Drawable> {
    public final PhotoGlideListener loader;

    public PhotoGlideCallback(PhotoGlideListener loader) {
        this.loader = loader;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Failure ends the load chain here: progress is hidden and no further request is made.
        this.loader.holder.activity.hideProgress();
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.loader.holder.activity.hideProgress();
        return false;
    }
}
