/*
 * Posts one BlurAddViewTask to layerPanel's queue for each layer index from startIndex up to the
 * current layer count.
 */
package app.listeners;

import com.next.main.NE_BlurActivity;

public final class PhotoIndexRunner implements Runnable {

    public final NE_BlurActivity activity;

    public final int startIndex;

    public PhotoIndexRunner(NE_BlurActivity activity, int startIndex) {
        this.activity = activity;
        this.startIndex = startIndex;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int index = this.startIndex;
        while (true) {
            // The size is read again on every pass. For example, startIndex 2 with 5 layers posts
            // tasks for 2, 3 and 4, and a startIndex at or past the size posts none.
            if (index < activity.layers.size()) {
                this.activity.layerPanel.post(new BlurAddViewTask(activity, index));
                index++;
            } else {
                return;
            }
        }
    }
}
