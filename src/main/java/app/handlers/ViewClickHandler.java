/*
 * Click listener with a kind switch; only kind 1 does anything, and it closes a PaintDialog.
 */
package app.handlers;

import android.view.View;

import app.dialogs.PaintDialog;

/**
 * kind 1: the close button of a PaintDialog dismisses it.
 */
public final class ViewClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                ((PaintDialog) target).dismiss();
                break;
            default:
                break;
        }
    }
}
