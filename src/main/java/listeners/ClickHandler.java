/*
 * Click listener whose kind picks both the action and the type that target is cast to: 2 closes a
 * countdown timer's ad dialog and 3 dismisses a folder name dialog. A target of the wrong type
 * throws ClassCastException.
 */
package listeners;

import android.view.View;

import com.next.main.NE_GridActivity;

import app.dialogs.AdDialog;
import app.dialogs.ButtonCountdownTimer;
import app.dialogs.FolderNameDialog;

public final class ClickHandler implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            // The close listener is notified before the dialog is dismissed.
            case 2: AdDialog dialog = ((ButtonCountdownTimer) target).owner;
                    dialog.closeListener.onAdClosed();
                    dialog.dismiss();
            break;
            case 3: FolderNameDialog.dismissDialog((FolderNameDialog) target);
            break;
            // Any kind other than 2 or 3, including 0, opens the caption dialog.
            default: NE_GridActivity activity = (NE_GridActivity) target;
                     activity.showCaptionDialog();
            break;
        }
    }
}
