/*
 * Click listener with a kind switch; only kind 2 (UpdateDialog) has an action, and the other kinds
 * ignore the click.
 */
package app.handlers;

import android.view.View;

import app.dialogs.UpdateDialog;
import app.promo.AppLauncher;

/**
 * kind 2: the OK button of UpdateDialog opens this app's own store page, then closes the dialog.
 */
public final class ButtonClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ButtonClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2: {
                // For kind 2 the target has to be an UpdateDialog, or the cast throws.
                UpdateDialog dialog = (UpdateDialog) target;
                // The store page is opened with the dialog's activity before the dialog is
                // dismissed.
                AppLauncher.openStoreLink(dialog.activity, dialog.activity.getPackageName());
                dialog.dismiss();
                break;
            }
            default:
                break;
        }
    }
}
