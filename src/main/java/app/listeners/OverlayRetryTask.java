/*
 * Retry task that loads a photo's full frame image into the overlay view of the activity behind an
 * ImageLoadListener.
 */
package app.listeners;

import android.util.Log;

import com.next.bean.NE_Photo;

public final class OverlayRetryTask implements Runnable {
    /**
     * The first loader, which leads to the PhotoListener and so to the target activity.
     */
    public final ImageLoadListener loader;
    public final NE_Photo photo;

    public OverlayRetryTask(ImageLoadListener loader, NE_Photo photo) {
        this.loader = loader;
        this.photo = photo;
    }

    /**
     * This is the second attempt after ImageLoadListener's load fails. It uses ImageLoadCallback,
     * which never posts a retry, so the retries stop here.
     */
    @Override
    public final void run() {
        ImageLoadListener loader = this.loader;
        NE_Photo photo = this.photo;
        Log.e("AAA", "Load sever 2 : " + photo.getFullFrameUrl());
        PhotoListener holder = loader.holder;
        // Glide.with on the application context ties the request to the app's lifecycle, so it is
        // not cancelled when the activity stops.
        com.bumptech.glide.Glide.with(holder.activity.getApplicationContext())
                .load(photo.getFullFrameUrl()).listener(new ImageLoadCallback(loader)).into(holder.activity.overlayView);
    }
}
