package app.listeners;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.next.bean.NE_Photo;

import imageload.ResourceListener;
import photoframe.ImageUtils;

public final class ImageLoadListener implements ResourceListener<Drawable> {
    public final PhotoListener holder;
    public final NE_Photo photo;

    public ImageLoadListener(PhotoListener holder, NE_Photo photo) {
        this.holder = holder;
        this.photo = photo;
    }

    @Override
    public final void onLoadFailed() {
        // A failure gets exactly one retry, posted to the main looper as PhotoLoadTask2. That
        // task's callback does not retry.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new PhotoLoadTask2(this, photo));
    }

    @Override
    public final void onResourceReady(Drawable resource) {
        PhotoListener listener = this.holder;
        listener.activity.hideLoading();

        // 0 is View.VISIBLE, so the alpha slider appears only after the overlay has loaded.
        ImageUtils.setVisibilityIfChanged(listener.activity.alphaSeekBar, 0);
    }
}
