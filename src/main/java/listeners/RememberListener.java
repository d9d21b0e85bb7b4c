/*
 * Saves the confirm dialog's remember checkbox to preferences on every toggle, using the dialog's
 * activity as context.
 */
package listeners;

import android.widget.CompoundButton;

import app.dialogs.ConfirmDialog;
import photoframe.PrefsUtils;

/**
 * The confirm dialog's "remember" box: its state is saved under KEY_REMEMBER. Only kind 1 (a
 * ConfirmDialog owner) exists.
 */
public final class RememberListener implements CompoundButton.OnCheckedChangeListener {
    public final ConfirmDialog dialog;
    public final int kind;

    public RememberListener(ConfirmDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Writes on each change, so the stored value always matches the last state, even if the
        // dialog is then cancelled. kind is not consulted.
        PrefsUtils.putBoolean(dialog.activity, "KEY_REMEMBER", isChecked);
    }
}
