/*
 * Runnable that, when run, adds the layer at index in the activity's layers list to its
 * layerPanel; index must lie within that list.
 */
package app.listeners;

import com.next.main.NE_BlurActivity;

public final class BlurAddViewTask implements Runnable {
    public final NE_BlurActivity activity;
    public final int index;

    public BlurAddViewTask(NE_BlurActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void run() {
        activity.layerPanel.addView(activity.layers.get(index));
    }

}
