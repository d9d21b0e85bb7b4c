package app.listeners;

import com.next.main.NE_BlurActivity;

public final class BlurRefreshTask implements Runnable {
    public final NE_BlurActivity activity;

    public BlurRefreshTask(NE_BlurActivity nE_BlurActivity) {
        this.activity = nE_BlurActivity;
    }

    @Override
    public final void run() {
        NE_BlurActivity nE_BlurActivity = this.activity;
        nE_BlurActivity.animateRadioButton(nE_BlurActivity.frameRadio);
    }
}
