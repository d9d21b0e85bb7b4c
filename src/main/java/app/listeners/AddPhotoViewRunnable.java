/*
 * Adds the view of one layer, chosen by index, to the edit screen's panel when run;
 * ShowPhotosRunnable posts one of these per layer, so each add happens as its own step on the
 * panel's queue.
 */
package app.listeners;

import com.next.bean.ScaledView;
import com.next.main.PhotoEditActivity;

public final class AddPhotoViewRunnable implements Runnable {
    public final PhotoEditActivity activity;
    public final int index;

    public AddPhotoViewRunnable(PhotoEditActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void run() {
        this.activity.panel.addView(((ScaledView) this.activity.layers.get(index)).view);
    }
}
