package com.next.main;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.AnimationUtils;

import com.next.babyphotoframes.R;
import com.next.bean.NE_Photo;

import app.listeners.BlurPhotoLoadTask;
import photoframe.ImageUtils;
import views.ZoomImageView;

/**
 * On success, selects the layer like the other blur callbacks. On failure, posts BlurPhotoLoadTask
 * with the same photo and view.
 */
public final class PhotoBlurLoadCallback implements l3.f<Drawable> {
    public final NE_BlurActivity activity;
    public final NE_Photo photo;
    public final ZoomImageView imageView;

    public PhotoBlurLoadCallback(NE_BlurActivity activity, NE_Photo photo, ZoomImageView imageView) {
        this.activity = activity;
        this.photo = photo;
        this.imageView = imageView;
    }

    // Called when the image has been loaded
    @Override
    public final void b(Drawable resource) {
        NE_BlurActivity activity = this.activity;
        activity.hideProgress();
        activity.selectedLayer = imageView;
        activity.selectedLayer.startAnimation(AnimationUtils.loadAnimation(activity.getBaseContext(), R.anim.scale_in2));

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
        // Posting to the main looper runs the task on the UI thread whatever thread called this.
        // Progress is left shown here.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new BlurPhotoLoadTask(this, photo, imageView));
    }
}
