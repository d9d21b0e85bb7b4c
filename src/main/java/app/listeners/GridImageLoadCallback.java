/*
 * Paint-dialog listener for the grid screen. On save, it turns the returned bitmap into a new
 * zoomable sticker layer added to the activity's layers and panel. It hides the screen's toolbar
 * controls when the dialog enters resize mode and restores them when the dialog is cancelled.
 * Failures end in a short toast, except for exceptions other than NullPointerException and
 * OutOfMemoryError, which are only printed.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.internal.ads.AppHelper;
import com.next.babyphotoframes.R;
import com.next.main.NE_GridActivity;

import app.dialogs.PaintDialog;
import views.ZoomImageView;
import photoframe.ImageUtils;

public final class GridImageLoadCallback implements PaintDialog.PaintDialogListener {
    public final GridMenuCallback outer;

    public GridImageLoadCallback(GridMenuCallback outer) {
        this.outer = outer;
    }

    @Override
    public final void onSave(Bitmap bitmap) {
        NE_GridActivity activity = outer.activity;
        Context baseContext;
        int messageId;
        // A null bitmap and an OutOfMemoryError both fall through to the single toast at the end;
        // every other path returns early.
        if (bitmap == null) {
            baseContext = activity.getBaseContext();
            messageId = R.string.getphotofail;
        } else {
            try {
                ZoomImageView sticker = new ZoomImageView(activity.getBaseContext());
                // With the focus at 0,0 the translation below is zero, so the matrix holds only
                // the scale factor.
                sticker.setmFocusX(0.0f);
                sticker.setmFocusY(0.0f);
                sticker.setImageBitmap(bitmap);
                sticker.setScaleType(ImageView.ScaleType.MATRIX);
                // The activity receives this sticker's touches.
                sticker.setOnTouchListener(activity);
                sticker.getmMatrix().postScale(sticker.getmScaleFactor(), sticker.getmScaleFactor());
                sticker.getmMatrix().postTranslate(sticker.getmFocusX(), sticker.getmFocusY());
                sticker.setImageMatrix(sticker.getmMatrix());
                // The sticker matches the frame view's current size when there is one; otherwise
                // it fills its parent.
                sticker.setLayoutParams(activity.frameView != null
                        ? new FrameLayout.LayoutParams(activity.frameView.getWidth(), activity.frameView.getHeight())
                        : new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT));
                sticker.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fadeout));
                // The new sticker becomes the selected view, then joins the layer list and the
                // panel, and the work is marked unsaved.
                activity.selectedView = sticker;
                activity.layerAdapter.notifyDataSetChanged();
                activity.layers.add(sticker);
                activity.panel.addView(sticker);
                activity.updateSaveStatus(false);
                return;
            } catch (NullPointerException e) {
                AppHelper.showShortToast(activity.getBaseContext(), "NullPointerException");
                return;
            } catch (OutOfMemoryError e) {
                baseContext = activity.getBaseContext();
                messageId = R.string.OutOfMemoryError;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        AppHelper.showShortToast(baseContext, activity.getString(messageId));
    }

    @Override
    public final void onCancel() {
        GridMenuCallback menu=outer;
        ImageUtils.setVisibilityIfChanged(menu.activity.saveButton, View.VISIBLE);
        ImageUtils.setVisibilityIfChanged(menu.activity.saveStatusText, View.VISIBLE);
        ImageUtils.setVisibilityIfChanged(menu.activity.frameRadio, View.VISIBLE);
        ImageUtils.setVisibilityIfChanged(menu.activity.stickerRadio, View.VISIBLE);

        // The layer list is restored only while hideLayerToggle is unchecked, so a list hidden by
        // the toggle stays hidden.
        if (!menu.activity.hideLayerToggle.isChecked()) {
            ImageUtils.setVisibilityIfChanged(menu.activity.layerList, View.VISIBLE);
        }

        ImageUtils.setVisibilityIfChanged(menu.activity.hideLayerToggle, View.VISIBLE);

    }

    @Override
    public final void onResize() {
        // Mirror of onCancel: the same controls are hidden, and the layer list is again left alone
        // when hideLayerToggle is checked.
        GridMenuCallback menu=outer;
        ImageUtils.setVisibilityIfChanged(menu.activity.saveButton, View.GONE);
        ImageUtils.setVisibilityIfChanged(menu.activity.saveStatusText, View.GONE);
        ImageUtils.setVisibilityIfChanged(menu.activity.frameRadio, View.GONE);
        ImageUtils.setVisibilityIfChanged(menu.activity.stickerRadio, View.GONE);

        if (!menu.activity.hideLayerToggle.isChecked()) {
            ImageUtils.setVisibilityIfChanged(menu.activity.layerList, View.GONE);
        }

        ImageUtils.setVisibilityIfChanged(menu.activity.hideLayerToggle, View.GONE);

    }
}
