/*
 * The worker has to fill photos and folders before this runnable is posted, because it reads them
 * as they are at run time.
 */
package app.tasks;

import com.next.main.MultiChoiceActivity;

import app.listeners.ShuffleClickListener;
import quickaction.PopupMenuHelper;

/**
 * Main-thread part of the picker's media scan (kind 2): shows the scanned photos in the grid, the
 * empty view when there are none, binds the random button to the full list, as FolderFilterTask's
 * mode 0 does, and builds the folder popup from the scanned folders.
 */
public final class UiTask implements Runnable {
    public final int kind;
    public final Object target;

    public UiTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // The target has to be the MultiChoiceActivity whose scan produced these lists.
        MultiChoiceActivity activity = (MultiChoiceActivity) target;
        activity.photoAdapter.setItems(activity.photos);
        activity.randomButton.setOnClickListener(new ShuffleClickListener(activity, activity.photos));
        activity.setGridAnimation();
        activity.updateEmptyView();
        // A new popup is built on every run, so it reflects the latest folder list.
        activity.popupMenu = new PopupMenuHelper(activity, activity.folders);
    }
}
