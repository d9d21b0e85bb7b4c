/*
 * Glide listener with the same success handling as the blur activity's direct load listener, but
 * it reaches NE_BlurActivity through the PhotoBlurLoadCallback it is built with. When the drawable
 * arrives, the given ZoomImageView becomes the selected layer and is animated in. The work is
 * marked unsaved, the tutorial check runs, and the layer toggle, list and panel are reset and
 * refreshed. A failed load only hides the progress indicator.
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

public final class BlurHolderLoadCallback implements RequestListener<Drawable> {
    public final PhotoBlurLoadCallback holder;
    public final ZoomImageView imageView;

    public BlurHolderLoadCallback(PhotoBlurLoadCallback holder, ZoomImageView imageView) {
        this.holder = holder;
        this.imageView = imageView;
    }

    // Called when the image has been loaded
    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                         DataSource dataSource, boolean isFirstResource) {
        holder.activity.hideProgress();
        // Only the activity is taken from the holder; its photo and view are not read here.
        NE_BlurActivity activity = holder.activity;
        activity.selectedLayer = imageView;
        activity.selectedLayer.startAnimation(AnimationUtils.loadAnimation(activity.getBaseContext(), R.anim.scale_in2));

        // Here the work is marked unsaved (its "not saved" hint shown) before the tutorial check.
        activity.updateSaveStatus(false);
        activity.showTutorialIfNeeded();
        activity.hideLayerToggle.setChecked(false);
        ImageUtils.setVisibilityIfChanged(activity.layerList, View.VISIBLE);
        ImageUtils.setVisibilityIfChanged(activity.layerPanel, View.VISIBLE);
        activity.layerAdapter.notifyDataSetChanged();
        activity.updateLayerToggle();
        // False leaves Glide to set the drawable on the target itself.
        return false;
    }

    // Called when loading the image failed
    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                      boolean isFirstResource) {
        holder.activity.hideProgress();
        return false;
    }
}
