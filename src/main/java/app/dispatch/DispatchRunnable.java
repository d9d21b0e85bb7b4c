/*
 * Runnable with a kind switch that posts UI work for a target object; only kind 1 is acted on.
 */
package app.dispatch;

import app.dialogs.UiDelayTask;

/**
 * Runs on the UI thread. kind 1: the delayed second refresh of a FontPickerDialog's grid after a
 * font was picked.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // For kind 1 the target has to be a UiDelayTask, or the cast fails. Any other kind does
        // nothing.
        switch (kind) {
            case 1:
                ((UiDelayTask) target).dialog.adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
