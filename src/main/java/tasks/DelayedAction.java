/*
 * Runs later on the UI thread for the blur screen. It sizes the slot held in currentSlot and
 * attaches its zoom handling, then ends the wait state.
 */
package tasks;

import com.next.main.NE_BlurActivity;

/**
 * A step run a while after a photo was loaded into a slot of the blur screen (kind 3, the only
 * kind, with an NE_BlurActivity target): the slot in currentSlot is sized and gets its zoom
 * listener, and the wait state ends.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        NE_BlurActivity activity = (NE_BlurActivity) target;
        // currentSlot can be null by the time this runs. The progress is hidden either way, so the
        // screen never stays in its wait state.
        if (activity.currentSlot != null) {
            NE_BlurActivity.setupSlot(activity, activity.currentSlot, true);
        }
        activity.hideProgress();
    }
}
