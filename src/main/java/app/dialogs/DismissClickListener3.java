/*
 * Closes a RewardDialog when its negative button is clicked.
 */
package app.dialogs;

import android.view.View;

public final class DismissClickListener3 implements View.OnClickListener {
    public final RewardDialog dialog;

    public DismissClickListener3(RewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // dismiss() itself tells the listener (onDismissed).
        dialog.dismiss();
    }
}
