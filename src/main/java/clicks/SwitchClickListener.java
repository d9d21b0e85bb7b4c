/*
 * One listener class serves several click kinds chosen by kind, with target cast to whatever class
 * that kind expects; only kind 2 acts, and any other kind does nothing on click.
 */
package clicks;

import android.view.View;

import com.google.android.gms.internal.ads.AppHelper;
import com.next.babyphotoframes.R;

import app.dialogs.RateDialog;

/**
 * kind 2: a low star (one to three) in RateDialog thanks the user and closes the dialog, without
 * the store page or the "rated" mark that four and five stars give.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SwitchClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2: {
                // target is cast only inside its case, so a listener of kind 2 must be built with
                // a RateDialog or the click throws ClassCastException.
                RateDialog dialog = (RateDialog) target;
                AppHelper.showLongToast(dialog.activity, dialog.activity.getString(R.string.Thankyou));
                dialog.dismiss();
                break;
            }
            default:
                break;
        }
    }
}
