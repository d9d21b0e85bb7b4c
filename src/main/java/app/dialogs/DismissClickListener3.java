package app.dialogs;

import android.view.View;

public final class DismissClickListener3 implements View.OnClickListener {
    public final RewardDialog dialog;

    public DismissClickListener3(RewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // dismiss() already calls onDismissed, and the listener is then called once more here.
        dialog.dismiss();
        if (dialog.listener != null) {
            dialog.listener.onDismissed();
        }
    }
}
