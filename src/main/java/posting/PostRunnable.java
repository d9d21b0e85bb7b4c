/*
 * Runs on the UI thread once the base photo has loaded. It casts target to the editor and finishes
 * its setup in order: hide the progress view, show the photo, lay the panels and layers out,
 * refresh the layer list, then signal readiness.
 */
package posting;

import android.view.View;

import com.next.main.PhotoEditActivity;

import photoframe.ImageUtils;

/**
 * Posted to the base image once its photo has loaded (kind 4, the only kind, with a
 * PhotoEditActivity target): ends the wait state, shows the base image, lays the layers out over
 * it and tells the screen it is ready.
 */
public final class PostRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public PostRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        PhotoEditActivity activity = (PhotoEditActivity) target;
        activity.hideProgressView();
        ImageUtils.setVisibilityIfChanged(activity.baseImage, View.VISIBLE);
        // Runs after the base image is made visible, so the layout works with the shown photo.
        // onReady is called last, after the layers are placed and the list refreshed.
        ImageUtils.layoutViews(activity.mainPanel, activity.panel, activity.baseImage, activity.layers,
                activity.overlayImage, activity.borderImage);
        // The layer adapter may not exist yet. In that case only the layout is redone.
        if (activity.layerAdapter != null) {
            activity.layerAdapter.notifyDataSetChanged();
        }
        activity.onReady();
    }
}
