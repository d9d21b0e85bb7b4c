/*
 * Routes three unrelated callbacks to the one object passed in, casting it to the activity or
 * holder that each callback works on. onComplete wires the blur screen's banner view to a
 * BlurBannerListener and starts its load. onMatrixChanged zooms a photo once so it fills its view.
 * onItemClick turns a tap in the edit screen's menu into a promo, the store screen, a photo pick,
 * the item's own listener, the edit dialog or a reward dialog. No state is kept here besides the
 * target; every method reads and writes the target's fields directly.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.RectF;
import android.view.View;

import app.ads.AdHelper;
import com.next.ads.BannerNE;
import com.next.babyphotoframes.R;
import com.next.bean.FrameViewHolder;
import com.next.bean.Sticker;
import com.next.main.NE_BlurActivity;
import com.next.main.NE_StoreActivity;
import com.next.main.PhotoEditActivity;
import app.dialogs.RewardDialog;
import app.promo.AdManager;
import com.github.chrisbanes.photoview.OnMatrixChangedListener;
import it.sephiroth.android.library.widget.AdapterView;

/**
 * The target's type depends on the callback: NE_BlurActivity for onComplete, FrameViewHolder for
 * onMatrixChanged, PhotoEditActivity for onItemClick. Any other type throws ClassCastException.
 */
public final class ActionDispatcher implements AdHelper.Callback, OnMatrixChangedListener,
        AdapterView.OnItemClickListener {
    /**
     * Held as Object so one instance can serve any of the three callbacks; each method casts it to
     * the type it needs.
     */
    public final Object target;

    public ActionDispatcher(Object target) {
        this.target = target;
    }

    @Override
    public final void onComplete() {
        NE_BlurActivity baseActivity = (NE_BlurActivity) this.target;
        // The banner is looked up and stored on the activity on each completion; if the layout has
        // no bannerView, findViewById gives null, the field becomes null and nothing is loaded.
        baseActivity.bannerAd = (BannerNE) baseActivity.findViewById(R.id.bannerView);
        if (baseActivity.bannerAd != null) {
            // The ready listener is attached before loadAd, so it is already in place when the
            // load begins.
            baseActivity.bannerAd.setReadyListener(new BlurBannerListener(baseActivity));
            baseActivity.bannerAd.loadAd();
        }
    }

    @Override
    public final void onMatrixChanged(RectF rectF) {
        FrameViewHolder viewHolder = (FrameViewHolder) this.target;
        float measuredWidth = (float) viewHolder.getPhotoView().getMeasuredWidth();
        // Starts as the displayed width of the image rect and is then reused as the zoom factor.
        float scale = rectF.right - rectF.left;
        float heightScale = 4.0f;
        // zoom in (at most 4x) until the image fills the view
        if (measuredWidth > scale) {
            // Example: a 1080-px-wide view and a 270-px-wide rect give 4.0; a 200-px rect gives
            // 5.4, which is clamped to 4.0.
            scale = ((float) viewHolder.getPhotoView().getMeasuredWidth()) / (rectF.right - rectF.left);
            if (scale > 4.0f) {
                scale = 4.0f;
            }
            // The pivot is half of rect.right horizontally and 0 vertically, and the zoom is
            // animated.
            viewHolder.getPhotoView().setScale(scale, rectF.right / 2.0f, 0.0f, true);
        }
        // Judged on the same rect passed in, not on the rect after the width zoom above. Example:
        // a view 1200 px high and a rect 400 px high give 3.0; a factor above 4 leaves heightScale
        // at its 4.0 default.
        if (((float) viewHolder.getPhotoView().getMeasuredHeight()) > rectF.bottom - rectF.top) {
            scale = ((float) viewHolder.getPhotoView().getMeasuredHeight()) / (rectF.bottom - rectF.top);
            if (scale <= 4.0f) {
                heightScale = scale;
            }
            viewHolder.getPhotoView().setScale(heightScale, rectF.right / 2.0f, 0.0f, true);
        }
        // Removing the listener makes the fit one-shot; otherwise this method would run again on
        // every later matrix change, including those caused by the zooms above.
        viewHolder.getPhotoView().setOnMatrixChangeListener(null);
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PhotoEditActivity baseActivity = (PhotoEditActivity) this.target;
        // position indexes menuItems directly, so the adapter's order must match that list.
        Sticker item = (Sticker) baseActivity.menuItems.get(position);
        int type = item.kind;
        // Kind 9 ignores taps. 3 to 6 are fixed actions. Other items open the editor when
        // enabled and the reward dialog when not.
        if (type != 9) {
            if (type == 3) {
                AdManager.showPromo(baseActivity);
            } else if (type == 4) {
                baseActivity.startActivity(new Intent(baseActivity, NE_StoreActivity.class));
            } else if (type == 5) {
                baseActivity.pickPhoto(true);
            } else if (type == 6) {
                item.listener.onSelected(item);
            } else if (item.enabled) {
                baseActivity.showEditDialog(item);
            } else {
                // One RewardDialog is created on first need and kept on the activity; later taps
                // reuse it and only replace its listener with one bound to the tapped item.
                RewardDialog dialog = baseActivity.unusedHelper;
                if (dialog == null) {
                    dialog = new RewardDialog(baseActivity);
                    baseActivity.unusedHelper = dialog;
                }
                dialog.listener = new PictureSaveCallback(baseActivity, item);
                // setPhotos is called on the shared instance after show.
                baseActivity.unusedHelper.show();
                baseActivity.unusedHelper.setPhotos(item.photos);
            }
        }
    }
}
