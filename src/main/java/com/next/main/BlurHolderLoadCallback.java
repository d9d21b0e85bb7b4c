package com.next.main;

import android.graphics.drawable.Drawable;
import android.view.animation.AnimationUtils;

import com.next.babyphotoframes.R;

import photoframe.ImageUtils;
import views.ZoomImageView;

/**
 * Same success steps as BlurActivityLoadCallback, but the activity is reached through a
 * PhotoBlurLoadCallback holder.
 */
public final class BlurHolderLoadCallback implements l3.f<Drawable> {
    public final PhotoBlurLoadCallback holder;
    public final ZoomImageView imageView;

    public BlurHolderLoadCallback(PhotoBlurLoadCallback holder, ZoomImageView imageView) {
        this.holder = holder;
        this.imageView = imageView;
    }

    // Called when the image has been loaded
    @Override
    public final void b(Drawable resource) {
        PhotoBlurLoadCallback holderLoadCallback = holder;
        holderLoadCallback.activity.hideProgress();
        NE_BlurActivity activity = holderLoadCallback.activity;
        activity.selectedLayer = imageView;
        activity.selectedLayer.startAnimation(AnimationUtils.loadAnimation(activity.getBaseContext(), R.anim.scale_in2));

        // Here the caption is hidden before the tutorial check.
        activity.setCaptionVisible(false);
        activity.showTutorialIfNeeded();
        activity.hideLayerToggle.setChecked(false);
        ImageUtils.setVisibilityIfChanged(activity.layerList, 0);
        ImageUtils.setVisibilityIfChanged(activity.layerPanel, 0);
        activity.layerAdapter.notifyDataSetChanged();
        activity.updateLayerToggle();
    }

    // Called when loading the image failed
    @Override
    public final void a() {
        PhotoBlurLoadCallback holderLoadCallback = holder;
        // A failure only hides progress; this path posts no further load.
        holderLoadCallback.activity.hideProgress();
    }
}
