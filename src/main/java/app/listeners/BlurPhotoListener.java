/*
 * Handles picks from the sticker-category dialog for the blur editing screen by changing the
 * activity's shared fields and views. Overlay and frame picks load images with Glide into
 * overlayView or frameView. Photo and text picks create a ZoomImageView layer, add it to both
 * activity.layers and layerPanel, and load into it. Border, second-border, layout-type and layout
 * picks recolour or resize the layout container and run setupSlot again for the holders.
 * overlayIndex and frameIndex use -1 for nothing selected, and picking the active index again
 * turns that item off.
 */
package app.listeners;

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
import com.next.main.BlurActivityLoadCallback;
import com.next.main.NE_BlurActivity;
import com.next.main.PhotoBlurLoadCallback;
import config.AppConfig;
import app.dialogs.StickerCategoryDialog;
import app.dialogs.TextEditDialog;
import app.ads.AdHelper;
import photoframe.ImageUtils;
import views.ZoomImageView;

import java.util.ArrayList;

public final class BlurPhotoListener implements StickerCategoryDialog.StickerListener {

    /**
     * This is the screen whose fields every callback reads and writes; it is also the touch
     * listener given to each new layer.
     */
    public final NE_BlurActivity activity;

    @Override // app.dialogs.StickerCategoryDialog.StickerListener
    public final void onIconSelected(StickerCategoryDialog stickerDialog, StickerItem stickerItem) {
        // The text-edit dialog is built once and cached on the activity, so its callback keeps the
        // sticker dialog from the first pick, and later picks reuse it.
        if (activity.textEditDialog == null) {
            activity.textEditDialog = new TextEditDialog(activity, new DialogBitmapCallback(this, stickerDialog));
        }
        activity.textEditDialog.show();
        // The style is applied on every pick after show, so a reused dialog takes the newly chosen
        // item's style.
        activity.textEditDialog.applyStyle(stickerItem);
    }

    @Override // app.dialogs.StickerCategoryDialog.StickerListener
    public final void onPhotoLongClicked(NE_Photo photo, int index) {
        String fullImageUrl;
        // Index 0 clears the overlay. Picking the already-active index also deselects it and hides
        // the alpha slider. Any other index loads that overlay, and -1 means none is selected.
        if (index == 0) {
            activity.overlayIndex = -1;
            ImageUtils.setVisibilityIfChanged(activity.overlayView, View.GONE);
            ImageUtils.setVisibilityIfChanged(activity.alphaSeekBar, View.GONE);
        } else if (activity.overlayIndex != index) {
            activity.overlayIndex = index;
            ImageUtils.setVisibilityIfChanged(activity.overlayView, View.VISIBLE);
            // Asset paths are loaded as they are. Other photos use the frame URL when serverMode
            // is above 1 and the image URL otherwise. For example, serverMode 2 with a remote
            // photo loads getFullFrameUrl(). onPhotoClicked and onPhotoSelected choose the URL the
            // same way.
            if (photo.getFullImageUrl().contains("android_asset")) {
                fullImageUrl = photo.getFullImageUrl();
            } else if (AppConfig.serverMode > 1) {
                fullImageUrl = photo.getFullFrameUrl();
            } else {
                fullImageUrl = photo.getFullImageUrl();
            }
            activity.showProgress();
            // The alpha slider stays hidden while the overlay loads; PhotoLoadListener gets
            // control when Glide finishes.
            ImageUtils.setVisibilityIfChanged(activity.alphaSeekBar, View.GONE);
            // Using the application context ties the Glide request to the app instead of this
            // activity's lifecycle.
            Glide.with(activity.getApplicationContext()).load(fullImageUrl).listener(new PhotoLoadListener(this, photo)).into(activity.overlayView);
        } else {
            activity.overlayIndex = -1;
            ImageUtils.setVisibilityIfChanged(activity.overlayView, View.GONE);
            ImageUtils.setVisibilityIfChanged(activity.alphaSeekBar, View.GONE);
        }
        activity.updateSaveStatus(false);
    }

