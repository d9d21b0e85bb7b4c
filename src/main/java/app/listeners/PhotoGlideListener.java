/*
 * First-attempt Glide listener for the blur screen's frame image. On failure it posts
 * MainThreadRunner kind 1 to the main looper, which reloads the same photo's full frame URL with
 * PhotoGlideCallback. On success it hides progress.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.next.bean.NE_Photo;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class PhotoGlideListener implements RequestListener<Drawable> {
    public final BlurPhotoListener holder;
    public final NE_Photo photo;

    public PhotoGlideListener(BlurPhotoListener holder, NE_Photo photo) {
        this.holder = holder;
        this.photo = photo;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // The retry starts from a posted message, after this callback has returned, rather than
        // inside it.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new MainThreadRunner(this, 1, photo));
        // Returning false lets Glide apply its own error handling to the target.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Progress stays on through a retry and is hidden here or by the retry's callback.
        this.holder.activity.hideProgress();
        return false;
    }
}
