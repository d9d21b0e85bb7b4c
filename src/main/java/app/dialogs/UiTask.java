/*
 * Wraps one of three main-thread actions as a Runnable, picked by kind, with the target and
 * argument cast to the types that kind needs.
 */
package app.dialogs;

import android.graphics.Bitmap;
import android.widget.RelativeLayout;

import com.github.nikartm.button.FitButton;
import com.google.android.gms.internal.ads.AppHelper;
import com.next.babyphotoframes.R;
import com.next.main.NE_GridActivity;

import app.ads.AdHelper;

/**
 * Unified main-thread task wrapper.
 */
public final class UiTask implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    public UiTask(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Kind 0 expects a ConfirmDialog and FitButton, kind 1 an NE_GridActivity and
        // RelativeLayout, other kinds an NE_GridActivity and a Bitmap that may be null.
        switch (kind) {
            case 0:
                ConfirmDialog.finishAfterAd((ConfirmDialog) target, (FitButton) argument);
                return;
            case 1: {
                RelativeLayout padding = (RelativeLayout) argument;
                NE_GridActivity activity = (NE_GridActivity) target;
                // The margin is half the gap between the padding view's height and the screen
                // width, truncated by integer division. A height of 1200 against a width of 1080
                // gives 120, so extraMargin is 60. A height of 1075 gives -5 and a margin of -2.
                int delta = padding.getHeight() - AdHelper.screenWidth;
                activity.extraMargin = delta / 2;
                return;
            }
            default: {
                Bitmap bitmap = (Bitmap) argument;
                NE_GridActivity activity = (NE_GridActivity) target;
                // A null bitmap leads to the short failure toast instead of the border dialog.
                if (bitmap != null) {
                    new BorderDialog(activity, bitmap,
                            new AdapterListener(2, activity)).show();
                } else {
                    AppHelper.showShortToast(activity.getBaseContext(), activity.getString(R.string.getphotofail));
                }
                return;
            }
        }
    }
}
