package app.listeners;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import app.dialogs.BackgroundTask;
import app.images.ImageLoadListener;
import com.next.bean.NE_Photo;
import photoframe.ImageUtils;

/**
 * Success hides the progress and shows the alpha seek bar; failure hands the photo to
 * BackgroundTask mode 1.
 */
public final class PhotoLoadListener implements ImageLoadListener<Drawable> {
    public final NE_Photo photo;
    public final BlurPhotoListener owner;
    @Override
    public final void onSuccess(Drawable drawable) {
        owner.activity.hideProgress();
        ImageUtils.setVisibilityIfChanged(owner.activity.alphaSeekBar, 0);
    }
    @Override
    public final void onFailure() {
        // Posted through the main looper, so it also works when onFailure is called off the UI
        // thread.
        Handler mHandler = new Handler(Looper.getMainLooper());
        BackgroundTask task = new BackgroundTask(this, 1,photo);
        mHandler.post(task);
    }

    public PhotoLoadListener(BlurPhotoListener owner, NE_Photo photo) {
        this.owner = owner;
        this.photo = photo;
    }
}
