package app.dialogs;

import java.util.TimerTask;

import app.dispatch.DispatchRunnable;

/**
 * The work is handed to the activity's UI thread before touching the font dialog.
 */
public final class UiDelayTask extends TimerTask {

    public final FontPickerDialog dialog;

    public UiDelayTask(FontPickerDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        this.dialog.activity.runOnUiThread(new DispatchRunnable(1, this));
    }
}
