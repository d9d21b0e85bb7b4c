/*
 * Themed dialog using the update layout and the shared dialog styling, closable by an outside
 * touch. Its OK button gets a ButtonClickHandler of kind 2 that receives this dialog.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.github.nikartm.button.FitButton;
import com.next.babyphotoframes.R;

import app.handlers.ButtonClickHandler;
import photoframe.DialogStyler;

public final class UpdateDialog extends Dialog {
    public final Activity activity;


    public UpdateDialog(Activity activity) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialogne_update);
        DialogStyler.apply(this);
        // Outside touches close the dialog as well, not only the OK button.
        this.setCanceledOnTouchOutside(true);
        FitButton ok = (FitButton)this.findViewById(R.id.btnOk);
        ok.setOnClickListener(new ButtonClickHandler(2, this));
    }
    
}
