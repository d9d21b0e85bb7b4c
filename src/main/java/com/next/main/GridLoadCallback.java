/*
 * Glide listener that handles a load for NE_GridActivity through the GridPhotoLoadCallback it
 * holds, taking only that holder's activity. On success the given view becomes the selected view
 * and is animated in. The work is marked unsaved before the tutorial check, and the layer toggle,
 * list, panel and adapter are then updated. On failure it hides the progress indicator and nothing
 * else.
 */
package com.next.main;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.next.babyphotoframes.R;

import photoframe.ImageUtils;
import views.ZoomImageView;

public final class GridLoadCallback implements RequestListener<Drawable> {
    public final GridPhotoLoadCallback holder;
    public final ZoomImageView imageView;

    public GridLoadCallback(GridPhotoLoadCallback holder, ZoomImageView imageView) {
        this.holder = holder;
        this.imageView = imageView;
    }

    // Called when the image has been loaded
    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.activity.hideProgress();
        // The holder serves only as the route to the activity; its photo and view are not read.
        NE_GridActivity activity = holder.activity;
        activity.selectedView = imageView;
        activity.selectedView.startAnimation(AnimationUtils.loadAnimation(activity.getBaseContext(), R.anim.scale_in2));

        activity.updateSaveStatus(false);
        activity.showTutorialIfNeeded();
        activity.hideLayerToggle.setChecked(false);
        ImageUtils.setVisibilityIfChanged(activity.layerList, View.VISIBLE);
        ImageUtils.setVisibilityIfChanged(activity.panel, View.VISIBLE);
        activity.layerAdapter.notifyDataSetChanged();
        activity.updateToggleVisibility();
        // Returning false keeps Glide's normal handling of the target.
        return false;
    }

    // Called when loading the image failed
    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        holder.activity.hideProgress();
        return false;
    }
}
