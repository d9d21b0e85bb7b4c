package app.dialogs;

import com.next.bean.Sticker;
import com.rm.freedrawview.FreeDrawView;

public final class RedoAction implements Sticker.StickerListener{
    public final PaintDialog owner;

    @Override
    public final void onSelected(Sticker data) {

        FreeDrawView drawingView = this.owner.drawingView;
        // Mirror of UndoAction: does nothing when the redo history is empty; otherwise its last
        // stroke is drawn again.
        drawingView.redoLast();

    }

    public RedoAction(PaintDialog  owner) {
        this.owner = owner;
    }

}
