/*
 * Opens a colour picker over the blur activity whenever a sticker is selected, starting from the
 * current borderColor. The chosen colour comes back through BlurColorListener.
 */
package app.listeners;

import app.dialogs.ColorPickerDialog;
import com.next.bean.Sticker;
import com.next.main.NE_BlurActivity;

public final class BlurPickerListener implements Sticker.StickerListener {
    public final NE_BlurActivity activity;

    public BlurPickerListener(NE_BlurActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(Sticker sticker) {
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(activity, activity.borderColor, new BlurColorListener(this));
        colorPickerDialog.show();
    }
}
