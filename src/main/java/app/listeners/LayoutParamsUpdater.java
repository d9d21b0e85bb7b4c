/*
 * Runnable that builds one set of FrameLayout params and applies it to the overlay view, the frame
 * view and every layer. Layout type 3 gets full width with the activity's panelHeight and gravity
 * 0 (no gravity), and every other type fills the parent.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.next.main.NE_BlurActivity;

public final class LayoutParamsUpdater implements Runnable {
    public final BlurPhotoListener owner;

    public LayoutParamsUpdater(BlurPhotoListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        FrameLayout.LayoutParams params;
        int layoutType = this.owner.activity.layoutType;
        NE_BlurActivity activity = this.owner.activity;
        if (layoutType == 3) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity.panelHeight, 0);
        } else {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        activity.overlayView.setLayoutParams(params);
        activity.frameView.setLayoutParams(params);

        // One params instance is shared by the overlay, the frame and all layers.
        for (View view : activity.layers) {
            view.setLayoutParams(params);
        }
    }
}
