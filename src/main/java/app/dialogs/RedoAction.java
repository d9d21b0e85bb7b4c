package app.dialogs;

import com.next.bean.Sticker;

public final class RedoAction implements Sticker.StickerListener{
    public final PaintDialog owner;

    @Override
    public final void onSelected(Sticker data) {

        // Mirror of UndoAction: does nothing when the redo history is empty; otherwise its last
        // stroke is drawn again.
        this.owner.drawingView.redoLast();

    }

    public RedoAction(PaintDialog  owner) {
        this.owner = owner;
    }

}
