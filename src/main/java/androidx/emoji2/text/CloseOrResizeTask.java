/*
 * Carries out one deferred UI step chosen by kind, casting target inside run. kind 1 expects an
 * NE_Gallery2Activity. Every other kind falls to the resize branch and expects a PhotoListener,
 * whose activity field supplies the views to resize.
 */
package androidx.emoji2.text;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.next.main.NE_Gallery2Activity;
import com.next.main.NE_GridActivity;

import app.listeners.PhotoListener;

/**
 * The app's own UI step under a library-style name, posted to a view. kind fixes the target:
 * 1 NE_Gallery2Activity (after a delete: close once no photo is left), 2 PhotoListener (after a
 * collage layout-mode change: size the overlay, frame and layers to the new panel).
 */
public final class CloseOrResizeTask implements Runnable {
    public final int kind;
    public final Object target;

    public CloseOrResizeTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                NE_Gallery2Activity activity = (NE_Gallery2Activity) target;
                // The size is checked when the task runs, not when it was posted, so a photo added
                // in between keeps the gallery open.
                if (activity.photoPaths.size() == 0) {
                    activity.finish();
                }
                break;
            }
            default: {
                NE_GridActivity activity = ((PhotoListener) target).activity;
                // Mode 3 uses full width and panelHeight; the other modes fill the parent.
                FrameLayout.LayoutParams params;
                if (activity.layoutMode == 3) {
                    params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, activity.panelHeight, Gravity.NO_GRAVITY);
                } else {
                    params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                }
                // One params object is set on the overlay, the frame and every layer, so they all
                // take the same size. For example, with mode 3 and a panelHeight of 900, each
                // becomes full width and 900 pixels tall.
                activity.overlayView.setLayoutParams(params);
                activity.frameView.setLayoutParams(params);
                for (View view : activity.layers) {
                    view.setLayoutParams(params);
                }
                break;
            }
        }
    }
}
