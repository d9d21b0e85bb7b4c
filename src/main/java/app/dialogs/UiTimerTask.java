package app.dialogs;

import java.util.TimerTask;

public final class UiTimerTask extends TimerTask {
    public final FontDialog owner;

    public UiTimerTask(FontDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The dismissal is handed to the UI thread.
        this.owner.activity.runOnUiThread(new UiRunnable(this, 0));
    }
}
