/*
 * Runs off the main thread to collect the saved image names for the gallery. It appends them to
 * the activity's imagePaths, then posts UiTask 3 to the handler so the grid refreshes on the main
 * thread.
 */
package tasks;

import android.os.Handler;

import com.next.main.NE_GalleryActivity;

import java.io.File;

import app.ui.UiTask;
import config.AppConfig;

/**
 * Background listing of the saved photos for the gallery: fills imagePaths with "/name" entries
 * (each carries its own separator) for the image files in the save folder, then hands the grid
 * update (UiTask kind 3) to the main thread.
 */
public final class LoadImagesTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Handler handler;

    public LoadImagesTask(Object target, int kind, Handler handler) {
        this.target = target;
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void run() {
        NE_GalleryActivity activity = (NE_GalleryActivity) target;
        // listFiles returns null for a missing or unreadable folder. The list then stays as it
        // was, but the UI task still runs.
        File[] files = new File(AppConfig.getFolderPath(activity.getBaseContext())).listFiles();
        if (files != null) {
            for (File file : files) {
                // Lower-casing is used only for the extension test, so PHOTO.JPG matches while the
                // stored name keeps its case.
                String name = file.getName().toLowerCase();
                if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                    // Entries are appended, so a second run on a list that was not cleared lists
                    // each file twice. listFiles gives no set order, so the grid follows the file
                    // system's order.
                    activity.imagePaths.add("/" + file.getName());
                }
            }
        }
        handler.post(new UiTask(3, activity));
    }
}
