/*
 * Banner listener for the main screen that switches the ad area. A loaded ad shows child 1 of the
 * flipper; a failure shows child 0 and asks the activity to show its ad banner. Each handler skips
 * the switch when the flipper view is not found.
 */
package app.listeners;

import android.widget.ViewFlipper;

import com.next.ads.BannerNE;
import com.next.babyphotoframes.R;
import com.next.main.NE_MainActivity;

public final class MainBannerListener implements BannerNE.ReadyListener {
    public final NE_MainActivity activity;

    public MainBannerListener(NE_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        ViewFlipper adFlipper = (activity.findViewById(R.id.vfAd));
        if (adFlipper != null) {
            adFlipper.setDisplayedChild(1);
        }
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onAdFailed() {
        ViewFlipper adFlipper = (activity.findViewById(R.id.vfAd));
        if (adFlipper != null) {
            adFlipper.setDisplayedChild(0);
        }
        activity.showAdBanner();
    }
}