    @Override // app.dialogs.StickerCategoryDialog.StickerListener
    public final void onTextClicked(String path) {
        ArrayList<View> layers = activity.layers;
        // The layer is created outside the try so the catch can take it back out of both the list
        // and the panel.
        ZoomImageView zoomImageView = new ZoomImageView(activity.getBaseContext());
        try {
            zoomImageView.setScaleType(ImageView.ScaleType.MATRIX);
            zoomImageView.setOnTouchListener(activity);
            zoomImageView.getmMatrix().postScale(zoomImageView.getmScaleFactor(), zoomImageView.getmScaleFactor());
            zoomImageView.getmMatrix().postTranslate(zoomImageView.getmFocusX(), zoomImageView.getmFocusY());
            zoomImageView.setImageMatrix(zoomImageView.getmMatrix());
            zoomImageView.setLayoutParams(activity.frameView != null ? new FrameLayout.LayoutParams(activity.frameView.getWidth(), activity.frameView.getHeight()) : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The view is placed in the layer list and the panel before loading, so Glide delivers
            // into a view that is already attached.
            layers.add(zoomImageView);
            activity.layerPanel.addView(zoomImageView);
            activity.showProgress();
            // The decode is capped to a square of maxHeight pixels. This method reads maxHeight
            // without setting it, so the last value stored on the activity applies.
            Glide.with(activity.getApplicationContext()).load(path).priority(Priority.HIGH).override(activity.maxHeight, activity.maxHeight).listener(new BlurActivityLoadCallback(activity, zoomImageView)).into(zoomImageView);
            this.activity.updateSaveStatus(false);
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
            com.google.android.gms.internal.ads.AppHelper.showShortToast(activity.getBaseContext(), activity.getString(R.string.getphotofail));
            layers.remove(zoomImageView);
            activity.layerPanel.removeView(zoomImageView);
        }
    }

    @Override // app.dialogs.StickerCategoryDialog.StickerListener
    public final void onPhotoClicked(NE_Photo photo, int index) {
        String fullImageUrl;
        // Index 13 gets a 500-pixel decode cap and every other index gets 350. The value is stored
        // on the activity, so later loads that read maxHeight use it too.
        if (index == 13) {
            this.activity.maxHeight = 500;
        } else {
            this.activity.maxHeight = 350;
        }
        ArrayList<View> layers = activity.layers;
        ZoomImageView zoomImageView = new ZoomImageView(activity.getBaseContext());
        try {
            zoomImageView.setLayoutParams(activity.frameView != null ? new FrameLayout.LayoutParams(activity.frameView.getWidth(), activity.frameView.getHeight()) : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            zoomImageView.setScaleType(ImageView.ScaleType.MATRIX);
            zoomImageView.setOnTouchListener(activity);
            zoomImageView.getmMatrix().postScale(zoomImageView.getmScaleFactor(), zoomImageView.getmScaleFactor());
            zoomImageView.getmMatrix().postTranslate(zoomImageView.getmFocusX(), zoomImageView.getmFocusY());
            zoomImageView.setImageMatrix(zoomImageView.getmMatrix());
            layers.add(zoomImageView);
            activity.layerPanel.addView(zoomImageView);
            if (photo.getFullImageUrl().contains("android_asset")) {
                fullImageUrl = photo.getFullImageUrl();
            } else if (AppConfig.serverMode > 1) {
                fullImageUrl = photo.getFullFrameUrl();
            } else {
                fullImageUrl = photo.getFullImageUrl();
            }
            activity.showProgress();
            Glide.with(activity.getApplicationContext()).load(fullImageUrl).priority(Priority.HIGH).override(activity.maxHeight, activity.maxHeight).listener(new PhotoBlurLoadCallback(activity, photo, zoomImageView)).into(zoomImageView);
        } catch (OutOfMemoryError | Exception e) {
            com.google.android.gms.internal.ads.AppHelper.showShortToast(activity.getBaseContext(), activity.getString(R.string.getphotofail));
            layers.remove(zoomImageView);
            activity.layerPanel.removeView(zoomImageView);
        }
    }

    public BlurPhotoListener(NE_BlurActivity activity) {
        this.activity = activity;
    }

    @Override // app.dialogs.StickerCategoryDialog.StickerListener
    public final void onPhotoSelected(NE_Photo photo, int index) {
        String fullImageUrl;
        // Index 0, or the frame already shown, clears the frame: frameIndex becomes -1 and
        // frameView is hidden. For example, with frameIndex 4, a pick of 4 turns the frame off and
        // a pick of 5 loads frame 5.
        if (index == 0 || activity.frameIndex == index) {
            activity.frameIndex = -1;
            ImageUtils.setVisibilityIfChanged(activity.frameView, View.GONE);
        } else {
            this.activity.frameIndex = index;
            ImageUtils.setVisibilityIfChanged(activity.frameView, View.VISIBLE);
            if (photo.getFullImageUrl().contains("android_asset")) {
                fullImageUrl = photo.getFullImageUrl();
            } else if (AppConfig.serverMode > 1) {
                fullImageUrl = photo.getFullFrameUrl();
            } else {
                fullImageUrl = photo.getFullImageUrl();
            }
            activity.showProgress();
            Glide.with(activity.getApplicationContext()).load(fullImageUrl).listener(new PhotoGlideListener(this, photo)).into(activity.frameView);
        }
        activity.updateSaveStatus(false);
    }

    @Override // app.dialogs.StickerCategoryDialog.StickerListener
    public final void onStickerClicked(StickerItem stickerItem, int index, int source) {
        LinearLayout.LayoutParams layoutParams;
        // 100: border, 101: second border, 103: layout type; anything else picks a layout
        if (source == 100) {
            // The new drawable is set only on holder 0's frame view, but holder 1's background is
            // tinted too, so this path needs at least two holders.
            activity.defaultBorder = stickerItem.value;
            activity.currentLayout.holders.get(0).getFrameView().setBackgroundResource(activity.defaultBorder);
            activity.currentLayout.holders.get(0).getFrameView().getBackground().setColorFilter(activity.borderColor, PorterDuff.Mode.MULTIPLY);
            activity.currentLayout.holders.get(1).getFrameView().getBackground().setColorFilter(activity.borderColor, PorterDuff.Mode.MULTIPLY);
            activity.mainPanelSub.getBackground().setColorFilter(activity.borderColor, PorterDuff.Mode.MULTIPLY);
            activity.captionLabel.getBackground().setColorFilter(activity.borderColor, PorterDuff.Mode.MULTIPLY);
            // Each holder goes through setupSlot again after the recolour.
            for (int slot = 0; slot < activity.currentLayout.holders.size(); slot++) {
                NE_BlurActivity.setupSlot(activity, activity.currentLayout.holders.get(slot), false);
            }
            activity.updateSaveStatus(false);
            // Index 1 clears padding and, only if hasBorder2 was set, gives the container new
            // params with zero margins. An index above 1 adds dp5 padding and, only if hasBorder2
            // was clear, margins of border2Size. Index 0 or below, or no change in hasBorder2,
            // returns before the container update.
            if (index == 1) {
                activity.mainPanelSub.setPadding(0, 0, 0, 0);
                if (activity.hasBorder2) {
                    activity.hasBorder2 = false;
                    // The container height follows layoutType: 0 is the screen width, 1 is the
                    // screen width plus extraHeight, 3 is panelHeight, and anything else is zero
                    // height with weight 1. For example, screenWidth 1080 with extraHeight 200
                    // under type 1 gives 1280.
                    int layoutType = activity.layoutType;
                    if (layoutType == 0) {
                        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AdHelper.screenWidth, 0.0f);
                    } else if (layoutType == 1) {
                        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AdHelper.screenWidth + activity.extraHeight, 0.0f);
                    } else if (layoutType == 3) {
                        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity.panelHeight, 0.0f);
                    } else {
                        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f);
                    }
                    layoutParams.setMargins(0, 0, 0, 0);
                } else {
                    return;
                }
            } else if (index > 1) {
                // The dp5 dimension is resolved to whole pixels for the current density.
                int padding = activity.getResources().getDimensionPixelOffset(R.dimen.dp5);
                activity.mainPanelSub.setPadding(padding, padding, padding, padding);
                if (!activity.hasBorder2) {
                    activity.hasBorder2 = true;
                    int layoutType = activity.layoutType;
                    if (layoutType == 0) {
                        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AdHelper.screenWidth, 0.0f);
                    } else if (layoutType == 1) {
                        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AdHelper.screenWidth + activity.extraHeight, 0.0f);
                    } else if (layoutType == 3) {
                        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity.panelHeight, 0.0f);
                    } else {
                        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f);
                    }
                    int margin = activity.border2Size;
                    layoutParams.setMargins(margin, margin, margin, margin);
                } else {
                    return;
                }
            } else {
                return;
            }
            activity.layoutContainer.setLayoutParams(layoutParams);
        } else if (source != 101) {
            if (source == 103) {
                // Picking the layout type already in use changes nothing.
                int oldType = activity.layoutType;
                int newType = stickerItem.value;
                if (oldType != newType) {
                    activity.layoutType = newType;
                    LinearLayout.LayoutParams containerParams = null;
                    if (newType == 0) {
                        // mainPanel fills its parent for type 0 and for types other than 1 and 3,
                        // and wraps its content for 1 and 3. The container height uses the same
                        // table as the border case.
                        activity.mainPanel.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        containerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AdHelper.screenWidth, 0.0f);
                    } else if (newType == 1) {
                        activity.mainPanel.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        containerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AdHelper.screenWidth + activity.extraHeight, 0.0f);
                    } else if (newType == 3) {
                        activity.mainPanel.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        containerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity.panelHeight, 0.0f);
                    } else {
                        activity.mainPanel.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        containerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f);
                    }
                    int margin = activity.border2Size;
                    // Margins are applied only while the second border is on and border2Size is
                    // nonzero.
                    if (activity.hasBorder2 && margin != 0) {
                        containerParams.setMargins(margin, margin, margin, margin);
                    }
                    activity.layoutContainer.setLayoutParams(containerParams);
                    for (FrameViewHolder holder : activity.currentLayout.holders) {
                        holder.getPhotoView().getScaleType();
                    }
                    // LayoutParamsUpdater is queued on the container, so it runs after this method
                    // returns, on the container's thread.
                    activity.layoutContainer.post(new LayoutParamsUpdater(this));
                    for (FrameViewHolder holder : activity.currentLayout.holders) {
                        NE_BlurActivity.setupSlot(activity, holder, false);
                    }
                    return;
                }
                return;
            } else if (!activity.layoutLoaded) {
                return;
            } else {
                // Picking the current position does nothing; a new position selects that layout
                // and then reloads the photos into it.
                int oldPosition = activity.currentLayout.position;
                int newPosition = stickerItem.position;
                if (oldPosition != newPosition) {
                    activity.selectLayout(newPosition);
                    activity.loadPhotos();
                } else {
                    return;
                }
            }
        } else {
            // A second-border value of -1 keeps holder 1's current background and only tints it
            // again.
            int border2Resource = stickerItem.value;
            activity.border2Resource = border2Resource;
            if (border2Resource != -1) {
                activity.currentLayout.holders.get(1).getFrameView().setBackgroundResource(activity.border2Resource);
            }
            activity.currentLayout.holders.get(1).getFrameView().getBackground().setColorFilter(activity.borderColor, PorterDuff.Mode.MULTIPLY);
            activity.mainPanelSub.getBackground().setColorFilter(activity.borderColor, PorterDuff.Mode.MULTIPLY);
            activity.captionLabel.getBackground().setColorFilter(activity.borderColor, PorterDuff.Mode.MULTIPLY);
            for (int slot = 0; slot < activity.currentLayout.holders.size(); slot++) {
                NE_BlurActivity.setupSlot(activity, activity.currentLayout.holders.get(slot), false);
            }
        }
        // Reached after the border, second-border and new-layout paths; every early return above
        // skips it.
        activity.updateSaveStatus(false);
    }
}
