package app.listeners;

import android.app.Activity;
import android.view.ViewGroup;

import com.next.main.NE_GridActivity;
import com.next.main.PhotoEditActivity;

/**
 * Runnable for view reordering after a layer move.
 * Mode 0 posts a GridAddViewTask for every NE_GridActivity layer from the index on;
 * any other mode removes the child at the index from the PhotoEditActivity panel.
 */

public final class ReorderViewTask implements Runnable {

    private final int taskMode;
    private final Activity taskActivity;
    private final int taskIndex;
    
    /**
     * Mode 0 requires a NE_GridActivity and any other mode a PhotoEditActivity; a mismatch fails
     * the cast in run().
     */
    public ReorderViewTask(Activity activity, int startIndex, int mode) {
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
                NE_GridActivity gridActivity = (NE_GridActivity) activity;
                // The size is read on every pass, so the range covers the layers at run time. Each
                // GridAddViewTask is posted and runs after this task.
                for (int j = idFrom; j < gridActivity.layers.size(); j++) {
                    gridActivity.panel.post(new GridAddViewTask(gridActivity, j));
                }
                return;
            }
            default: {
                ViewGroup panel = ((PhotoEditActivity) activity).panel;
                // Removes exactly one child, the one at the index given when the task was built.
                panel.removeView(panel.getChildAt(idFrom));
                return;
            }
        }
    }
}
