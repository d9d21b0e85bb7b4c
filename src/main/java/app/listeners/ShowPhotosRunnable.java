/*
 * Posts one AddPhotoViewRunnable per layer, from startIndex to the end of the edit screen's
 * layers, onto the panel's queue, so the views are added later in index order. A startIndex at or
 * past the size posts nothing.
 */
package app.listeners;

import com.next.main.PhotoEditActivity;

public final class ShowPhotosRunnable implements Runnable {
    public final PhotoEditActivity activity;
    public final int startIndex;

    public ShowPhotosRunnable(PhotoEditActivity activity, int startIndex) {
        this.activity = activity;
        this.startIndex = startIndex;
    }

    @Override
    public final void run() {
        int index = startIndex;
        while (true) {
            if (index <  activity.layers.size()) {
                activity.panel.post(new AddPhotoViewRunnable(activity, index));
                index++;
            } else {
                return;
            }
        }
    }
}
