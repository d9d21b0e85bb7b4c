/*
 * Reacts to the exit dialog's banner: once an ad loads, it switches the vfAd flipper to its second
 * child, while failure or opening leaves the flipper as it is.
 */
package app.dialogs;

import android.widget.ViewFlipper;

import com.next.ads.BannerNE;
import com.next.babyphotoframes.R;

public final class BannerListenerImpl implements BannerNE.ReadyListener {

    public final ExitDialog dialog;

    public BannerListenerImpl(ExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAdLoaded() {
        ((ViewFlipper) dialog.findViewById(R.id.vfAd)).setDisplayedChild(1);
    }

    @Override
    public final void onAdFailed() {
    }

    @Override
    public final void onAdOpened() {
    }
}
