/*
 * A confirmation dialog that cannot be cancelled by an outside touch; it inflates its layout,
 * connects its two buttons to separate click classes, and keeps a ConfirmListener for the two
 * outcomes.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.github.nikartm.button.FitButton;
import com.next.babyphotoframes.R;

/**
 * Two-button dialog; the button listeners receive this dialog.
 */
public final class TutorialDialog extends Dialog {
    /**
     * The outcome listener. It is only stored here and is reachable by the click classes through
     * the dialog they receive.
     */
    public final TutorialDialog.ConfirmListener listener;

    public TutorialDialog(Activity activity, TutorialDialog.ConfirmListener  listener) {
        super(activity, R.style.DialogTheme);
        this.listener = listener;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialogn_tutgrid1);
        // These lookups need setContentView to run first, because before the layout is inflated
        // findViewById returns null.
        FitButton btnOk = (FitButton)this.findViewById(R.id.dialog_positive);
        FitButton  btnAbandon = (FitButton)this.findViewById(R.id.dialog_negative);
        // Both click classes get kind 1 and this dialog.
        btnOk.setOnClickListener(new DialogClickListener2(this, 1));
        btnAbandon.setOnClickListener(new DialogButtonListener(this, 1));
        // Outside touches are ignored, so a choice has to come from a button.
        this.setCanceledOnTouchOutside(false);
    }
    public interface ConfirmListener {
        void onPositive();

        void onNegative();
    }
}
