/*
 * Runnable that, when run, adds the layer at index in the grid activity's layers list to its
 * panel; index must lie within that list.
 */
package app.listeners;

import com.next.main.NE_GridActivity;

public final class GridAddViewTask implements Runnable {
    public final NE_GridActivity activity;
    public final int index;

    public GridAddViewTask(NE_GridActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void run() {
        activity.panel.addView(activity.layers.get(index));
    }

}
