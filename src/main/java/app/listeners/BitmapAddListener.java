/*
 * Handles a paint dialog's three callbacks for the blur editing screen, which it reaches through
 * showDialogListener.activity. onResize hides the save button, save status text, frame and sticker
 * radios, layer list and hide-layer toggle, and onCancel shows the same views again, so the two
 * work as a pair around the dialog. onSave turns the returned bitmap into a new movable
 * ZoomImageView layer, selects it and marks the work unsaved. If the bitmap is null or building
 * the layer fails, it shows a short toast instead.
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
import com.next.main.NE_BlurActivity;
import app.dialogs.PaintDialog;
import photoframe.ImageUtils;
import views.ZoomImageView;

public final class BitmapAddListener implements PaintDialog.PaintDialogListener {

    /**
     * Gives access to the editing activity; every callback reads and changes that activity's views
     * and layer state through it.
     */
    public final ShowDialogListener showDialogListener;

    public BitmapAddListener(ShowDialogListener showDialogListener) {
        this.showDialogListener = showDialogListener;
    }

    @Override // app.dialogs.PaintDialog.PaintDialogListener
    public final void onCancel() {
        ImageUtils.setVisibilityIfChanged(this.showDialogListener.activity.saveButton, View.VISIBLE);
        ImageUtils.setVisibilityIfChanged(this.showDialogListener.activity.saveStatusText, View.VISIBLE);
        ImageUtils.setVisibilityIfChanged(this.showDialogListener.activity.frameRadio, View.VISIBLE);
        ImageUtils.setVisibilityIfChanged(this.showDialogListener.activity.stickerRadio, View.VISIBLE);
        // The layer list is touched only while the hide-layer toggle is unchecked, so a list the
        // user hid stays hidden when the dialog closes.
        if (!this.showDialogListener.activity.hideLayerToggle.isChecked()) {
            ImageUtils.setVisibilityIfChanged(this.showDialogListener.activity.layerList, View.VISIBLE);
        }
        ImageUtils.setVisibilityIfChanged(this.showDialogListener.activity.hideLayerToggle, View.VISIBLE);
    }

    @Override // app.dialogs.PaintDialog.PaintDialogListener
    public final void onResize() {
        ImageUtils.setVisibilityIfChanged(this.showDialogListener.activity.saveButton, View.GONE);
        ImageUtils.setVisibilityIfChanged(this.showDialogListener.activity.saveStatusText, View.GONE);
        ImageUtils.setVisibilityIfChanged(this.showDialogListener.activity.frameRadio, View.GONE);
        ImageUtils.setVisibilityIfChanged(this.showDialogListener.activity.stickerRadio, View.GONE);
        // This uses the same guard as onCancel: a list already hidden by the toggle is left alone,
        // so onCancel later leaves it hidden too.
        if (!this.showDialogListener.activity.hideLayerToggle.isChecked()) {
            ImageUtils.setVisibilityIfChanged(this.showDialogListener.activity.layerList, View.GONE);
        }
        ImageUtils.setVisibilityIfChanged(this.showDialogListener.activity.hideLayerToggle, View.GONE);
    }

    @Override // app.dialogs.PaintDialog.PaintDialogListener
    public final void onSave(Bitmap bitmap) {
        Context baseContext;
        int messageId;
        String message;
        NE_BlurActivity activity = this.showDialogListener.activity;
        // A null bitmap skips layer creation and drops to the shared toast at the end with the
        // get-photo-failed string.
        if (bitmap == null) {
            baseContext = activity.getBaseContext();
            messageId = R.string.getphotofail;
        } else {
            try {
                ZoomImageView zoomImageView = new ZoomImageView(activity.getBaseContext());
                zoomImageView.setmFocusX(0.0f);
                zoomImageView.setmFocusY(0.0f);
                zoomImageView.setImageBitmap(bitmap);
                zoomImageView.setScaleType(ImageView.ScaleType.MATRIX);
                zoomImageView.setOnTouchListener(activity);
                // The matrix is scaled by the view's scale factor, then translated by its focus,
                // and only then assigned, so the image draws with both steps applied.
                zoomImageView.getmMatrix().postScale(zoomImageView.getmScaleFactor(), zoomImageView.getmScaleFactor());
                zoomImageView.getmMatrix().postTranslate(zoomImageView.getmFocusX(), zoomImageView.getmFocusY());
                zoomImageView.setImageMatrix(zoomImageView.getmMatrix());
                // The layer copies the frame view's current pixel size when a frame view exists
                // and otherwise fills its parent; a frame view not yet laid out reports 0 by 0.
                zoomImageView.setLayoutParams(activity.frameView != null ? new FrameLayout.LayoutParams(activity.frameView.getWidth(), activity.frameView.getHeight()) : new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                zoomImageView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fadeout));
                // The new view becomes the selected layer. It is added to the layer list and the
                // on-screen panel, and the work is then flagged unsaved.
                activity.selectedLayer = zoomImageView;
                activity.layerAdapter.notifyDataSetChanged();
                activity.layers.add(zoomImageView);
                activity.layerPanel.addView(zoomImageView);
                activity.updateSaveStatus(false);
                // Success returns here, so the shared toast below is skipped.
                return;
            } catch (NullPointerException e) {
                baseContext = activity.getBaseContext();
                message = "NullPointerException";
                AppHelper.showShortToast(baseContext, message);
                return;
            } catch (OutOfMemoryError e) {
                baseContext = activity.getBaseContext();
                messageId = R.string.OutOfMemoryError;
            } catch (Exception e2) {
                e2.printStackTrace();
                return;
            }
        }
        // This is reached only for a null bitmap or out of memory; both resolve their string
        // resource here.
        message = activity.getString(messageId);
        AppHelper.showShortToast(baseContext, message);
    }
}
