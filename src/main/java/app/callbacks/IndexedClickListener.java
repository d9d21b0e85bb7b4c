/*
 * Click handler whose action is chosen by kind, with target cast inside onClick. Kinds other than
 * 1 ignore the click.
 */
package app.callbacks;

import android.view.View;

import app.dialogs.ColorPickerDialog;
import app.dialogs.PaintColorListener;
import app.dialogs.PaintDialog;

/**
 * kind 1: the colour swatch of a PaintDialog opens the colour picker, preset to the paint colour;
 * the pick sets the paint and the swatch.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public IndexedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                PaintDialog dialog = (PaintDialog) target;
                // A new picker is built on each click and reads the paint colour at that moment,
                // so it always opens on the colour currently in use.
                new ColorPickerDialog(dialog.activity, dialog.drawingView.getPaintColor(),
                        new PaintColorListener(dialog)).show();
                break;
            }
            default:
                break;
        }
    }
}
