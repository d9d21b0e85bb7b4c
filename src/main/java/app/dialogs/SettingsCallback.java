/*
 * Routes two callbacks through one stored target: a ColorPickerCallback for colour choices and a
 * CaptionDialog for font choices. The wrong target type fails the cast.
 */
package app.dialogs;

import android.graphics.Typeface;

/**
 * Callback dùng chung cho chọn font và chọn màu.
 */
public final class SettingsCallback implements FontPickerDialog.FontListener, ColorPickerDialog.ColorSelectListener, FramesDialog.FrameHost {
    public final Object target;

    public SettingsCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onColorSelected(int color) { // from ColorPickerDialog.ColorSelectListener
        ColorPickerCallback callback = (ColorPickerCallback) this.target;
        // The colour goes to both the drawing view's paint and the colour button, so the two stay
        // in step.
        PaintDialog paintDialog = callback.editor;
        paintDialog.drawingView.setPaintColor(color);
        paintDialog.colorButton.setButtonColor(color);
    }

    @Override
    public final void onFontSelected(Typeface typeface, String displayName) {
        CaptionDialog dialog = (CaptionDialog) this.target;
        dialog.typeface = typeface;
        dialog.textField.setTypeface(typeface);
        dialog.fontButton.setText(displayName);
    }
}
