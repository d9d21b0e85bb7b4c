/*
 * A Glide result listener for an overlay request. It ends the loading state on the activity,
 * reached through postListener.secondaryPhotoListener, whether the load succeeds or fails.
 */
package app.listeners;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import android.graphics.drawable.Drawable;
import android.view.View;

import photoframe.ImageUtils;

/**
 * Both callbacks hide progress. They differ only in alphaSeekBar: onLoadFailed sets it to GONE (8), and onResourceReady
 * sets it to VISIBLE (0).
 */
public final class OverlayLoadListener implements RequestListener<Drawable> {

    /**
     * Used only to reach the activity; this listener keeps no state of its own.
     */
    public final ViewerPostListener postListener;

    public OverlayLoadListener(ViewerPostListener postListener) {
        this.postListener = postListener;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        ImageUtils.setVisibilityIfChanged(this.postListener.secondaryPhotoListener.activity.alphaSeekBar, View.GONE);
        this.postListener.secondaryPhotoListener.activity.hideProgressView();
        // Returning false lets Glide go on to its usual failure handling for the target.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        ImageUtils.setVisibilityIfChanged(this.postListener.secondaryPhotoListener.activity.alphaSeekBar, View.VISIBLE);
        this.postListener.secondaryPhotoListener.activity.hideProgressView();
        // Returning false lets Glide put the drawable into the target itself.
        return false;
    }
}
