package app.dialogs;

import com.next.bean.Sticker;
import com.rm.freedrawview.FreeDrawView;

public final class RedoAction implements Sticker.StickerListener{
    public final PaintDialog owner;

    @Override
    public final void onSelected(Sticker data) {

        FreeDrawView drawingView = this.owner.drawingView;
        // Mirror of UndoAction: does nothing when n is empty; otherwise the last entry of n goes
        // back to the end of m.
        if (drawingView.n.size() > 0) {
            drawingView.m.add(drawingView.n.get(drawingView.n.size() - 1));
            drawingView.n.remove(drawingView.n.size() - 1);
            drawingView.invalidate();
        }

    }

    public RedoAction(PaintDialog  owner) {
        this.owner = owner;
    }

}
