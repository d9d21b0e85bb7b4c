/*
 * A Glide listener that ends the progress state on the photo listener's activity once a thumbnail
 * request finishes, whether it succeeds or fails.
 */
package app.listeners;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import android.graphics.drawable.Drawable;

/**
 * Both callbacks do the same thing: they call hideProgress on the activity reached through
 * postListener.photoListener.
 */
public final class ThumbnailLoadListener implements RequestListener<Drawable> {

    /**
     * Used only to reach photoListener.activity.
     */
    public final ThumbnailPostListener postListener;

    public ThumbnailLoadListener(ThumbnailPostListener postListener) {
        this.postListener = postListener;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        this.postListener.photoListener.activity.hideProgress();
        // Returning false lets Glide apply its usual failure handling to the target.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.postListener.photoListener.activity.hideProgress();
        // Returning false lets Glide put the drawable into the target itself.
        return false;
    }
}
