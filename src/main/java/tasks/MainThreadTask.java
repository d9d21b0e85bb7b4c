/*
 * Runs one UI-thread step that a background task posted, chosen by kind, and casts target to the
 * type that kind requires. A mismatched pair throws ClassCastException, and any kind outside 1-4
 * does nothing.
 */
package tasks;

import android.view.View;

import com.google.android.gms.internal.ads.ViewHelper;
import com.next.babyphotoframes.R;
import com.next.main.NE_GridActivity;
import com.next.main.PhotoEditActivity;

import app.dialogs.FontPickerDialog;
import app.promo.AdManager;

/**
 * A UI-thread step posted by a background task. kind fixes the type of target: 1 FontPickerDialog
 * (font list loaded), 2 NE_GridActivity (grid panel captured for saving), 3 PhotoEditActivity
 * (wide photo layer centred), 4 AdManager.Listener
 * (promo schedule loaded).
 */
public final class MainThreadTask implements Runnable {
    public final int kind;
    public final Object target;

    public MainThreadTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                // The loading spinner goes away and the grid shows the loaded font files.
                FontPickerDialog dialog = (FontPickerDialog) target;
                ViewHelper.setVisibility(dialog, R.id.imgloading, View.GONE);
                // The adapter may not exist yet. Then only the spinner is hidden.
                if (dialog.adapter != null) {
                    dialog.adapter.notifyDataSetChanged();
                }
                break;
            }
            case 2: {
                // The capture forced the panel's layout to its measured size; its parent lays it
                // out again.
                NE_GridActivity activity = (NE_GridActivity) target;
                // A panel that is already null is left alone.
                if (activity.mainPanel != null) {
                    activity.mainPanel.requestLayout();
                    activity.mainPanel.invalidate();
                }
                break;
            }
            case 3: {
                // PhotoEditActivity, 300 ms after a wide photo layer loaded: it is moved left by
                // cropOffset so that its middle shows on screen.
                PhotoEditActivity activity = (PhotoEditActivity) target;
                // With no photo layer, nothing moves.
                if (activity.photoSticker != null) {
                    // X focus becomes the negative crop offset. An offset of 150 shifts the layer
                    // 150 px left, bringing its middle onto the screen.
                    activity.photoSticker.setmFocusX(-activity.cropOffset);
                    // Resetting first makes the translation replace any earlier scale, rotation or
                    // move instead of adding to them. Focus Y is reused as it is.
                    activity.photoSticker.getmMatrix().reset();
                    activity.photoSticker.getmMatrix().postTranslate(activity.photoSticker.getmFocusX(),
                            activity.photoSticker.getmFocusY());
                    activity.photoSticker.setImageMatrix(activity.photoSticker.getmMatrix());
                }
                break;
            }
            // Calls the listener's onClosed on the UI thread. EditorCallback needs that, since it
            // starts activities and enables a view.
            case 4: {
                ((AdManager.Listener) target).onClosed();
                break;
            }
        }
    }
}
