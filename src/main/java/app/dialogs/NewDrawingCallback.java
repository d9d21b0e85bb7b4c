/*
 * Asks for confirmation before starting a new drawing: a ConfirmDialog with the NewDrawing title
 * and NewDrawingMes text, and no close control, reports the answer to a DialogActionListener that
 * holds this callback.
 */
package app.dialogs;

import com.next.babyphotoframes.R;
import com.next.bean.Sticker;

public final class NewDrawingCallback implements Sticker.StickerListener {

    public final PaintDialog editor;

    public NewDrawingCallback(PaintDialog editor) {
        this.editor = editor;
    }

    @Override
    public final void onSelected(Sticker category) {
        ConfirmDialog dialog = new ConfirmDialog(
                editor.activity,
                new DialogActionListener(this)
        );
        dialog.contentRes = R.string.NewDrawingMes;
        dialog.titleRes = R.string.NewDrawing;
        dialog.showClose = Boolean.FALSE;
        dialog.show();
    }
}
