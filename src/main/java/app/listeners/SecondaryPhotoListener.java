/*
 * Handles sticker-dialog picks on the photo edit screen by changing the activity's overlay, border
 * and layers. Long clicks toggle an overlay image, photo clicks set a load size and hand the photo
 * to addPhotoLayer, sticker clicks set the border, and text clicks add a zoomable image layer
 * loaded by Glide. The load size that photo clicks store is the one text clicks later use. Most
 * picks mark the activity unsaved by setting isSaved to false.
 */
package app.listeners;

import android.graphics.Color;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.android.gms.internal.ads.AppHelper;
import com.next.babyphotoframes.R;
import com.next.bean.NE_Photo;
import com.next.bean.ScaledView;
import com.next.bean.StickerItem;
import com.next.main.PhotoEditActivity;
import com.next.main.PhotoEditLoadCallback;

import config.AppConfig;
import app.dialogs.StickerCategoryDialog;
import app.dialogs.TextEditDialog;
import views.ZoomImageView;
import photoframe.ImageUtils;

import java.util.ArrayList;

public final class SecondaryPhotoListener implements StickerCategoryDialog.StickerListener {

    public final PhotoEditActivity activity;

    public SecondaryPhotoListener(PhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onIconSelected(StickerCategoryDialog dialog, StickerItem item) {
        // The dialog is built once and reused, so its ConfirmSaveCallback keeps the dialog passed
        // on the first call.
        if (activity.textEditDialog == null) {
            activity.textEditDialog = new TextEditDialog(activity, new ConfirmSaveCallback(this, dialog));
        }
        activity.textEditDialog.show();
        activity.textEditDialog.applyStyle(item);
    }

    @Override
    public final void onPhotoSelected(NE_Photo photoInfo, int index) {

    }

    @Override
    public final void onPhotoLongClicked(NE_Photo photoInfo, int index) {
        // Index 0 or a repeat of editPosition hides the overlay and resets to -1; any other index
        // shows and loads it.
        if (index == 0 || activity.editPosition == index) {
            activity.editPosition = -1;
            ImageUtils.setVisibilityIfChanged(activity.overlayImage, View.GONE);
            // The alpha seek bar is hidden on both paths, including while a new overlay loads.
            ImageUtils.setVisibilityIfChanged(activity.alphaSeekBar, View.GONE);
        } else {
            activity.editPosition = index;
            ImageUtils.setVisibilityIfChanged(activity.overlayImage, View.VISIBLE);
            String photoToUrl = photoInfo.getFullImageUrl();
            // Asset paths keep the full image URL; others use the frame URL when serverMode is 2
            // or more.
            if (!photoToUrl.contains("android_asset")) {
                if (AppConfig.serverMode > 1) {
                    photoToUrl = photoInfo.getFullFrameUrl();
                } else {
                    photoToUrl = photoInfo.getFullImageUrl();
                }
            }
            this.activity.showProgressView();
            ImageUtils.setVisibilityIfChanged(this.activity.alphaSeekBar, View.GONE);
            // Loads the chosen URL into overlayImage, and ViewerPostListener gets the photo.
            Glide.with(this.activity.getApplicationContext()).load(photoToUrl).listener(new ViewerPostListener(this, photoInfo)).into(this.activity.overlayImage);
        }
        // isSaved is cleared on both the show and the hide path.
        this.activity.isSaved = false;
    }

    @Override
    public final void onPhotoClicked(NE_Photo photo, int index) {
        int size;
        // Index 13 sets photoSize to 500 and any other index sets 350; onTextClicked later loads
        // at photoSize as well.
        if (index == 13) {
            size = 500;
        } else {
            size = 350;
        }
        this.activity.photoSize = size;
        this.activity.addPhotoLayer(photo);
    }

    @Override
    public final void onStickerClicked(StickerItem item, int index, int style) {
        // Index 0 removes the border by making it transparent; otherwise item.value is used as a
        // background resource id. The style argument is not read.
        if (index == 0) {
            this.activity.borderImage.setBackgroundColor(Color.TRANSPARENT);
        } else {
            this.activity.borderImage.setBackgroundResource(item.value);
        }
        this.activity.isSaved = false;
    }

    @Override
    public final void onTextClicked(String text) {
        // Here the list holds ScaledView wrappers rather than bare views, so the catch block
        // removes the entry through removeEntryForView.
        final ArrayList layers = this.activity.layers;
        final ZoomImageView view = new ZoomImageView(this.activity.getBaseContext());
        try {
            view.setScaleType(ImageView.ScaleType.MATRIX);
            view.setOnTouchListener(this.activity);
            Matrix mMatrix = view.getmMatrix();
            float scaleFactor = view.getmScaleFactor();
            // The view scales and then translates by the focus point, so the translation is not
            // itself scaled.
            mMatrix.postScale(scaleFactor, scaleFactor);
            mMatrix = view.getmMatrix();
            float focusX = view.getmFocusX();
            float focusY = view.getmFocusY();
            mMatrix.postTranslate(focusX, focusY);
            view.setImageMatrix(view.getmMatrix());
            FrameLayout.LayoutParams params;
            // The layer size follows the base image, or fills the parent if there is no base
            // image.
            if (this.activity.baseImage != null) {
                params = new FrameLayout.LayoutParams(this.activity.baseImage.getWidth(), this.activity.baseImage.getHeight());
            } else {
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            view.setLayoutParams(params);
            layers.add(new ScaledView(view));
            this.activity.panel.addView(view);
            this.activity.showProgressView();
            int size = this.activity.photoSize;
            // Loads the text path as a square of photoSize pixels at high priority;
            // PhotoEditLoadCallback gets the activity and the view.
            Glide.with(this.activity.getApplicationContext()).load(text).priority(Priority.HIGH).override(size, size).listener(new PhotoEditLoadCallback(this.activity, view)).into(view);
            this.activity.isSaved = false;
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
            AppHelper.showShortToast(this.activity.getBaseContext(), this.activity.getString(R.string.getphotofail));
            ImageUtils.removeEntryForView(view, layers);
            this.activity.panel.removeView(view);
        }
    }
}
