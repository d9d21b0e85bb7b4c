/*
 * Runs on a background thread. It sleeps through the loading dialog's duration in ten equal parts,
 * posts each percentage to the dialog's label on the handler's thread, then posts UiTask 2 to
 * finish.
 */
package tasks;

import android.os.Handler;

import app.dialogs.LoadingDialog;
import app.ui.UiTask;
import photoframe.ThreadUtils;

/**
 * Startup wait behind the loading dialog (kind 1): counts the dialog's duration up in percent
 * steps on its label, then posts UiTask kind 2, which shows 100% and dismisses the dialog.
 */
public final class LoaderTask implements Runnable {
    public final LoadingDialog dialog;
    public final int kind;
    public final Handler handler;

    public LoaderTask(LoadingDialog dialog, int kind, Handler handler) {
        this.dialog = dialog;
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void run() {
        int steps = 10;
        // Steps 1 to 9 post 10% to 90%. The tenth sleep sits outside the loop, so 100% is left to
        // UiTask 2. With a 2000 ms duration each sleep is 200 ms; with 1005 ms, integer division
        // gives 100 ms each and 1000 ms in all.
        for (int step = 1; step < steps; step++) {
            ThreadUtils.sleep(dialog.duration / steps);
            // text is final, so each posted Runnable keeps the value of its own step.
            final String text = (step * 100 / steps) + "%";
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The label may not be bound or may be gone. A null message skips the update.
                    if (dialog.message != null) {
                        dialog.message.setText(text);
                    }
                }
            });
        }
        ThreadUtils.sleep(dialog.duration / steps);
        handler.post(new UiTask(2, dialog));
    }
}
