/*
 * Opens a color picker seeded with the drawing view's current paint color when its entry is
 * selected; the picker reports to a SettingsCallback that holds this object.
 */
package app.dialogs;

import com.next.bean.Sticker;

public final class ColorPickerCallback implements Sticker.StickerListener {

    public final PaintDialog editor;

    public ColorPickerCallback(PaintDialog editor) {
        this.editor = editor;
    }

    @Override
    public final void onSelected(Sticker category) {
        int color = editor.drawingView.getPaintColor();
        ColorPickerDialog dialog = new ColorPickerDialog(
                editor.activity,
                color,
                new SettingsCallback(this)
        );
        dialog.show();
    }
}
