/*
 * A Glide listener for a secondary photo load. Success is handled in the callback itself. Failure
 * is handed, with this listener and the photo, to a LoadFailedTask posted to the main thread.
 */
package app.listeners;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.next.bean.NE_Photo;
import tasks.LoadFailedTask;
import photoframe.ImageUtils;

/**
 * onLoadFailed posts LoadFailedTask with code 1 and the photo to the main looper. onResourceReady hides progress, then
 * shows alphaSeekBar (0, VISIBLE).
 */
public final class ViewerPostListener implements RequestListener<Drawable> {

    public final SecondaryPhotoListener secondaryPhotoListener;

    /**
     * Kept so the failure task can receive the photo whose load failed.
     */
    public final NE_Photo photo;

    public ViewerPostListener(SecondaryPhotoListener secondaryPhotoListener, NE_Photo photo) {
        this.secondaryPhotoListener = secondaryPhotoListener;
        this.photo = photo;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Handle the failed load on the main thread
        new Handler(Looper.getMainLooper()).post(new LoadFailedTask(this, 1, this.photo));
        // Returning false keeps Glide's default failure handling for the target.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // The alpha slider is shown only after a successful load, so a failed load never makes it
        // visible here.
        this.secondaryPhotoListener.activity.hideProgressView();
        ImageUtils.setVisibilityIfChanged(this.secondaryPhotoListener.activity.alphaSeekBar, View.VISIBLE);
        return false;
    }
}
