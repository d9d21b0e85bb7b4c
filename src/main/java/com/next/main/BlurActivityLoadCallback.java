/*
 * Glide listener for an image loaded into a ZoomImageView of NE_BlurActivity. On success it makes
 * that view the activity's selected layer and plays the scale-in animation. It then brings the
 * layer UI up to date: tutorial check, unsaved status, hide-layers toggle unchecked, layer list
 * and panel shown, list refreshed. On failure it only hides the progress indicator.
 */
package com.next.main;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.next.babyphotoframes.R;

import photoframe.ImageUtils;
import views.ZoomImageView;

public final class BlurActivityLoadCallback implements RequestListener<Drawable> {
    public final NE_BlurActivity activity;
    public final ZoomImageView imageView;

    public BlurActivityLoadCallback(NE_BlurActivity activity, ZoomImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    // Called when the image has been loaded
    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                         DataSource dataSource, boolean isFirstResource) {
        activity.hideProgress();
        // The layer is stored before the animation call, which reads it back from the activity
        // field.
        activity.selectedLayer = imageView;
        activity.selectedLayer.startAnimation(AnimationUtils.loadAnimation(activity.getBaseContext(), R.anim.scale_in2));

        activity.showTutorialIfNeeded();
        activity.updateSaveStatus(false);
        activity.hideLayerToggle.setChecked(false);
        ImageUtils.setVisibilityIfChanged(activity.layerList, View.VISIBLE);
        ImageUtils.setVisibilityIfChanged(activity.layerPanel, View.VISIBLE);
        activity.layerAdapter.notifyDataSetChanged();
        activity.updateLayerToggle();
        // Returning false lets Glide go on and put the drawable into the target as usual.
        return false;
    }

    // Called when loading the image failed
    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                      boolean isFirstResource) {
        activity.hideProgress();
        // Returning false keeps Glide's normal failure handling on the target; the progress
        // indicator is hidden either way.
        return false;
    }
}
