/*
 * Glide listener for loading a given NE_Photo on the blur screen. Success hides the progress
 * indicator and shows the alpha seek bar. Failure posts a BackgroundTask in mode 1, carrying this
 * listener and the photo, to the main thread.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import app.dialogs.BackgroundTask;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.next.bean.NE_Photo;
import photoframe.ImageUtils;

public final class PhotoLoadListener implements RequestListener<Drawable> {
    public final NE_Photo photo;
    public final BlurPhotoListener owner;
    @Override
    public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        owner.activity.hideProgress();
        // 0 is View.VISIBLE.
        ImageUtils.setVisibilityIfChanged(owner.activity.alphaSeekBar, 0);
        return false;
    }
    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Posted through the main looper, so it also works when onLoadFailed is called off the UI
        // thread.
        Handler mHandler = new Handler(Looper.getMainLooper());
        // The task gets this listener and the photo so it can reach the blur activity through
        // owner and work with the same photo.
        BackgroundTask task = new BackgroundTask(this, 1,photo);
        mHandler.post(task);
        // Returning false in both methods lets Glide carry on with its default handling of the
        // result.
        return false;
    }

    public PhotoLoadListener(BlurPhotoListener owner, NE_Photo photo) {
        this.owner = owner;
        this.photo = photo;
    }
}
