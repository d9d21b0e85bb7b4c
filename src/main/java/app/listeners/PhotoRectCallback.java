/*
 * One callback object serves two unrelated screens. On the main screen, completion attaches a
 * ready listener to the banner and starts loading its ad. On a frame's photo view, the first
 * matrix change zooms the photo up, by at most 4 times, so the image covers the view, and then the
 * listener removes itself.
 */
package app.listeners;

import android.graphics.RectF;

import app.ads.AdHelper;
import com.github.chrisbanes.photoview.OnMatrixChangedListener;
import com.next.ads.BannerNE;
import com.next.babyphotoframes.R;
import com.next.bean.FrameViewHolder;
import com.next.main.NE_BlurActivity;
import com.next.main.NE_MainActivity;

/**
 * owner is an NE_MainActivity for onComplete and a FrameViewHolder for onMatrixChanged; each method
 * casts it for its own role.
 */
public final class PhotoRectCallback implements OnMatrixChangedListener, AdHelper.Callback {
    public final Object owner;

    @Override
    public final void onComplete() {
        NE_MainActivity activity = (NE_MainActivity) this.owner;
        BannerNE banner = (BannerNE) activity.findViewById(R.id.bannerView);
        // The banner view may be missing from the layout; then nothing is loaded.
        if (banner != null) {
            banner.setReadyListener(new MainBannerListener(activity));
            banner.loadAd();
        }
    }

    @Override
    public final void onMatrixChanged(RectF rectF) {
        FrameViewHolder frameViewHolder = (FrameViewHolder) this.owner;
        int i = NE_BlurActivity.ZERO_VALUE;
        float f = 4.0f;
        // The scale is the view width divided by the displayed image width, capped at 4. A 1000 px
        // view showing a 400 px wide rect gives 2.5, while a 100 px rect would give 10 and is cut
        // to 4.
        if (frameViewHolder.getPhotoView().getMeasuredWidth() > rectF.right - rectF.left) {
            float measuredWidth = frameViewHolder.getPhotoView().getMeasuredWidth() / (rectF.right - rectF.left);
            if (measuredWidth > 4.0f) {
                measuredWidth = 4.0f;
            }
            // The zoom is animated and anchored at half of rect.right on x and at 0 on y.
            frameViewHolder.getPhotoView().setScale(measuredWidth, rectF.right / 2.0f, 0.0f, true);
        }
        // The height check uses the same rect. When both checks apply, this second setScale call
        // sets the scale again, so the height ratio wins.
        if (frameViewHolder.getPhotoView().getMeasuredHeight() > rectF.bottom - rectF.top) {
            float measuredHeight = frameViewHolder.getPhotoView().getMeasuredHeight() / (rectF.bottom - rectF.top);
            // f starts at 4, so a ratio above 4 keeps the cap, as in the width branch.
            if (!(measuredHeight > 4.0f)) {
                f = measuredHeight;
            }
            frameViewHolder.getPhotoView().setScale(f, rectF.right / 2.0f, 0.0f, true);
        }
        // The zoom changes the photo view's matrix, which would call this method again. Removing
        // the listener makes the fit happen only once.
        frameViewHolder.getPhotoView().setOnMatrixChangeListener(null);
    }

    public PhotoRectCallback(Object owner) {
        this.owner = owner;
    }
}
