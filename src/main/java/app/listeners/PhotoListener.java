/*
 * Handles picks from the sticker category dialog on the grid screen by changing the activity's
 * layers and views. A photo or text pick creates a zoomable image layer sized to the frame, adds
 * it to both the activity's layer list and its panel, shows progress and starts an asynchronous
 * Glide load whose callback gets the view; if starting the load throws, the layer is removed
 * again. Sticker picks switch the layout, border or layout mode depending on their source code,
 * while selects and long clicks toggle the frame and overlay images. Most paths clear the saved
 * state through updateSaveStatus(false).
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.android.gms.internal.ads.AppHelper;
import com.next.babyphotoframes.R;
import com.next.bean.FrameViewHolder;
import com.next.bean.NE_Photo;
import com.next.bean.StickerItem;
import com.next.main.GridActivityLoadCallback;
import com.next.main.GridPhotoLoadCallback;
import com.next.main.NE_GridActivity;

import app.ads.AdHelper;
import config.AppConfig;
import app.dialogs.StickerCategoryDialog;
import app.dialogs.TextEditDialog;
import views.ZoomImageView;
import photoframe.ImageUtils;

import java.util.ArrayList;

public final class PhotoListener implements StickerCategoryDialog.StickerListener {

    public final NE_GridActivity activity;

    public PhotoListener(NE_GridActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPhotoClicked(NE_Photo photo, int index) {
        String photoToUrl;
        // Index 13 loads at 500 pixels and any other index at 350; onTextClicked also reuses
        // gridHeight later.
        if (index == 13) {
            this.activity.gridHeight = 500;
        } else {
            this.activity.gridHeight = 350;
        }

        final ArrayList<View> layers = this.activity.layers;
        final ZoomImageView view = new ZoomImageView(activity.getBaseContext());
        try {
            FrameLayout.LayoutParams params;
            // The layer matches the frame's current size, or fills its parent when there is no
            // frame view.
            if (activity.frameView != null) {
                params = new FrameLayout.LayoutParams(activity.frameView.getWidth(), activity.frameView.getHeight());
            } else {
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            view.setLayoutParams(params);
            // The matrix scale type makes the view draw with the matrix built below instead of
            // fitting the image itself.
            view.setScaleType(ImageView.ScaleType.MATRIX);
            view.setOnTouchListener(activity);
            Matrix mMatrix = view.getmMatrix();
            float scaleFactor = view.getmScaleFactor();
            // The view scales first and then translates by the focus point; because both are
            // post-operations the translation is not scaled, whereas swapping the calls would
            // shift the layer by a multiple of the focus.
            mMatrix.postScale(scaleFactor, scaleFactor);
            mMatrix = view.getmMatrix();
            float focusX = view.getmFocusX();
            float focusY = view.getmFocusY();
            mMatrix.postTranslate(focusX, focusY);
            view.setImageMatrix(view.getmMatrix());
            // The layer is registered in both the list and the panel before loading, and the catch
            // block undoes both.
            layers.add(view);
            activity.panel.addView(view);
            photoToUrl = photo.getFullImageUrl();
            // Asset paths keep the full image URL; others use the frame URL when serverMode is 2
            // or more.
            if (!photoToUrl.contains("android_asset")) {
                if (AppConfig.serverMode > 1) {
                    photoToUrl = photo.getFullFrameUrl();
                } else {
                    photoToUrl = photo.getFullImageUrl();
                }
            }
            activity.showProgress();
            // Loads a square of gridHeight pixels at high priority; the GridPhotoLoadCallback
            // receives the photo and the new view.
            Glide.with(activity.getApplicationContext()).load(photoToUrl).priority(Priority.HIGH).override(activity.gridHeight, activity.gridHeight).listener(new GridPhotoLoadCallback(activity, photo, view)).into(view);
        } catch (OutOfMemoryError | Exception e) {
            AppHelper.showShortToast(activity.getBaseContext(), activity.getString(R.string.getphotofail));
            layers.remove(view);
            activity.panel.removeView(view);
        }
    }

    @Override
    public final void onStickerClicked(StickerItem item, int index, int source) {
        // Source 102 picks a layout: the pick is ignored while the progress dialog is showing or
        // when the item's position is already the current layout; otherwise the new layout is
        // loaded and filled.
        if (source == 102) {
            Dialog dialog = this.activity.progressDialog;
            if (dialog != null && dialog.isShowing()) {
                return;
            }
            if (this.activity.currentLayout.position != item.position) {
                this.activity.loadLayout(item.position);
                this.activity.populateGrid();
            } else {
                return;
            }
        } else if (source == 100) {
            // Source 100 picks a border; item.value is kept as a drawable resource id.
            this.activity.borderResId = item.value;
            int position = this.activity.currentLayout.position;
            ArrayList<FrameViewHolder> holders;
            // Positions 1000 to 1100 inclusive use only the first two holders: the border goes on
            // holder 0 and both holders get the background tint, so these layouts need at least
            // two holders.
            if (position >= 1000 && position <= 1100) {
                holders = this.activity.currentLayout.holders;
                (holders.get(0)).getFrameView().setBackgroundResource(this.activity.borderResId);
                holders = this.activity.currentLayout.holders;
                (holders.get(0)).getFrameView().getBackground().setColorFilter(this.activity.backgroundColor, PorterDuff.Mode.MULTIPLY);
                holders = this.activity.currentLayout.holders;
                (holders.get(1)).getFrameView().getBackground().setColorFilter(this.activity.backgroundColor, PorterDuff.Mode.MULTIPLY);
            } else {
                holders = this.activity.currentLayout.holders;
                // Every other layout puts the border on each slot, tints it by MULTIPLY with
                // backgroundColor and paints the slot's title in that colour.
                for (FrameViewHolder holder : holders) {
                    holder.getFrameView().setBackgroundResource(this.activity.borderResId);
                    holder.getFrameView().getBackground().setColorFilter(this.activity.backgroundColor, PorterDuff.Mode.MULTIPLY);
                    holder.getTitleView().setBackgroundColor(this.activity.backgroundColor);
                }
            }
            // The main sub-panel and caption backgrounds are tinted too, so both views need a
            // background drawable, because getBackground returns null without one.
            this.activity.mainPanelSub.getBackground().setColorFilter(this.activity.backgroundColor, PorterDuff.Mode.MULTIPLY);
            this.activity.captionText.getBackground().setColorFilter(this.activity.backgroundColor, PorterDuff.Mode.MULTIPLY);
        } else if (source == 103) {
            // Source 103 changes layoutMode; picking the current mode does nothing.
            int oldMode = this.activity.layoutMode;
            int mode = item.value;
            if (oldMode != mode) {
                this.activity.layoutMode = mode;
                ViewGroup.MarginLayoutParams gridLP;
                // Mode 0 keeps the main panel at full height with a screenWidth grid; modes 1 and
                // 3 let the panel wrap its content around a grid of screenWidth plus extraMargin
                // or of panelHeight; any other mode fills the panel and gives the grid weight 1.
                if (mode == 0) {
                    LinearLayout.LayoutParams panelLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    this.activity.mainPanel.setLayoutParams(panelLP);
                    gridLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AdHelper.screenWidth, 0);
                } else if (mode == 1) {
                    LinearLayout.LayoutParams panelLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    this.activity.mainPanel.setLayoutParams(panelLP);
                    gridLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AdHelper.screenWidth + this.activity.extraMargin, 0);
                } else if (mode == 3) {
                    LinearLayout.LayoutParams panelLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    this.activity.mainPanel.setLayoutParams(panelLP);
                    gridLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.activity.panelHeight, 0);
                } else {
                    LinearLayout.LayoutParams panelLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    this.activity.mainPanel.setLayoutParams(panelLP);
                    gridLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
                }
                int margin = this.activity.innerBorderSize;
                // All four margins, including the bottom, get innerBorderSize; at zero, the new
                // parameters' default margins already match.
                if (margin != 0) {
                    gridLP.setMargins(margin, margin, margin, margin);
                }
                this.activity.gridContainer.setLayoutParams(gridLP);
                ArrayList<FrameViewHolder> holders2 = this.activity.currentLayout.holders;
                for (FrameViewHolder holder : holders2) {
                    holder.getPhotoView().getScaleType();
                }
                // Queued on the grid container so it runs later on the UI thread, with this
                // listener as its argument.
                this.activity.gridContainer.post(new androidx.emoji2.text.CloseOrResizeTask(2, this));
                ArrayList<FrameViewHolder> holders3 = this.activity.currentLayout.holders;
                for (FrameViewHolder holder : holders3) {
                    NE_GridActivity.applySlotLayout(holder, false);
                }
                // Mode changes return here, so they skip the updateSaveStatus call below.
                return;
            }
            return;
        } else {
            return;
        }
        // Only a layout change from source 102 and every source 100 pick reach this line.
        this.activity.updateSaveStatus(false);
    }

    @Override
    public final void onTextClicked(String path) {
        final ArrayList<View> layers = activity.layers;
        // Follows the same layer steps as onPhotoClicked, but the image is the given path and the
        // size is whatever gridHeight was last set to.
        final ZoomImageView view = new ZoomImageView(activity.getBaseContext());
        try {
            view.setScaleType(ImageView.ScaleType.MATRIX);
            view.setOnTouchListener(activity);
            view.getmMatrix().postScale(view.getmScaleFactor(), view.getmScaleFactor());
            view.getmMatrix().postTranslate(view.getmFocusX(), view.getmFocusY());
            view.setImageMatrix(view.getmMatrix());
            view.setLayoutParams(activity.frameView != null
                    ? new FrameLayout.LayoutParams(activity.frameView.getWidth(), activity.frameView.getHeight())
                    : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            layers.add(view);
            activity.panel.addView(view);
            activity.showProgress();
            int size = activity.gridHeight;
            Glide.with(activity.getApplicationContext()).load(path).priority(Priority.HIGH).override(size, size).listener(new GridActivityLoadCallback(activity, view)).into(view);
            // The saved state is cleared only when the load starts without throwing.
            activity.updateSaveStatus(false);
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
            AppHelper.showShortToast(activity.getBaseContext(), activity.getString(R.string.getphotofail));
            layers.remove(view);
            activity.panel.removeView(view);
        }
    }

    @Override
    public final void onPhotoSelected(final NE_Photo photo, int index) {
        // Index 0 or the already-selected frameIndex turns the frame off: select 3 shows it, 3
        // again hides it and resets to -1.
        if (index == 0 || this.activity.frameIndex == index) {
            this.activity.frameIndex = -1;
            ImageUtils.setVisibilityIfChanged(this.activity.frameView, View.GONE);
        } else {
            this.activity.frameIndex = index;
            ImageUtils.setVisibilityIfChanged(this.activity.frameView, View.VISIBLE);
            String photoToUrl = photo.getFullImageUrl();
            if (!photoToUrl.contains("android_asset")) {
                if (AppConfig.serverMode > 1) {
                    photoToUrl = photo.getFullFrameUrl();
                } else {
                    photoToUrl = photo.getFullImageUrl();
                }
            }
            this.activity.showProgress();
            // The frame image loads into frameView with no size override, and
            // ThumbnailPostListener gets the photo.
            Glide.with(this.activity.getApplicationContext()).load(photoToUrl).listener(new ThumbnailPostListener(this, photo)).into(this.activity.frameView);
        }
        // Both the show and the hide paths clear the saved state.
        this.activity.updateSaveStatus(false);
    }

    @Override
    public final void onIconSelected(StickerCategoryDialog stickerDialog, StickerItem item) {
        // The text dialog is built once and then reused, so its ReviewFlowCallback keeps the
        // sticker dialog from the first call.
        if (activity.textDialog == null) {
            activity.textDialog = new TextEditDialog(activity, new ReviewFlowCallback(this, stickerDialog));
        }
        this.activity.textDialog.show();
        // The style is applied after show, to the dialog that is already showing.
        this.activity.textDialog.applyStyle(item);
    }

    @Override
    public final void onPhotoLongClicked(NE_Photo photo, int index) {
        // Same toggle as onPhotoSelected, using overlayIndex and the overlay.
        if (index == 0 || this.activity.overlayIndex == index) {
            this.activity.overlayIndex = -1;
            ImageUtils.setVisibilityIfChanged(this.activity.overlayView, View.GONE);
            // The alpha seek bar is hidden on both paths, including while a new overlay loads.
            ImageUtils.setVisibilityIfChanged(this.activity.alphaSeekBar, View.GONE);
        } else {
            this.activity.overlayIndex = index;
            ImageUtils.setVisibilityIfChanged(this.activity.overlayView, View.VISIBLE);
            String photoToUrl = photo.getFullImageUrl();
            if (!photoToUrl.contains("android_asset")) {
                if (AppConfig.serverMode > 1) {
                    photoToUrl = photo.getFullFrameUrl();
                } else {
                    photoToUrl = photo.getFullImageUrl();
                }
            }
            this.activity.showProgress();
            ImageUtils.setVisibilityIfChanged(this.activity.alphaSeekBar, View.GONE);
            // The overlay loads into overlayView, and ImageLoadListener gets the photo.
            Glide.with(this.activity.getApplicationContext()).load(photoToUrl).listener(new ImageLoadListener(this, photo)).into(this.activity.overlayView);
        }
        this.activity.updateSaveStatus(false);
    }

}
