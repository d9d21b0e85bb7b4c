/*
 * Adapts three callback interfaces to different targets. A font choice updates the text editor's
 * typeface field, its text field and its font button. An action event saves the image for kind 1
 * and picks a photo for any other kind. A closed event reloads the store items and hides the
 * store's progress bar.
 */
package app.dialogs;

import android.graphics.Typeface;
import android.view.View;

import com.next.main.NE_MainActivity;
import com.next.main.NE_StoreActivity;
import com.next.main.ActionDialog;
import com.next.main.PhotoEditActivity;

import app.promo.AdManager;
import photoframe.ImageUtils;

public final class ForwardingCallbacks implements FontPickerDialog.FontListener, ActionDialog.OnActionListener, AdManager.Listener {

    public final int kind;
    public final Object target;

    public ForwardingCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFontSelected(Typeface tf, String fontName) {
        TextEditDialog dialog = (TextEditDialog) target;
        // The typeface is kept on the dialog so that later bold, italic and normal taps apply
        // their style to the chosen font.
        dialog.typeface = tf;
        dialog.textInput.setTypeface(tf);
        dialog.fontButton.setText(fontName);
    }

    @Override
    public final void onAction() {
        switch (this.kind) {
            case 1: {
                PhotoEditActivity editActivity = (PhotoEditActivity) target;
                editActivity.saveImage();
                break;
            }
            default: {
                NE_MainActivity mainActivity = (NE_MainActivity) target;
                mainActivity.pickPhoto();
                break;
            }
        }
    }

    @Override
    public final void onClosed() {
        // On this callback the target must be the store activity, whatever kind was passed.
        NE_StoreActivity storeActivity = (NE_StoreActivity) target;
        storeActivity.loadItems();
        ImageUtils.setVisibilityIfChanged(storeActivity.progressBar, View.GONE);
    }
}
