package app.listeners;

import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.next.bean.NE_Photo;
import com.next.main.BlurHolderLoadCallback;
import com.next.main.NE_BlurActivity;
import com.next.main.PhotoBlurLoadCallback;
import views.ZoomImageView;

public final class BlurPhotoLoadTask implements Runnable {
    public final PhotoBlurLoadCallback owner;
    public final NE_Photo photo;
    public final ZoomImageView view;

    public BlurPhotoLoadTask(PhotoBlurLoadCallback photoBlurLoadCallback, NE_Photo nE_Photo, ZoomImageView zoomImageView) {
        this.owner = photoBlurLoadCallback;
        this.photo = nE_Photo;
        this.view = zoomImageView;
    }

    @Override
    public final void run() {
        PhotoBlurLoadCallback photoBlurLoadCallback = this.owner;
        // Throws NullPointerException here if owner is null, before any loading starts.
        photoBlurLoadCallback.getClass();
        NE_Photo nE_Photo = this.photo;
        Log.e("AAA", "Load sever 2 : " + nE_Photo.getFullFrameUrl());
        // Loads the full-frame URL at high priority, sized maxHeight by maxHeight, with
        // BlurHolderLoadCallback attached before into() targets the view. The application context
        // ties the request to the app's lifetime rather than the activity's.
        NE_BlurActivity nE_BlurActivity = photoBlurLoadCallback.activity;
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(nE_BlurActivity.getApplicationContext()).load(nE_Photo.getFullFrameUrl()).priority(Priority.HIGH)).override(nE_BlurActivity.maxHeight, nE_BlurActivity.maxHeight)).listener(new BlurHolderLoadCallback(photoBlurLoadCallback, this.view))).into(this.view);
    }
}
