/*
 * Binds the editor screen's banner once ad setup completes, then starts loading it.
 */
package adsetup;

import com.next.ads.BannerNE;
import com.next.babyphotoframes.R;
import com.next.main.PhotoEditActivity;

import app.ads.AdHelper;
import app.listeners.EditorBannerListener;

/**
 * Runs once ads are set up on an editor screen: binds the screen's banner and starts its load.
 */
public final class AdsCallback implements AdHelper.Callback {
    public final PhotoEditActivity activity;

    public AdsCallback(PhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        // The cast requires the layout's bannerView to be a BannerNE, or it throws
        // ClassCastException.
        activity.banner = (BannerNE) activity.findViewById(R.id.bannerView);
        // The ready listener is attached before loadAd, so it is in place when the load reports
        // back.
        activity.banner.setReadyListener(new EditorBannerListener(activity));
        activity.banner.loadAd();
    }
}
