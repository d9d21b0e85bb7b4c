/*
 * Routes callbacks from a list, a color picker, a border dialog and an action dialog to one owner
 * object given by the caller. Each method casts that owner to the type it needs: a PaintDialog for
 * list clicks, a TextEditDialog for colors, a grid activity for bitmaps, and an edit or main
 * activity for actions. An instance must therefore be wired only to the callback its owner fits,
 * or the cast throws ClassCastException.
 */
package app.dialogs;

import android.graphics.Bitmap;
import android.view.View;

import com.next.main.ActionDialog;
import com.next.main.NE_GridActivity;
import com.next.main.NE_MainActivity;
import com.next.main.PhotoEditActivity;

public final class AdapterListener implements it.sephiroth.android.library.widget.AdapterView.OnItemClickListener,
        ColorPickerDialog.ColorSelectListener, BorderDialog.BitmapCallback, ActionDialog.OnActionListener {
    public final int mode;
    public final Object owner;

    public AdapterListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    // Item click in the list
    @Override
    public void onItemClick(it.sephiroth.android.library.widget.AdapterView<?> parent, View view, int position, long id) {
        PaintDialog dialog = (PaintDialog) owner;
        com.next.bean.Sticker action = (com.next.bean.Sticker) dialog.actions.get(position);
        // Only items whose kind is 6 are passed on; every other item is ignored.
        if (action.kind == 6) {
            action.listener.onSelected(action);
        }
    }

    @Override
    public void onColorSelected(int color) {
        TextEditDialog dialog = (TextEditDialog) owner;
        // A color of 0 (fully transparent) is skipped, so the text keeps its current color.
        if (color != 0) {
            dialog.textInput.setTextColor(color);
        }
    }

    @Override
    public void accept(Bitmap bitmap) {
        ((NE_GridActivity) owner).addBitmapLayer(bitmap);
    }

    @Override
    public void onAction() {
        // Mode 3 saves the edited bitmap; any other mode opens the photo picker on the main
        // activity.
        switch (mode) {
            case 3:
                ((PhotoEditActivity) owner).saveBitmapFile();
                break;
            default:
                ((NE_MainActivity) owner).pickPhoto();
                break;
        }
    }
}
