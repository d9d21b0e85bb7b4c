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
import com.next.main.NE_GridActivity;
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
    public final Object target;

    public ActionDispatcher(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onComplete() {
        NE_BlurActivity baseActivity = (NE_BlurActivity) this.target;
        int i = NE_BlurActivity.ZERO_VALUE;
        // The banner view may be missing from the layout; loading is skipped then.
        baseActivity.bannerAd = (BannerNE) baseActivity.findViewById(R.id.bannerView);
        if (baseActivity.bannerAd != null) {
            baseActivity.bannerAd.setReadyListener(new BannerAdListener2(baseActivity));
            baseActivity.bannerAd.loadAd();
        }
    }

    @Override
    public final void onMatrixChanged(RectF rectF) {
        FrameViewHolder viewHolder = (FrameViewHolder) this.target;
        int i = NE_GridActivity.DEFAULT_VALUE;
        // Scale is view size over image size, capped at 4. For example, a view 800 px wide gives 4
        // for a 200 px image and 2 for a 400 px image.
        float measuredWidth = (float) viewHolder.getPhotoView().getMeasuredWidth();
        float f = rectF.right - rectF.left;
        float f2 = 4.0f;
        // zoom in (at most 4x) until the image fills the view
        if (measuredWidth > f) {
            f = ((float) viewHolder.getPhotoView().getMeasuredWidth()) / (rectF.right - rectF.left);
            if (f > 4.0f) {
                f = 4.0f;
            }
            viewHolder.getPhotoView().setScale(f, rectF.right / 2.0f, 0.0f, true);
        }
        // Height is checked on its own, so a narrow and short image gets two calls, the later one
        // using the height ratio.
        if (((float) viewHolder.getPhotoView().getMeasuredHeight()) > rectF.bottom - rectF.top) {
            f = ((float) viewHolder.getPhotoView().getMeasuredHeight()) / (rectF.bottom - rectF.top);
            if (f <= 4.0f) {
                f2 = f;
            }
            viewHolder.getPhotoView().setScale(f2, rectF.right / 2.0f, 0.0f, true);
        }
        // Unregistering makes this fit run once, on the first matrix change.
        viewHolder.getPhotoView().setOnMatrixChangeListener(null);
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int i, long id) {
        PhotoEditActivity baseActivity = (PhotoEditActivity) this.target;
        Sticker item = (Sticker) baseActivity.menuItems.get(i);
        int i2 = item.frameCount;
        // frameCount 9 ignores taps. 3 to 6 are fixed actions. Other items open the editor when
        // enabled and the reward dialog when not.
        if (i2 != 9) {
            if (i2 == 3) {
                AdManager.showPromo(baseActivity);
            } else if (i2 == 4) {
                baseActivity.startActivity(new Intent(baseActivity, NE_StoreActivity.class));
            } else if (i2 == 5) {
                baseActivity.pickPhoto(true);
            } else if (i2 == 6) {
                item.app.onSelected(item);
            } else if (item.enabled) {
                baseActivity.showEditDialog(item);
            } else {
                // The reward dialog is created once and reused; its listener is replaced on every
                // tap so it acts on the tapped item.
                RewardDialog dialog = baseActivity.unusedHelper;
                if (dialog == null) {
                    dialog = new RewardDialog(baseActivity);
                    baseActivity.unusedHelper = dialog;
                }
                dialog.listener = new PictureSaveCallback(baseActivity, item);
                baseActivity.unusedHelper.show();
                baseActivity.unusedHelper.setPhotos(item.photos);
            }
        }
    }
}
