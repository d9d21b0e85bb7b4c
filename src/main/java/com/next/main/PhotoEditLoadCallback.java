/*
 * Glide listener for a layer image in the photo editor. Once the image is in, it selects that
 * layer, refreshes the layer list, plays a scale-in animation and marks the picture unsaved.
 */
package com.next.main;

import android.graphics.drawable.Drawable;
import android.view.animation.AnimationUtils;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.next.babyphotoframes.R;

import views.ZoomImageView;

/**
 * PhotoEditActivity's twin of GridActivityLoadCallback, for a text-art layer added by
 * SecondaryPhotoListener.onTextClicked and for the second try of a photo layer (LoadImageTask
 * mode 1): success selects the new layer, failure only hides progress, with no further retry.
 */
public final class PhotoEditLoadCallback implements RequestListener<Drawable> {
    public final PhotoEditActivity activity;
    public final ZoomImageView imageView;

    public PhotoEditLoadCallback(PhotoEditActivity activity, ZoomImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        activity.hideProgressView();
        // Selection is set before the adapter is notified, so the refresh sees the new layer as
        // selectedSticker.
        activity.selectedSticker = imageView;
        // The layer list may not exist yet, in which case only the selection changes.
        if (activity.layerAdapter != null) {
            activity.layerAdapter.notifyDataSetChanged();
        }
        imageView.startAnimation(AnimationUtils.loadAnimation(activity.getBaseContext(), R.anim.scale_in2));
        // A new layer counts as an unsaved change.
        activity.isSaved = false;
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Failure leaves the empty view in place and selects nothing.
        activity.hideProgressView();
        return false;
    }
}
