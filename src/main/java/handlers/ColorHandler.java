/*
 * Receives the colour picker's choice and writes it straight into the caption dialog's text field,
 * so the typed caption previews the colour at once.
 */
package handlers;

import app.dialogs.CaptionDialog;
import app.dialogs.ColorPickerDialog;

/**
 * Colour chosen for the caption: applied to the caption dialog's text field.
 */
public final class ColorHandler implements ColorPickerDialog.ColorSelectListener {
    public final CaptionDialog dialog;

    public ColorHandler(CaptionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onColorSelected(int color) {
        dialog.textField.setTextColor(color);
    }
}
