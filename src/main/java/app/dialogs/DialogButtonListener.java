package app.dialogs;

import android.app.Dialog;
import android.view.View;

/**
 * Unified dialog-button listener.
 */
public final class DialogButtonListener implements View.OnClickListener {

    public final int kind;
    public final Dialog dialog;

    public DialogButtonListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 expects a ConfirmDialog (used for its close button), whose listener must be
        // non-null; other kinds expect a TutorialDialog.
        switch (kind) {
            case 0:
                ConfirmDialog.triggerPositive((ConfirmDialog) dialog);
                return;
            default: {
                TutorialDialog d = (TutorialDialog) dialog;
                if (d.listener != null) {
                    d.listener.onNegative();
                }
                d.dismiss();
                return;
            }
        }
    }
}
