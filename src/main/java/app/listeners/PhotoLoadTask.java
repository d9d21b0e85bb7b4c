/*
 * Grid-editor counterpart of BlurPhotoLoadTask. It loads a photo's full frame URL into a zoom view
 * with Glide at high priority, sized gridHeight by gridHeight, and reports results to a
 * GridLoadCallback made from the same owner and view.
 */
package app.listeners;

import android.util.Log;

import views.ZoomImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.next.bean.NE_Photo;
import com.next.main.GridLoadCallback;
import com.next.main.GridPhotoLoadCallback;
import com.next.main.NE_GridActivity;

public final class PhotoLoadTask implements Runnable {
    public final GridPhotoLoadCallback owner;
    public final NE_Photo photo;
    public final ZoomImageView view;

    public PhotoLoadTask(GridPhotoLoadCallback owner, NE_Photo photo, ZoomImageView view) {
        this.owner = owner;
        this.photo = photo;
        this.view = view;
    }

    @Override
    public final void run() {
        // Its only effect is a NullPointerException when owner is null, before loading starts.
        owner.getClass();
        Log.e("AAA", "Load sever 2 : " + photo.getFullFrameUrl());
        NE_GridActivity activity = owner.activity;
        // override gives Glide a square gridHeight target instead of the view's measured size, so
        // width follows the grid height.
        Glide.with(activity.getApplicationContext()).load(photo.getFullFrameUrl()).priority(Priority.HIGH).override(activity.gridHeight, activity.gridHeight).listener(new GridLoadCallback(owner, this.view)).into(this.view);
    }
}
