/*
 * Retries the editor's overlay image from the full-frame URL after the first load failed. The
 * activity is reached through the listener chain, from ViewerPostListener to its secondary
 * listener, and the image goes into overlayImage.
 */
package tasks;

import android.util.Log;

import com.bumptech.glide.Glide;
import com.next.bean.NE_Photo;
import com.next.main.PhotoEditActivity;

import app.listeners.OverlayLoadListener;
import app.listeners.ViewerPostListener;

/**
 * Second try of PhotoEditActivity's effect overlay after ViewerPostListener's load failed: loads
 * the full-frame URL with OverlayLoadListener, which never retries, so the retries stop here.
 */
public final class LoadFailedTask implements Runnable {
    public final ViewerPostListener listener;
    public final int kind;
    public final NE_Photo photo;

    public LoadFailedTask(ViewerPostListener listener, int kind, NE_Photo photo) {
        this.listener = listener;
        this.kind = kind;
        this.photo = photo;
    }

    @Override
    public final void run() {
        Log.e("AAA", "Load sever 2 : " + photo.getFullFrameUrl());
        PhotoEditActivity activity = listener.secondaryPhotoListener.activity;
        // Using the application context keeps the request from being cancelled with the activity's
        // lifecycle. OverlayLoadListener ends the chain, so a second failure schedules no further
        // task.
        Glide.with(activity.getApplicationContext()).load(photo.getFullFrameUrl())
                .listener(new OverlayLoadListener(listener)).into(activity.overlayImage);
    }
}
