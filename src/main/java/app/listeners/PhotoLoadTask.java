package app.listeners;

import android.util.Log;

import views.ZoomImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.next.bean.NE_Photo;
import com.next.main.GridLoadCallback;
import com.next.main.GridPhotoLoadCallback;
import com.next.main.NE_GridActivity;

public final class PhotoLoadTask implements Runnable {
    public final GridPhotoLoadCallback owner;
    public final NE_Photo photo;
    public final ZoomImageView view;

    public PhotoLoadTask(GridPhotoLoadCallback gridCallback, NE_Photo nE_Photo, ZoomImageView zoomImageView) {
        this.owner = gridCallback;
        this.photo = nE_Photo;
        this.view = zoomImageView;
    }

    @Override
    public final void run() {
        GridPhotoLoadCallback gridCallback = this.owner;
        // Throws NullPointerException here if owner is null, before any loading starts.
        gridCallback.getClass();
        NE_Photo nE_Photo = this.photo;
        Log.e("AAA", "Load sever 2 : " + nE_Photo.getFullFrameUrl());
        // Loads the full-frame URL at high priority, sized gridHeight by gridHeight, with
        // GridLoadCallback attached before into() targets the view. The application context ties
        // the request to the app's lifetime rather than the activity's.
        NE_GridActivity nE_GridActivity = gridCallback.activity;
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(nE_GridActivity.getApplicationContext()).load(nE_Photo.getFullFrameUrl()).priority(Priority.HIGH)).override(nE_GridActivity.gridHeight, nE_GridActivity.gridHeight)).listener(new GridLoadCallback(gridCallback, this.view))).into(this.view);
    }
}
