package app.dialogs;

import android.app.Dialog;
import android.view.View;

/**
 * Unified dialog-click listener.
 */
public final class DialogClickListener2 implements View.OnClickListener {

    public final int kind;
    public final Dialog dialog;

    public DialogClickListener2(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 expects a ConfirmDialog, whose listener must be non-null; other kinds expect a
        // TutorialDialog, where a null listener just dismisses.
        switch (kind) {
            case 0:
                ConfirmDialog.triggerNegative((ConfirmDialog) dialog);
                return;
            default: {
                TutorialDialog d = (TutorialDialog) dialog;
                if (d.listener != null) {
                    d.listener.onPositive();
                }
                d.dismiss();
                return;
            }
        }
    }
}
