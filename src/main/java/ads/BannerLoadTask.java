/*
 * Runnable that, when run, creates a p10 from the stored context, the BANNER size, the request's a
 * field (null when there is no request) and a null ad unit id, then passes the listener to its a
 * method.
 */
package ads;

import android.content.Context;

import com.google.android.gms.internal.ads.p10;

import v3.f;

public final class BannerLoadTask implements Runnable {
    public final Context context;
    public final v3.c_2 adSize;
    public final f adRequest;
    public final String adUnitId;
    public final BannerListener listener;

    public BannerLoadTask(Context context, f adRequest, BannerListener listener) {
        this.adSize = v3.c_2.BANNER;
        this.context = context;
        this.adRequest = adRequest;
        // The only constructor takes no unit id, so this field is always null.
        this.adUnitId = null;
        this.listener = listener;
    }

    @Override
    public final void run() {
        p10 bannerAdView;
        Context context1 = this.context;
        bannerAdView = new p10(context1,
                this.adSize,
                this.adRequest == null ? null : this.adRequest.a,
                this.adUnitId);
        bannerAdView.a(listener);
    }
}
