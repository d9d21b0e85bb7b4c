/*
 * Small runnable in which mode picks the action and how payload is cast. Mode 0 closes the gallery
 * screen once no photo paths are left. Modes 1 and 2 lay out the photo editor's views again,
 * reaching the editor through an EditorBannerListener or a LayerAdapter. A payload of the wrong
 * type for its mode throws ClassCastException.
 */
package app.listeners;

import com.next.main.NE_Gallery2Activity;
import com.next.main.PhotoEditActivity;
import com.next.main.PhotoEditActivity.LayerAdapter;
import photoframe.ImageUtils;

public final class TaskRunnable implements Runnable {
    public final int mode;
    public final Object payload;
    @Override
    public final void run() {
        switch (mode) {
            case 0 : {
                NE_Gallery2Activity activity = ((NE_Gallery2Activity.PhotoPagerAdapter) payload).activity;
                // The gallery screen finishes only when the list is empty; otherwise it stays
                // open.
                if (activity.photoPaths.size() == 0)
                    activity.finish();
                return;
            }
            case 1 : {
                PhotoEditActivity activity = ((EditorBannerListener) payload).activity;
                // Modes 1 and 2 pass the same panels and layers to layoutViews; only the route to
                // the activity differs.
                ImageUtils.layoutViews(activity.mainPanel, activity.panel, activity.baseImage, activity.layers, activity.overlayImage, activity.borderImage);
                return;
            }
            case 2 : {
                LayerAdapter adapter = (LayerAdapter) payload;
                PhotoEditActivity activity = adapter.activity;
                ImageUtils.layoutViews(activity.mainPanel, activity.panel, activity.baseImage, activity.layers, activity.overlayImage, activity.borderImage);
                return;
            }
            // Modes other than 0, 1 and 2 do nothing.
            default:
        }
    }

    public TaskRunnable(int mode, Object payload) {
        this.mode = mode;
        this.payload = payload;
    }
}
