package app.listeners;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.next.bean.NE_Photo;

/**
 * onResourceReady calls hideProgress directly. onLoadFailed posts DispatchRunnable with code 1 and the photo to
 * the main looper, which is why the photo is kept here.
 */
public final class ThumbnailPostListener implements RequestListener<Drawable> {

    public final PhotoListener photoListener;

    public final NE_Photo photo;

    public ThumbnailPostListener(PhotoListener photoListener, NE_Photo photo) {
        this.photoListener = photoListener;
        this.photo = photo;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Handle the failed load on the main thread
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 1, this.photo));
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.photoListener.activity.hideProgress();
        return false;
    }
}
