package app.listeners;

import android.app.Activity;
import android.view.ViewGroup;

import com.next.main.NE_GridActivity;
import com.next.main.PhotoEditActivity;

/**
 * Runnable for deferred view updates after layer reordering.
 * Mode 0 removes the child at the index from the NE_GridActivity panel;
 * any other mode posts an ActivityUiRunner for every PhotoEditActivity layer from the index on.
 */

public final class DeferredViewTask implements Runnable {

	private final int taskMode;
    private final Activity taskActivity;
    private final int taskIndex;
    
    /**
     * Mode 0 requires a NE_GridActivity and any other mode a PhotoEditActivity; a mismatch fails
     * the cast in run().
     */
    public DeferredViewTask(Activity activity, int startIndex, int mode) {
        this.taskMode = mode;
        this.taskActivity = activity;
        this.taskIndex = startIndex;
    }
    
    @Override
    public void run() {
        int mode = taskMode;
        int idFrom = taskIndex;
        Activity activity = taskActivity;
        switch (mode) {
            case 0: {
                ViewGroup panel;
                panel = ((NE_GridActivity) activity).panel;
                panel.removeView(panel.getChildAt(idFrom));
                return;
            }
            default: {
                PhotoEditActivity editActivity = (PhotoEditActivity) activity;
                // The size is read on every pass, so the range covers the layers at run time. Each
                // runner is posted, so it runs after this task returns.
                for (int j = idFrom; j < editActivity.layers.size(); j++) {
                    editActivity.panel.post(new ActivityUiRunner(editActivity, j, 2));
                }
                return;
            }
        }
    }
}
