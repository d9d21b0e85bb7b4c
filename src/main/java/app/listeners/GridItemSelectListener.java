/*
 * Opens a ColorPickerDialog seeded with the grid screen's current background color, passing a
 * ColorChangeListener that wraps this listener; the selected sticker is not read.
 */
package app.listeners;

import com.next.bean.Sticker;
import com.next.main.NE_GridActivity;
import app.dialogs.ColorPickerDialog;

public final class GridItemSelectListener implements Sticker.StickerListener {
    public final NE_GridActivity activity;

    public GridItemSelectListener(NE_GridActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(final Sticker sticker) {
        new ColorPickerDialog(this.activity, this.activity.backgroundColor, new ColorChangeListener(this)).show();
    }
}
