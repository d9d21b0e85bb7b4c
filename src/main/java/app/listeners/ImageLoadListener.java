package app.listeners;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.next.bean.NE_Photo;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import photoframe.ImageUtils;

public final class ImageLoadListener implements RequestListener<Drawable> {
    public final PhotoListener holder;
    public final NE_Photo photo;

    public ImageLoadListener(PhotoListener holder, NE_Photo photo) {
        this.holder = holder;
        this.photo = photo;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // A failure gets exactly one retry, posted to the main looper as OverlayRetryTask. That
        // task's callback does not retry.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new OverlayRetryTask(this, photo));
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        PhotoListener listener = this.holder;
        listener.activity.hideProgress();

        // The alpha slider appears only after the overlay has loaded.
        ImageUtils.setVisibilityIfChanged(listener.activity.alphaSeekBar, View.VISIBLE);
        return false;
    }
}
