package app.dialogs;

import android.view.View;

import photoframe.DialogStyler;

/**
 * Confirm button of the exit dialog: it dismisses the dialog first and then finishes the activity
 * that owns it.
 */
public final class ExitConfirmListener implements View.OnClickListener {

    public final ExitDialog dialog;

    public ExitConfirmListener(ExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        DialogStyler.dismiss(dialog);
        dialog.activity.finish();
    }
}
