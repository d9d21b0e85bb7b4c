package app.dialogs;

import com.next.bean.Sticker;

public final class UndoAction implements Sticker.StickerListener{
    public final PaintDialog owner;

    @Override
    public final void onSelected(Sticker data) {

        // Does nothing when there is no stroke. The last stroke goes to the redo history, so
        // RedoAction can move it back.
        this.owner.drawingView.undoLast();

    }
    public UndoAction(PaintDialog owner) {
        this.owner = owner;
    }

}
