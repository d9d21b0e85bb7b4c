/*
 * Glide result listener tied to an ImageLoadListener. It hides the activity's progress indicator
 * on both outcomes, hides the alpha slider on failure and shows it on success. Both methods return
 * false, so Glide still applies the resource or error to the target itself.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import photoframe.ImageUtils;

public final class ImageLoadCallback implements RequestListener<Drawable> {
    public final ImageLoadListener loader;

    public ImageLoadCallback(ImageLoadListener loader) {
        this.loader = loader;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // The alpha slider is hidden when the overlay fails, and shown on success.
        ImageUtils.setVisibilityIfChanged(loader.holder.activity.alphaSeekBar, View.GONE);
        // Progress is hidden on failure too, so the indicator never stays on after the last
        // attempt.
        loader.holder.activity.hideProgress();
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Showing the slider only here means it appears only once an image has actually loaded.
        ImageUtils.setVisibilityIfChanged(loader.holder.activity.alphaSeekBar, View.VISIBLE);
        loader.holder.activity.hideProgress();
        return false;
    }
}
