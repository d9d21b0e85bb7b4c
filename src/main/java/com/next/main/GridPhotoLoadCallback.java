/*
 * Glide listener for a photo loaded into a ZoomImageView of NE_GridActivity; it keeps the photo so
 * that a failed load can be handed to a follow-up task. Success selects and animates the view,
 * marks the work unsaved, runs the tutorial check, and refreshes the layer toggle, list, panel and
 * adapter. Failure posts a PhotoLoadTask, built from this listener, the photo and the view, to the
 * main thread. It does not hide the progress indicator itself.
 */
package com.next.main;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.next.babyphotoframes.R;
import com.next.bean.NE_Photo;

import app.listeners.PhotoLoadTask;
import photoframe.ImageUtils;
import views.ZoomImageView;

public final class GridPhotoLoadCallback implements RequestListener<Drawable> {
    public final NE_GridActivity activity;
    public final NE_Photo photo;
    public final ZoomImageView imageView;

    public GridPhotoLoadCallback(NE_GridActivity activity, NE_Photo photo, ZoomImageView imageView) {
        this.activity = activity;
        this.photo = photo;
        this.imageView = imageView;
    }

    // Called when the image has been loaded
    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        activity.hideProgress();
        activity.selectedView = imageView;
        activity.selectedView.startAnimation(AnimationUtils.loadAnimation(activity.getBaseContext(), R.anim.scale_in2));

        activity.updateSaveStatus(false);
        activity.showTutorialIfNeeded();
        activity.hideLayerToggle.setChecked(false);
        ImageUtils.setVisibilityIfChanged(activity.layerList, View.VISIBLE);
        ImageUtils.setVisibilityIfChanged(activity.panel, View.VISIBLE);
        activity.layerAdapter.notifyDataSetChanged();
        activity.updateToggleVisibility();
        return false;
    }

    // Called when loading the image failed
    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Posting makes the task run on the main thread after this callback has returned, not
        // inside Glide's failure path.
        new Handler(Looper.getMainLooper()).post(new PhotoLoadTask(this, photo, imageView));
        return false;
    }
}
