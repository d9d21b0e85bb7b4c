package app.dialogs;

import com.next.bean.Sticker;
import com.rm.freedrawview.FreeDrawView;

public final class UndoAction implements Sticker.StickerListener{
    public final PaintDialog owner;

    @Override
    public final void onSelected(Sticker data) {

        FreeDrawView drawingView = this.owner.drawingView;
        // Does nothing when there is no stroke. The last stroke goes to the redo history, so
        // RedoAction can move it back.
        drawingView.undoLast();

    }
    public UndoAction(PaintDialog owner) {
        this.owner = owner;
    }

}
