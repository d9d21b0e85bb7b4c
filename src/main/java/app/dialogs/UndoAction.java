package app.dialogs;

import com.next.bean.Sticker;
import com.rm.freedrawview.FreeDrawView;

public final class UndoAction implements Sticker.StickerListener{
    public final PaintDialog owner;

    @Override
    public final void onSelected(Sticker data) {

        FreeDrawView drawingView = this.owner.drawingView;
        // Does nothing when m is empty. The last entry of m is appended to n before it is removed,
        // so RedoAction can move it back.
        if (drawingView.m.size() > 0) {
            drawingView.s = true;
            drawingView.invalidate();
            drawingView.n.add(drawingView.m.get(drawingView.m.size() - 1));
            drawingView.m.remove(drawingView.m.size() - 1);
            drawingView.invalidate();
        }

    }
    public UndoAction(PaintDialog owner) {
        this.owner = owner;
    }

}
