/*
 * Does the slow part of the confirm action, then hands the UI work back through handler. handler
 * must belong to the UI thread's looper so that the posted UiTask can change views.
 */
package androidx.emoji2.text;

import android.os.Handler;

import com.github.nikartm.button.FitButton;

import app.dialogs.ConfirmDialog;
import app.dialogs.UiTask;

/**
 * The app's own background step of ConfirmDialog's positive button (kind 1): runs the listener's
 * secondary action (the gallery delete) off the UI thread, then posts UiTask kind 0, which hides
 * the loader, re-enables the button, reports onDone and closes the dialog.
 */
public final class ConfirmSecondaryTask implements Runnable {
    public final ConfirmDialog dialog;
    public final Handler handler;
    public final FitButton button;
    public final int kind;

    public ConfirmSecondaryTask(ConfirmDialog dialog, Handler handler, FitButton button, int kind) {
        this.dialog = dialog;
        this.handler = handler;
        this.button = button;
        this.kind = kind;
    }

    @Override
    public final void run() {
        dialog.listener.onSecondary();
        // This post happens only after onSecondary returns. If onSecondary throws, no UiTask is
        // posted.
        handler.post(new UiTask(dialog, 0, button));
    }
}
