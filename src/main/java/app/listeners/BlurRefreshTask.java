/*
 * Runnable that, when run, asks the blur activity to animate its frame radio button.
 */
package app.listeners;

import com.next.main.NE_BlurActivity;

public final class BlurRefreshTask implements Runnable {
    public final NE_BlurActivity activity;

    public BlurRefreshTask(NE_BlurActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.animateRadioButton(this.activity.frameRadio);
    }
}
