/*
 * Prepares dialog windows after their content has been set. There is one style for ordinary
 * dialogs and one for the full-screen paint dialog, plus a dismiss that tolerates a dialog whose
 * window has gone.
 */
package photoframe;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Styles the app's dialogs (called after setContentView) and dismisses them safely.
 */
public final class DialogStyler {

    /** Clear window background, full width, height fitting the content. */
    public static void apply(Dialog dialog) {
        Window window = dialog.getWindow();
        // A dialog with no window is left unstyled and raises no error.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Full width removes the default side insets, and the transparent window background
            // leaves the layout to draw its own.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * The paint dialog: clear background, whole screen and no dimming, so that its drawing panel
     * (placed by PaintDialog.layoutPanel from the top of the screen) lies over the editor's photo.
     */
    public static void applyPaintStyle(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Without clearing the dim flag, the editor photo under the paint panel would show
            // darkened.
            window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    /** Dismisses the dialog if it is showing; a dialog whose window is gone is ignored. */
    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            // dismiss can throw once the owning activity's window has gone. The exception is
            // printed and dropped.
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
