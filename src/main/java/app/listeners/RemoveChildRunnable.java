/*
 * Runnable that, when run, removes from the activity's layerPanel whichever child sits at the
 * stored index at that moment, so earlier removals shift which view it hits.
 */
package app.listeners;

import android.view.ViewGroup;

import com.next.main.NE_BlurActivity;

public final class RemoveChildRunnable implements Runnable {
    public final NE_BlurActivity activity;
    public final int index;


    public RemoveChildRunnable(NE_BlurActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void run() {
        ViewGroup panel = this.activity.layerPanel;
        panel.removeView(panel.getChildAt(index));
    }
}
