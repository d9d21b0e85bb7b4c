package app.listeners;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.next.bean.NE_Photo;

import imageload.ResourceListener;

public final class PhotoGlideListener implements ResourceListener<Drawable> {
    public final BlurPhotoListener holder;
    public final NE_Photo photo;

    public PhotoGlideListener(BlurPhotoListener holder, NE_Photo photo) {
        this.holder = holder;
        this.photo = photo;
    }

    @Override
    public final void onLoadFailed() {
        // The retry is posted to the main looper as MainThreadRunner kind 1. That attempt uses
        // PhotoGlideCallback, which never retries again.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new MainThreadRunner(this, 1, photo));
    }

    @Override
    public final void onResourceReady(Drawable resource) {
        this.holder.activity.hideProgress();
    }
}
