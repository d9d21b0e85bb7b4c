package ads;

import android.content.Context;

import c4.s_2;
import c4.x2_2;

import com.google.android.gms.internal.ads.bo;
import com.google.android.gms.internal.ads.lo;
import com.google.android.gms.internal.ads.p10;
import com.google.android.gms.internal.ads.yp;

import v3.f;

public final class BannerLoader {

    public final x2_2 delegate;

    /**
     * Starts a banner load; when both flags are set it runs as a task on the executor,
     * otherwise directly.
     */
    public static void loadBanner(Context context,final f adRequest,final BannerListener listener) {

        final Context context1 = context;

        // Called before either flag is read.
        lo.a(context1);
        // The executor path is taken only when both flags are true; otherwise the view is built on
        // the calling thread.
        if (((Boolean) yp.j.d()).booleanValue()
                && ((Boolean) s_2.d.c.a(lo.ia)).booleanValue()) {

            g4.c_2.b.execute(new BannerLoadTask( context, adRequest, listener));
        } else {
            p10 bannerAdView;
            // A null request passes null through instead of failing here.
            bannerAdView = new p10(context1, v3.c_2.BANNER, adRequest == null ? null : adRequest.a, null);
            bannerAdView.a(listener);
        }
    }

    /**
     * Wraps the given delegate.
     */
    public  BannerLoader(x2_2 delegate) {
        this.delegate = delegate;
    }
}
