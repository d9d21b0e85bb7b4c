/*
 * Runnable that stores on the blur activity half of the height its layout has beyond a square of
 * screen width.
 */
package app.listeners;

import android.widget.RelativeLayout;

import app.ads.AdHelper;
import com.next.main.NE_BlurActivity;

public final class BlurHeightTask implements Runnable {
    public final NE_BlurActivity activity;
    public final RelativeLayout layout;

    public BlurHeightTask(NE_BlurActivity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public final void run() {
        // getHeight is 0 until layout has happened, so this must run after that. For example, 1400
        // tall on a 1080 wide screen gives (1400 - 1080) / 2 = 160.
        int height = this.layout.getHeight() - AdHelper.screenWidth;
        this.activity.extraHeight = height;
        this.activity.extraHeight /= 2;
    }
}
