package com.next.main;

import android.graphics.drawable.Drawable;
import android.view.animation.AnimationUtils;

import com.next.babyphotoframes.R;

import photoframe.ImageUtils;
import views.ZoomImageView;

/**
 * Grid success path holding the activity directly. Here the tutorial check runs before
 * updateSaveStatus(false).
 */
public final class GridActivityLoadCallback implements l3.f<Drawable> {
    public final NE_GridActivity activity;
    public final ZoomImageView imageView;

    public GridActivityLoadCallback(NE_GridActivity activity, ZoomImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    // Called when the image has been loaded
    @Override
    public final void b(Drawable resource) {
        NE_GridActivity activity = this.activity;
        activity.hideProgress();
        activity.selectedView = imageView;
        activity.selectedView.startAnimation(AnimationUtils.loadAnimation(activity.getBaseContext(), R.anim.scale_in2));

        activity.showTutorialIfNeeded();
        activity.updateSaveStatus(false);

        activity.hideLayerToggle.setChecked(false);
        ImageUtils.setVisibilityIfChanged(activity.layerList, 0);
        ImageUtils.setVisibilityIfChanged(activity.panel, 0);
        activity.layerAdapter.notifyDataSetChanged();
        activity.updateToggleVisibility();
    }

    // Called when loading the image failed
    @Override
    public final void a() {
        // A failure only hides progress; nothing is retried.
        activity.hideProgress();
    }
}
