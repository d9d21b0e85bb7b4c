/*
 * One object serves four listener interfaces for different screens, forwarding each callback to
 * one call on its target. A color change is previewed on the picker dialog's new-color panel, a
 * closed event shows the main screen's ad banner, and an action event starts gallery content
 * loading.
 */
package app.dialogs;

import com.next.main.NE_GalleryActivity;
import com.next.main.NE_GridFrameActivity;
import com.next.main.NE_MainActivity;
import com.next.main.ActionDialog;
import com.next.view.CPColorView;

import app.promo.AdManager;

/**
 * Each callback casts `target` to a different type: onClosed needs NE_MainActivity, onAction
 * NE_GalleryActivity, onComplete NE_GridFrameActivity, onColorChanged ColorPickerDialog.
 */
public final class ColorPickerCallbacks implements CPColorView.OnColorChangedListener, ActionDialog.OnActionListener, app.ads.AdHelper.Callback, AdManager.Listener {

    public final Object target;

    public ColorPickerCallbacks(Object target) {
        this.target = target;
    }

    /**
     * Fires while the picker view moves, so the new panel follows the live color; the old panel
     * keeps the starting color set when the layout was built.
     */
    @Override
    public final void onColorChanged(int color) {
        ((ColorPickerDialog) target).newPanel.setColor(color);
    }

    @Override
    public final void onComplete() {
        NE_GridFrameActivity frameActivity = (NE_GridFrameActivity) target;
    }

    @Override
    public final void onClosed() {
        ((NE_MainActivity) target).showAdBanner();
    }

    @Override
    public final void onAction() {
        ((NE_GalleryActivity) target).content_loading();
    }
}
