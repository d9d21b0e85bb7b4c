/*
 * A timer task that, when fired, wraps itself and the items list in a RandomPhotoRunnable and runs
 * it on the photo-edit activity's UI thread.
 */
package app.listeners;

import com.next.main.PhotoEditActivity;

import java.util.List;
import java.util.TimerTask;

public final class DelayedUiTask extends TimerTask {
    public final PhotoEditActivity activity;
    public final List items;

    public DelayedUiTask(PhotoEditActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void run() {
        // The work is passed to runOnUiThread, the activity's UI thread.
        RandomPhotoRunnable runnable = new RandomPhotoRunnable(this, this.items);
        this.activity.runOnUiThread(runnable);
    }
}
