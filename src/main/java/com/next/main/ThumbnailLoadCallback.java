/*
 * Glide bitmap listener that puts a loaded image into PhotoEditActivity's base image only when it
 * is wide enough. A bitmap over 400 pixels wide is set on that view, followed by a
 * LayoutRefreshRunnable queued on the same view. A narrower bitmap or a failed load both post the
 * same MainThreadRunner, with the photo, to the main thread.
 */
package com.next.main;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.next.bean.NE_Photo;

import app.listeners.LayoutRefreshRunnable;
import app.listeners.MainThreadRunner;

public final class ThumbnailLoadCallback implements RequestListener<Bitmap> {
    public final PhotoEditActivity activity;
    public final NE_Photo photo;
    /**
     * Set to false by the only constructor and passed on to LayoutRefreshRunnable.
     */
    public final boolean fullSize;

    public ThumbnailLoadCallback(PhotoEditActivity activity, NE_Photo photo) {
        this.activity = activity;
        this.photo = photo;
        this.fullSize = false;
    }

    // Called when the bitmap has been loaded; small bitmaps are handled like a failed load
    @Override
    public final boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                         DataSource dataSource, boolean isFirstResource) {
        // Example: a bitmap 401 pixels wide is shown, while one 400 wide is handled like a
        // failure.
        if (resource.getWidth() > 400) {
            activity.baseImage.setImageBitmap(resource);
            activity.baseImage.post(new LayoutRefreshRunnable(this, fullSize));
        } else {
            new Handler(Looper.getMainLooper()).post(new MainThreadRunner(activity, 4, photo));
        }
        return false;
    }


    // Called when loading the bitmap failed
    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target,
                                      boolean isFirstResource) {
        new Handler(Looper.getMainLooper()).post(new MainThreadRunner(activity, 4, photo));
        return false;
     }
}
