/*
 * Glide listener for the base image's second load. On success it posts a layout refresh that
 * reuses ThumbnailLoadCallback; on failure it closes the wait dialog and the progress view and
 * tells the user.
 */
package com.next.main;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.internal.ads.AppHelper;
import com.next.babyphotoframes.R;

import app.listeners.LayoutRefreshRunnable;
import photoframe.DialogStyler;

/**
 * Second try of the base image (MainThreadRunner kind 4, after ThumbnailLoadCallback gave up). It
 * never retries: success lays the editor out like the first try, failure ends the wait with a
 * toast.
 */
public final class BaseImageLoadListener implements RequestListener<Bitmap> {
    public final PhotoEditActivity activity;

    public BaseImageLoadListener(PhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // Posted to the view so the refresh runs after Glide has set the bitmap.
        activity.baseImage.post(new LayoutRefreshRunnable(new ThumbnailLoadCallback(activity, null), false));
        // Returning false leaves Glide to put the bitmap into the target as usual.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // Both the wait dialog and the progress view are cleared here, since no further try
        // follows.
        DialogStyler.dismiss(activity.waitDialog);
        activity.hideProgressView();
        AppHelper.showShortToast(activity.getBaseContext(), activity.getString(R.string.getphotofail));
        // Returning false lets Glide go on to its own failure handling, such as an error drawable
        // if one is set.
        return false;
    }
}
