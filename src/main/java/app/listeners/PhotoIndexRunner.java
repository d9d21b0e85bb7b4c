package app.listeners;

import com.next.main.NE_BlurActivity;

public final class PhotoIndexRunner implements Runnable {

    public final NE_BlurActivity activity;

    public final int startIndex;

    public PhotoIndexRunner(NE_BlurActivity activity, int i) {
        this.activity = activity;
        this.startIndex = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.startIndex;
        while (true) {
            NE_BlurActivity activity = this.activity;
            if (i < activity.layers.size()) {
                this.activity.layerPanel.post(new BlurAddViewTask(activity, i));
                i++;
            } else {
                return;
            }
        }
    }
}
