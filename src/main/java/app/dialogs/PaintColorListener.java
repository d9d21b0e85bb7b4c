/*
 * Applies a picked color to a PaintDialog, updating the drawing view's paint color and the color
 * button's swatch together so they stay in step.
 */
package app.dialogs;

import com.next.main.ActionDialog;
import com.next.main.NE_MainActivity;

public final class PaintColorListener implements ColorPickerDialog.ColorSelectListener,
        ActionDialog.OnActionListener {
    public final Object host;

    public PaintColorListener(PaintDialog dialog) { this.host = dialog; }

    @Override
    public void onColorSelected(int color) {
        PaintDialog dialog = (PaintDialog) host;
        dialog.drawingView.setPaintColor(color);
        dialog.colorButton.setButtonColor(color);
    }

    @Override
    public void onAction() {
        ((NE_MainActivity) host).pickPhoto();
    }
}
