/*
 * Loads a photo's full frame URL into a zoom view with Glide at high priority. The target size is
 * maxHeight by maxHeight from the blur activity, and the result is reported to a
 * BlurHolderLoadCallback built from the same owner and view.
 */
package app.listeners;

import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.next.bean.NE_Photo;
import com.next.main.BlurHolderLoadCallback;
import com.next.main.NE_BlurActivity;
import com.next.main.PhotoBlurLoadCallback;
import views.ZoomImageView;

public final class BlurPhotoLoadTask implements Runnable {
    public final PhotoBlurLoadCallback owner;
    public final NE_Photo photo;
    public final ZoomImageView view;

    public BlurPhotoLoadTask(PhotoBlurLoadCallback owner, NE_Photo photo, ZoomImageView view) {
        this.owner = owner;
        this.photo = photo;
        this.view = view;
    }

    @Override
    public final void run() {
        // Its only effect is a NullPointerException when owner is null, before any loading starts.
        owner.getClass();
        Log.e("AAA", "Load sever 2 : " + photo.getFullFrameUrl());
        NE_BlurActivity activity = owner.activity;
        // Glide gets the application context, so the request follows the application's lifecycle
        // rather than the activity's.
        Glide.with(activity.getApplicationContext()).load(photo.getFullFrameUrl()).priority(Priority.HIGH).override(activity.maxHeight, activity.maxHeight).listener(new BlurHolderLoadCallback(owner, this.view)).into(this.view);
    }
}
