/*
 * Makes the blur screen's main panel lay itself out and redraw after the capture.
 */
package androidx.activity;

import com.next.main.NE_BlurActivity;

/**
 * The app's own UI step under a library-style name, run after the blur screen's panel was captured
 * for saving (kind 1): the capture forced the panel's layout to its measured size, so its parent
 * lays it out again.
 */
public final class BlurRelayoutTask implements Runnable {
    public final int kind;
    public final Object target;

    public BlurRelayoutTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // target must be an NE_BlurActivity, or the cast throws ClassCastException.
        NE_BlurActivity activity = (NE_BlurActivity) target;
        // With no panel, the task does nothing.
        if (activity.mainPanel != null) {
            // requestLayout schedules a new layout pass and invalidate schedules a redraw, so the
            // panel returns to the size its parent gives it.
            activity.mainPanel.requestLayout();
            activity.mainPanel.invalidate();
        }
    }
}
