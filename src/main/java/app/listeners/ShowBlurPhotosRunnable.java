/*
 * Posts one ChildViewRunnable per layer, from startIndex to the end of the blur screen's layers,
 * onto layerPanel's queue, so the children are added later in index order. A startIndex at or past
 * the size posts nothing.
 */
package app.listeners;

import com.next.main.NE_BlurActivity;

public final class ShowBlurPhotosRunnable implements Runnable {
    public final NE_BlurActivity activity;
    public final int startIndex;

    public ShowBlurPhotosRunnable(NE_BlurActivity activity, int startIndex) {
        this.activity = activity;
        this.startIndex = startIndex;
    }

    @Override
    public final void run() {
        int index = startIndex;
        while (true) {
            if (index < activity.layers.size()) {
                activity.layerPanel.post(new ChildViewRunnable(activity, index, 0));
                index++;
            } else {
                return;
            }
        }
    }
}
