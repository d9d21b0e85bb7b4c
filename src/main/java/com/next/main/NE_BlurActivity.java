/*
 * Builds a two-photo editing screen where slot 0 shows a blurred, enlarged copy of the first photo
 * and slot 1 shows the photo itself, with bitmap layers, a caption, borders and other decorations
 * added on top before saving. onCreate reads the photo paths from the intent, picks template 6
 * through selectLayout, and builds the bottom menu, the drag-sort layer list and three gesture
 * detectors. It then calls loadPhotos, which sizes the blur request and applies border sizes and
 * colour filters. Photo picks leave through pickPhoto and return in onActivityResult, which either
 * replaces the current slot's photo (loadImageIntoSlot) or adds a layer on a worker thread
 * (loadSelectedImage). Touches on the newest layer drive the detectors, whose listeners change
 * that layer's scale, rotation and focus, and onTouch rebuilds its matrix from them; edits call
 * updateSaveStatus(false), and isSaved decides whether leaving asks for confirmation.
 */
package com.next.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.ViewAnimator;

import com.almeros.android.multitouch.MoveGestureDetector;
import com.almeros.android.multitouch.RotateGestureDetector;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.gms.internal.ads.AppHelper;
import com.google.android.gms.internal.ads.CatalogHelper;
import com.mobeta.android.dslv.DragSortListView;
import com.next.ads.BannerNE;
import com.next.babyphotoframes.R;
import com.next.bean.FrameGroup;
import com.next.bean.FrameViewHolder;
import com.next.bean.Sticker;
import com.next.bean.StickerItem;

import it.sephiroth.android.library.widget.HListView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ads.AdHelper;
import app.ads.PopupAdManager;
import config.AppConfig;
import app.dialogs.ActionClickListener2;
import app.dialogs.CaptionDialog;
import app.dialogs.ClickHandler;
import app.dialogs.TutorialDialog;
import app.dialogs.ConfirmDialog;
import app.dialogs.MenuClickListener;
import app.dialogs.PaintDialog;
import app.dialogs.ProgressDialog;
import app.dialogs.RewardDialog;
import app.dialogs.RowToggleListener;
import app.dialogs.StickerCategoryDialog;
import app.dialogs.TextEditDialog;
import app.listeners.ActionDispatcher;
import app.listeners.BlurAlphaSeekBarListener;
import app.listeners.BlurHeightTask;
import app.listeners.BlurImageTarget;
import app.listeners.BlurItemClickListener;
import app.listeners.BlurSlotMenuClickListener;
import app.listeners.BlurItemSelectListener;
import app.listeners.BlurMenuItemListener;
import app.listeners.BlurOptionClickListener;
import app.listeners.BlurPhotoListener;
import app.listeners.BlurPickerListener;
import app.listeners.BlurTransformation;
import app.listeners.DragSortListener;
import app.listeners.EmptyCallback;
import app.listeners.FrameRadioListener;
import app.listeners.GridActionListener;
import app.listeners.MainThreadRunner;
import app.listeners.NoOpBlurItemSelectListener;
import app.listeners.NoopBeanListener;
import app.listeners.BlurThumbnailLoader;
import app.listeners.PhotoRectCallback;
import app.listeners.ScreenshotRunnable;
import app.listeners.SelectItemListener;
import app.listeners.ShowDialogListener;
import app.listeners.BlurRefreshCallback;
import app.listeners.StickerAdapter;
import art.PaintArt;
import paths.PathUtils;
import app.menu.ActionItem;
import app.menu.ActionMenu;
import tasks.DelayedAction;
import content.RemoteConfig;
import photoframe.FileUtils;
import photoframe.FlipperAnimations;
import photoframe.ImageUtils;
import photoframe.PrefsUtils;
import views.ZoomImageView;

/**
 * Serves as the touch listener of each added layer view (set in addBitmapLayer) and as the click
 * listener of the save button (set in onCreate).
 */
public class NE_BlurActivity extends Activity implements View.OnTouchListener, View.OnClickListener {
    /**
     * Used both as the flipper index of the main menu in onKeyDown and as the empty count in
     * updateLayerToggle.
     */
    public static final int ZERO_VALUE = 0;
    /**
     * The popup menu position that receives the Edit title and the rotate and flip items in
     * showPopupMenu.
     */
    public final int editIndex = 1;
    public BannerNE bannerAd;
    // Main layout container
    public LinearLayout layoutContainer;
    // Current layout group
    public FrameGroup currentLayout;
    // Frame and overlay
    public FrameLayout mainPanel;
    /**
     * Container that addBitmapLayer adds each new ZoomImageView layer to; it is made visible
     * together with layerList whenever layers are added or a save starts.
     */
    public FrameLayout layerPanel;
    /**
     * Looked up in loadPhotos, which gives it zero padding for the default border and dp5 padding
     * on every side for any other border.
     */
    public FrameLayout mainPanelSub;
    /**
     * Both overlayView and frameView are reset to fill their parent whenever a caption is applied.
     */
    public ImageView overlayView;
    public ImageView frameView;
    // Gesture detectors
    public ScaleGestureDetector scaleDetector;
    /**
     * Created in onCreate and fed every touch event in onTouch; their listeners act only on
     * selectedLayer.
     */
    public RotateGestureDetector rotateDetector;
    public MoveGestureDetector panDetector;
    // Caption views
    public TextView captionText;
    /**
     * Its background is tinted by borderColor in loadPhotos, like the other frame backgrounds.
     */
    public TextView captionLabel;
    // Save button and its status text
    public Button saveButton;
    /**
     * Visible only while isSaved is false, through updateSaveStatus.
     */
    public TextView saveStatusText;
    // RadioButton and SeekBar
    public SeekBar alphaSeekBar;
    /**
     * Checking stickerRadio through animateRadioButton hides every slot's menu button; checking
     * any other button shows them again.
     */
    public RadioButton frameRadio;
    public RadioButton stickerRadio;
    /**
     * Kept gone while layers is empty (updateLayerToggle) and hidden during a touch on a layer,
     * then shown again on release.
     */
    public ToggleButton hideLayerToggle;
    // Save state
    public boolean isSaved = true;
    // List of layers
    public DragSortListView layerList;
    /**
     * The adapter reads layers directly, so any change to that list must be followed by
     * notifyDataSetChanged, as addBitmapLayer does.
     */
    public LayerAdapter layerAdapter;
    /**
     * Layers in the order they were added, which is also their drawing order in layerPanel; only
     * the newest keeps a touch listener.
     */
    public final ArrayList<View> layers = new ArrayList<>();
    public FlipperAnimations animationHelper;
    /**
     * Created lazily on the first save and reused by later saves.
     */
    public ProgressDialog progressDialog;
    // Currently selected layer
    public ZoomImageView selectedLayer;
    /**
     * The slot that a picked photo is written into; it must be set before a 190 result arrives or
     * loadImageIntoSlot runs, and its index is also the position replaced in selectedUris.
     */
    public FrameViewHolder currentSlot;
    public int overlayIndex = -1;
    public int frameIndex = -1;
    // default border resource
    public int defaultBorder = R.drawable.bborder12;
    // Size of borders
    public int borderSize = 0;
    public int border2Size = 0;
    // Scale type for photo views
    public final ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    /**
     * Cleared at the start of loadPhotos and set only after the frame styling has been applied, so
     * an early return leaves it false.
     */
    public boolean layoutLoaded = false;
    // border resource of the second slot
    public int border2Resource = -1;
    /**
     * Set in onCreate when a non-zero outer border size is stored.
     */
    public boolean hasBorder2 = false;
    // Extra height of vertical layout
    public int extraHeight = 0;
    // Layout type for different heights
    public int layoutType = 0;
    // Panel height
    public int panelHeight = 0;
    // maximum height of panel
    public int maxHeight = 350;
    /**
     * Caches the tutorial preference: it is read only while this is true, and once it turns false
     * no tutorial is shown again during this activity.
     */
    public boolean firstTutorial = true;
    // selected index of list sticker
    public int selectedIndex = -1;
    // Menu items
    public final ArrayList<Sticker> menuItems = new ArrayList<>();
    // File save name
    public String savedFileName = "";
    /**
     * Multiplied into several backgrounds; -1 is opaque white, and a MULTIPLY filter with white
     * leaves a background unchanged.
     */
    public int borderColor = -1;
    /**
     * Created lazily in showEditDialog and reused on every later call.
     */
    public StickerCategoryDialog pickerDialog;
    public PaintDialog paintDialog;
    public TextEditDialog textEditDialog;
    public RewardDialog rewardDialog;
    /**
     * Created once in onResume; each resume then loads an ad if none is loaded.
     */
    public PopupAdManager adHelper;
    /**
     * Built on the first showCaptionDialog call and reused, so its callback always refers to this
     * activity.
     */
    public CaptionDialog captionDialog;
    /**
     * A caption that still reads this text when saving is hidden so that it is left out of the
     * capture.
     */
    public final String defaultCaption = "Enter Text";
    /**
     * Horizontal list bound in onCreate to a StickerAdapter over menuItems, with clicks going to
     * BlurItemClickListener.
     */
    public HListView functionList;
    // Selected images of grid
    public final ArrayList<Uri> selectedUris = new ArrayList<>();
    /**
     * The image most recently returned by a picker, written in onActivityResult and loaded by
     * loadImageIntoSlot.
     */
    public Uri imageUri;

    /**
     * Sets the slot width from sizeType. Type 3 is half the screen width (1080 -> 540), type 2 is
     * two thirds (1080 -> 720), and any other type is the full width. Layout params are replaced
     * only when resize is true; the matrix-change listener is attached on every call.
     */
    public static void setupSlot(NE_BlurActivity activity, FrameViewHolder slot, boolean resize) {
        int screenWidth = AdHelper.screenWidth;

        if (slot.widthType == 3) {
            screenWidth /= 2;
        } else if (slot.widthType == 2) {
            screenWidth = (screenWidth * 2) / 3;
        }

        if (resize) {
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            FrameLayout.LayoutParams scrollParams = new FrameLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            FrameLayout.LayoutParams parentParams = new FrameLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT);

            ((View) slot.getPhotoView().getParent()).setLayoutParams(parentParams);
            slot.getPhotoView().setLayoutParams(linearParams);
            ((View) slot.getPhotoView().getParent().getParent()).setLayoutParams(scrollParams);
        }

        slot.getPhotoView().setOnMatrixChangeListener(new PhotoRectCallback(slot));
    }

    /**
     * The picker dialog is built once with a BlurPhotoListener; it is shown first and then opened
     * on the category named by the sticker.
     */
    public static void showEditDialog(NE_BlurActivity activity, Sticker sticker) {
        if (activity.pickerDialog == null) {
            activity.pickerDialog = new StickerCategoryDialog(activity, new BlurPhotoListener(activity));
        }
        activity.pickerDialog.show();
        activity.pickerDialog.showCategory(sticker.name, sticker);
    }

    /**
     * Applies the current template: wires the slot buttons, loads the blurred and the plain photo,
     * sizes the container and applies borders and tints. It returns early with layoutLoaded still
     * false when no template or no holder list is set, and it reads holders and selectedUris at
     * positions 0 and 1.
     */
    public final void loadPhotos() {
        this.layoutLoaded = false;
        if (this.currentLayout == null) {
            return;
        }
        if (this.currentLayout.holders == null) {
            return;
        }

        for (int i = 0; i < this.currentLayout.holders.size(); i++) {
            FrameViewHolder slot = this.currentLayout.holders.get(0);
            if (slot != null) {
                slot.getMenuButton().setOnClickListener(new BlurSlotMenuClickListener(this, i, slot));
            }
        }

        // Every slot's menu button is made visible and given a BlurOptionClickListener with its
        // index; setOnClickListener replaces any listener set by the loop above.
        for (int i = 0; i < this.currentLayout.holders.size(); i++) {
            FrameViewHolder slot = this.currentLayout.holders.get(i);
            ImageUtils.setVisibilityIfChanged(slot.getMenuButton(), View.VISIBLE);
            slot.getMenuButton().setOnClickListener(new BlurOptionClickListener(this, i, slot));
        }

        Uri firstUri = this.selectedUris.get(0);
        int targetWidth = 0;
        int targetHeight = 0;
        try {
            // inJustDecodeBounds fills only outWidth and outHeight without allocating pixels, so
            // the stream is read just for the size.
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            InputStream boundsStream = this.getContentResolver().openInputStream(firstUri);
            BitmapFactory.decodeStream(boundsStream, null, opts);
            boundsStream.close();
            int imgWidth = opts.outWidth;
            int imgHeight = opts.outHeight;
            // Scales so that the shorter side equals the screen width: a 3000x4000 portrait photo
            // on a 1080 screen gives 1080x1440, and a 4000x3000 landscape photo gives 1440x1080.
            if (imgWidth < imgHeight) {
                targetWidth = AdHelper.screenWidth;
                targetHeight = (int) (((float) targetWidth / imgWidth) * imgHeight);
            } else {
                targetHeight = AdHelper.screenWidth;
                targetWidth = (int) (((float) targetHeight / imgHeight) * imgWidth);
            }
            // If a computed side is not positive, the size is worked out again from the other
            // axis.
            if (targetWidth <= 0) {
                targetWidth = AdHelper.screenWidth;
                targetHeight = (int) (((float) targetWidth / imgWidth) * imgHeight);
            }
            if (targetHeight <= 0) {
                targetHeight = AdHelper.screenWidth;
                targetWidth = (int) (((float) targetHeight / imgHeight) * imgWidth);
            }
            Log.e("", "----------------------------------------------------");
            Log.e("", targetWidth + " --- " + targetHeight);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (targetWidth == 0) {
            targetWidth = AdHelper.screenWidth;
        }
        if (targetHeight == 0) {
            targetHeight = AdHelper.screenWidth;
        }
        FrameViewHolder firstHolder = this.currentLayout.holders.get(0);
        // Slot 0 shows a blurred copy of the first photo, requested at the size computed above and
        // stored with the AUTOMATIC cache strategy.
        RequestBuilder<Bitmap> blurRequest = Glide.with(this.getApplicationContext()).asBitmap().load(firstUri).override(targetWidth, targetHeight).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).dontAnimate().transform(new BlurTransformation(this.getBaseContext()));
        // BlurImageTarget receives the blurred bitmap along with slot 0 and the source Uri.
        blurRequest.into(new BlurImageTarget(this, firstHolder, firstUri));
        Uri secondUri = this.selectedUris.get(1);
        FrameViewHolder secondSlot = this.currentLayout.holders.get(1);
        // Slot 1 gets the second photo without a blur, loaded straight into its photo view, and
        // BlurThumbnailLoader is notified of the outcome.
        Glide.with(this.getApplicationContext()).load(secondUri).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).dontAnimate().listener(new BlurThumbnailLoader(this, secondSlot, secondUri)).into(secondSlot.getPhotoView());
        if (this.layoutContainer == null) {
            this.layoutContainer = findViewById(R.id.include);
        }
        LinearLayout.LayoutParams lp_include = null;
        // Same height rules as described on layoutType; with a 1080 screen, type 0 gives a 1080
        // square and type 3 gives panelHeight, which is 810.
        if (this.layoutType == 0) {
            lp_include = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AdHelper.screenWidth, 0F);
        } else if (this.layoutType == 1) {
            // Vertical
            lp_include = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AdHelper.screenWidth + this.extraHeight, 0F);
        } else if (this.layoutType == 3) {
            lp_include = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.panelHeight, 0F);
        } else {
            lp_include = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1F);
        }
        // border2Size becomes an even outer margin, and the parent background shows through that
        // margin with the border colour multiplied in.
        lp_include.setMargins(this.border2Size, this.border2Size, this.border2Size, this.border2Size);
        this.layoutContainer.setLayoutParams(lp_include);
        ((LinearLayout) this.layoutContainer.getParent()).getBackground().setColorFilter(this.borderColor, PorterDuff.Mode.MULTIPLY);

        // Slot 0 always gets defaultBorder; slot 1 is given border2Resource only when that value
        // is not -1.
        FrameViewHolder borderSlot = this.currentLayout.holders.get(0);
        borderSlot.getFrameView().setBackgroundResource(this.defaultBorder);
        if (this.border2Resource != -1) {
            borderSlot = this.currentLayout.holders.get(1);
            borderSlot.getFrameView().setBackgroundResource(this.border2Resource);
        }
        // The colour filters come after setBackgroundResource because they tint the background
        // drawable that is current at that moment; a later background change would drop the tint.
        this.currentLayout.holders.get(0).getFrameView().getBackground().setColorFilter(this.borderColor, PorterDuff.Mode.MULTIPLY);
        this.currentLayout.holders.get(1).getFrameView().getBackground().setColorFilter(this.borderColor, PorterDuff.Mode.MULTIPLY);
        this.currentLayout.holders.get(0).getTitleView().setBackgroundColor(this.borderColor);
        this.currentLayout.holders.get(1).getTitleView().setBackgroundColor(this.borderColor);
        // One params object with a borderSize inset is shared by slot 0's frame, title and scroll
        // views, so all three shrink by the same amount on every side.
        FrameLayout.LayoutParams lf_item = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lf_item.setMargins(this.borderSize, this.borderSize, this.borderSize, this.borderSize);
        this.currentLayout.holders.get(0).getFrameView().setLayoutParams(lf_item);
        this.currentLayout.holders.get(0).getTitleView().setLayoutParams(lf_item);
        ((HorizontalScrollView) this.currentLayout.holders.get(0).getPhotoView().getParent().getParent()).setLayoutParams(lf_item);
        this.mainPanelSub = this.findViewById(R.id.mainpanelsub);
        if (this.defaultBorder == R.drawable.bborder12) {
            this.mainPanelSub.setPadding(0, 0, 0, 0);
        } else {
            int paddingSize = this.getResources().getDimensionPixelOffset(R.dimen.dp5);
            this.mainPanelSub.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
        }
        this.mainPanelSub.getBackground().setColorFilter(this.borderColor, PorterDuff.Mode.MULTIPLY);
        this.captionLabel.getBackground().setColorFilter(this.borderColor, PorterDuff.Mode.MULTIPLY);
        // Marks the edit unsaved, so from now on pressing back asks for confirmation.
        this.updateSaveStatus(false);
        this.layoutLoaded = true;
        // The caption is reset to the default text and font each time this runs, and
        // ActionClickListener2 with code 3 replaces the ClickHandler that onCreate set.
        Typeface tf = Typeface.createFromAsset(this.getAssets(), "fonts/Brushsbi.ttf");
        this.captionText = this.findViewById(R.id.tvwText);
        this.captionText.setTypeface(tf);
        this.captionText.setText(this.defaultCaption);
        this.captionText.setOnClickListener(new ActionClickListener2(3, this));
    }

    /**
     * Readies the screen for capture by showing the layers, hiding an unchanged caption and the
     * slot menu buttons, and showing the progress dialog. It then runs ScreenshotRunnable once on
     * a new single-thread executor; shutdown lets that task finish but accepts no more.
     */
    public final void saveImage() {
        if (this.layers.size() != 0) {
            this.animateRadioButton(this.stickerRadio);
            this.hideLayerToggle.setChecked(false);
            ImageUtils.setVisibilityIfChanged(this.layerList, View.VISIBLE);
            ImageUtils.setVisibilityIfChanged(this.layerPanel, View.VISIBLE);
        }
        if (this.captionText != null && this.captionText.getText().toString().trim().equals(this.defaultCaption)) {
            ImageUtils.setVisibilityIfChanged(this.captionText, View.GONE);
        }
        for (FrameViewHolder holder : this.currentLayout.holders) {
            ImageUtils.setVisibilityIfChanged(holder.getMenuButton(), View.GONE);
        }
        // If the progress dialog cannot be shown, for example when the window token is no longer
        // valid, the error is ignored and saving goes on without it.
        try {
            if (this.progressDialog == null) {
                this.progressDialog = new ProgressDialog(this);
            }
            if (this.progressDialog.message != null) {
                this.progressDialog.message.setText(R.string.Processing);
            }
            this.progressDialog.show();
        } catch (NullPointerException | WindowManager.BadTokenException e) {
        }

        ExecutorService executor = Executors.newSingleThreadExecutor();
        // ScreenshotRunnable gets a Handler on the main looper, which gives the background task a
        // way back to the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new ScreenshotRunnable(this, handler));
        executor.shutdown();
    }

    /**
     * Checks and animates the given button; a NullPointerException, for instance when no template
     * is set yet, is ignored.
     */
    public final void animateRadioButton(RadioButton button) {
        try {
            Animation animScale = AnimationUtils.loadAnimation(this.getBaseContext(), R.anim.scale_press);
            button.setChecked(true);
            button.startAnimation(animScale);
            if (button.equals(this.stickerRadio)) {
                for (FrameViewHolder holder : this.currentLayout.holders) {
                    ImageUtils.setVisibilityIfChanged(holder.getMenuButton(), View.GONE);
                }
            } else {
                for (FrameViewHolder holder : this.currentLayout.holders) {
                    ImageUtils.setVisibilityIfChanged(holder.getMenuButton(), View.VISIBLE);
                }
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Request codes come in pairs from pickPhoto, with the odd code used when asLayer is set. Odd
     * codes (171, 181, 191) go to loadSelectedImage and return early. Even codes (170, 180, 190)
     * set imageUri, break out and fall through to loadImageIntoSlot. A cancelled result or an
     * unknown code changes nothing.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case Activity.RESULT_CANCELED: {
                break;
            }
            case Activity.RESULT_OK: {
                switch (requestCode) {
                    case 170: {
                        if (data == null) {
                            return;
                        }
                        // The multi-picker's "all_path" array is used only for its first path; an
                        // empty array leaves imageUri as it was before the slot load.
                        String[] paths = data.getStringArrayExtra("all_path");
                        if (paths.length > 0) {
                            this.imageUri = Uri.parse("file://" + paths[0]);
                        }
                        break;
                    }
                    case 171: {
                        if (data == null) {
                            return;
                        }
                        String path = data.getStringExtra("single_path");
                        if (path == null || !path.equals("")) {
                            this.imageUri = Uri.parse("file://" + path);
                        } else {
                            this.imageUri = data.getData();
                        }
                        this.loadSelectedImage();
                        return;
                    }
                    // With no data a toast is shown, but the code still breaks out and loads the
                    // earlier imageUri into the slot.
                    case 180: {
                        if (data != null) {
                            this.imageUri = data.getData();
                        } else {
                            AppHelper.showShortToast(this.getBaseContext(), "Cannot use this image, Please try again.");
                        }
                        break;
                    }
                    // The layer variant of 180: the Uri is taken from the data, or a toast is
                    // shown when there is none, and loading then goes to loadSelectedImage.
                    case 181: {
                        if (data == null) {
                            AppHelper.showShortToast(this.getBaseContext(), "Cannot use this image, Please try again.");
                        } else {
                            this.imageUri = data.getData();
                        }
                        this.loadSelectedImage();
                        return;
                    }
                    case 190: {
                        // Without mounted external storage the result is dropped and no slot is
                        // touched. temp.jpg becomes the slot's own temp<index>.jpg (removed in
                        // onDestroy), since loadImageIntoSlot deletes temp.jpg while the load runs.
                        if ((Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))) {
                            File file = new File(AppConfig.dir + "temp" + this.currentSlot.index + ".jpg");
                            new File(PathUtils.join(new StringBuilder(), AppConfig.dir, "temp.jpg")).renameTo(file);
                            this.imageUri = Uri.fromFile(file);
                        } else {
                            return;
                        }
                        break;
                    }
                    // The layer variant of 190 uses temp.jpg in place without renaming it, and is
                    // skipped entirely when storage is not mounted.
                    case 191: {
                        if ((Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))) {
                            File file = new File(PathUtils.join(new StringBuilder(), AppConfig.dir, "temp.jpg"));
                            this.imageUri = Uri.fromFile(file);
                        } else {
                            return;
                        }
                        this.loadSelectedImage();
                        return;
                    }
                    default:
                        return;
                }
                // Only the even request codes reach this point, because every odd code and every
                // unknown code has already returned.
                this.loadImageIntoSlot();
                break;
            }
        }
    }

    /*
     * Called when back button is clicked
     */
    public void onBackClick(View v) {
        // While unsaved, a dialog with "Keep editing" and "Leave editor" labels appears;
        // onNegative finishes the activity and onPositive does nothing, so the user stays in the
        // editor.
        if (this.isSaved == false) {
            ConfirmDialog dialog = new ConfirmDialog(this, new ConfirmDialog.ConfirmListener() {

                @Override
                public void onPositive() {
                }

                @Override
                public void onNegative() {
                    NE_BlurActivity.this.finish();
                }

                @Override
                public void onDone() {
                }

                @Override
                public void onSecondary() {
                }

                @Override
                public void onTertiary() {
                }

                @Override
                public void onCancel() {
                }
            });
            dialog.contentRes = R.string.ConfirmSave3;
            dialog.titleRes = -1;
            dialog.showClose = Boolean.FALSE;
            dialog.positiveRes = R.string.Keepediting;
            dialog.negativeRes = R.string.Leaveeditor;
            dialog.show();
        } else {
            this.finish();
        }
    }

    /**
     * Callback on Save button click.
     * It checks whether the file already exists and lets the user replace it or save under a new name.
     */
    @Override
    public void onClick(View v) {
        // Only the save button is handled here; clicks on other views fall through unchanged.
        switch (v.getId()) {
            case R.id.btnSave:
                // A save that would overwrite an existing file first asks the user: onDone saves
                // under the same name, and onNegative makes a new file name before saving.
                String path = AppConfig.getFolderPath(this.getBaseContext()) + this.savedFileName;
                File file = new File(path);
                if (file.exists()) {
                    ConfirmDialog dialog = new ConfirmDialog(NE_BlurActivity.this, new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onDone() {
                            NE_BlurActivity.this.saveImage();
                        }

                        @Override
                        public void onPositive() {
                        }

                        @Override
                        public void onSecondary() {
                        }

                        @Override
                        public void onTertiary() {
                        }

                        @Override
                        public void onNegative() {
                            NE_BlurActivity.this.savedFileName = ImageUtils.createPhotoFileName();
                            NE_BlurActivity.this.saveImage();
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    dialog.contentRes = R.string.ConfirmSave2;
                    dialog.titleRes = -1;
                    dialog.showClose = Boolean.FALSE;
                    dialog.positiveRes = R.string.Replace;
                    dialog.negativeRes = R.string.Savetonewphoto;
                    dialog.show();
                } else {
                    this.saveImage();
                }
                break;
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_FULLSCREEN hides the status bar.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.activity_blur);
        // Ads are started before anything else, with an ActionDispatcher tied to this activity.
        AdHelper.initAds(this, new ActionDispatcher(this));
        FileUtils.ensureDirectories();
        // Get selected images list
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            // The "LISTPHOTO" extra gives the source file paths; two Uris are added so that
            // positions 0 and 1 exist for the two slots. With no extras nothing is added.
            String[] pathArray = extras.getStringArray("LISTPHOTO");
            Uri firstUri = Uri.fromFile(new File(pathArray[0]));
            this.selectedUris.add(firstUri);
            Uri secondUri = Uri.fromFile(new File(pathArray[0]));
            this.selectedUris.add(secondUri);
        }
        // Template 6 has to be selected before loadPhotos runs at the end of onCreate, because
        // loadPhotos returns early when no template is set.
        this.selectLayout(6);
        try {
            // maxHeight depends on the screen size class: extra-large screens get a third of the
            // screen width (1080 gives 360), and every other size gets two fifths (1080 gives
            // 432).
            int size = this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
            if (size == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                this.maxHeight = AdHelper.screenWidth / 3;
            } else if (size == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                this.maxHeight = (AdHelper.screenWidth * 2) / 5;
            } else {
                this.maxHeight = (AdHelper.screenWidth * 2) / 5;
            }
        } catch (Exception e) {
        }
        this.panelHeight = (AdHelper.screenWidth * 3) / 4;
        RelativeLayout panel = this.findViewById(R.id.editorPanel);
        // BlurHeightTask is deferred with post, so it runs later on the UI thread instead of
        // inside onCreate.
        panel.post(new BlurHeightTask(this, panel));
        // Get border sizes
        this.borderSize = PrefsUtils.getInt(0, this.getBaseContext(), "KEY_BORDER_SIZEblur");
        this.border2Size = PrefsUtils.getInt(0, this.getBaseContext(), "KEY_BORDER2_SIZEblur");
        if (this.border2Size != 0) {
            this.hasBorder2 = true;
        }
        this.saveButton = this.findViewById(R.id.btnSave);
        this.saveStatusText = this.findViewById(R.id.tvwIsSave);
        this.captionLabel = this.findViewById(R.id.tvwCaption);
        this.progressPanel = this.findViewById(R.id.viewProgressPanel);
        this.progressView = this.findViewById(R.id.viewProgress);
        this.mainPanel = this.findViewById(R.id.mainpanel);
        this.layerPanel = this.findViewById(R.id.panel);
        this.overlayView = this.findViewById(R.id.overlay);
        this.frameView = this.findViewById(R.id.frame);
        this.saveButton.setOnClickListener(this);
        // A new file name is made for each session; onClick checks whether it already exists.
        this.savedFileName = ImageUtils.createPhotoFileName();
        Typeface tf = Typeface.createFromAsset(this.getAssets(), "fonts/Brushsbi.ttf");
        this.captionText = this.findViewById(R.id.tvwText);
        this.captionText.setTypeface(tf);
        this.captionText.setText(this.defaultCaption);
        // The caption size comes from preferences and defaults to 25.
        this.captionText.setTextSize(PrefsUtils.getInt(25, this.getBaseContext(), "KEY_CAPTION_SIZE"));
        this.captionText.setOnClickListener(new ClickHandler(1, this));
        this.hideLayerToggle = this.findViewById(R.id.btnhidelayer);
        // layers is still empty at this point, so the toggle starts out hidden.
        this.updateLayerToggle();
        this.hideLayerToggle.setOnCheckedChangeListener(new RowToggleListener(1, this));
        this.frameRadio = this.findViewById(R.id.rdiFrame);
        this.stickerRadio = this.findViewById(R.id.rdiStickee);
        RadioGroup radioGroup = this.findViewById(R.id.radioGroup1);
        radioGroup.setOnCheckedChangeListener(new FrameRadioListener(this));
        this.alphaSeekBar = this.findViewById(R.id.sbAlPha);
        this.alphaSeekBar.setOnSeekBarChangeListener(new BlurAlphaSeekBarListener(this));

        // Menu item: Frame
        menuItems.add(new Sticker(R.drawable.menu_design));
        // The menuItems list is handed to StickerAdapter as built, so the order of these adds is
        // the order in which the entries appear in functionList.
        ArrayList<StickerItem> squareGridItems = new ArrayList<>();
        squareGridItems.add(new StickerItem(R.drawable.stype_grid_squarer, 0, 0));
        squareGridItems.add(new StickerItem(R.drawable.stype_grid_vertical, 1, 0));
        squareGridItems.add(new StickerItem(R.drawable.stype_grid_max, 2, 0));
        squareGridItems.add(new StickerItem(R.drawable.stype_grid_horizontal, 3, 0));
        menuItems.add(new Sticker(this.getString(R.string.Form), R.drawable.menu_grid_square, squareGridItems, 103, (Sticker.StickerListener) null));

        // Menu item: Layout
        ArrayList<StickerItem> itemsLayout = new ArrayList<>();
        // Each layout entry carries its template's position, the same value that selectLayout
        // matches against.
        ArrayList<FrameGroup> frameGroups = CatalogHelper.blurLayouts(this);
        for (FrameGroup group : frameGroups) {
            itemsLayout.add(new StickerItem(group.thumbnailRes, 0, group.position));
        }
        menuItems.add(new Sticker(this.getString(R.string.layout), R.drawable.hl_grid, itemsLayout, 102, new NoopBeanListener()));

        // Menu item: Color
        menuItems.add(new Sticker(this.getString(R.string.Color), R.drawable.menu_color, new BlurPickerListener(this)));

        // Menu item: big borders
        ArrayList<StickerItem> caps = androidx.activity.Catalogues.getBigBorderList();
        menuItems.add(new Sticker(this.getString(R.string.borderbig), R.drawable.menu_borderchange, caps, 100, new NoopBeanListener()));

        // Menu item: small borders
        ArrayList<StickerItem> itemsSmall = new ArrayList<>();
        // Each small-border entry pairs a thumbnail with a border drawable; the first pairs the
        // "no border" thumbnail with bborder12, the default that loadPhotos treats as having no
        // padding.
        itemsSmall.add(new StickerItem(R.drawable.cborderno, R.drawable.bborder12, Color.parseColor("#000000"), 0));
        itemsSmall.add(new StickerItem(R.drawable.cborder14, R.drawable.bborder14, Color.parseColor("#000000"), 0));
        itemsSmall.add(new StickerItem(R.drawable.cborder15, R.drawable.bborder15, Color.parseColor("#000000"), 0));
        itemsSmall.add(new StickerItem(R.drawable.cborder16, R.drawable.bborder16, Color.parseColor("#000000"), 0));
        itemsSmall.add(new StickerItem(R.drawable.cborder17, R.drawable.bborder17, Color.parseColor("#000000"), 0));
        itemsSmall.add(new StickerItem(R.drawable.cborder18, R.drawable.bborder18, Color.parseColor("#000000"), 0));
        itemsSmall.add(new StickerItem(R.drawable.cborder19, R.drawable.bborder19, Color.parseColor("#000000"), 0));
        itemsSmall.add(new StickerItem(R.drawable.cborder13, R.drawable.bborder13, Color.parseColor("#000000"), 0));
        itemsSmall.add(new StickerItem(R.drawable.cborder11, R.drawable.bborder11, Color.parseColor("#000000"), 0));
        itemsSmall.add(new StickerItem(R.drawable.cborder8, R.drawable.bborder8, Color.parseColor("#000000"), 0));
        menuItems.add(new Sticker(this.getString(R.string.bordersmall), R.drawable.blur1, itemsSmall, 101, new EmptyCallback()));

        // Menu item: Effect
        ArrayList<StickerItem> itemsEffect = androidx.lifecycle.EffectOverlays.getEffectList();
        menuItems.add(new Sticker(this.getString(R.string.Effect), R.drawable.menu_effects, itemsEffect, new BlurItemSelectListener(this), 8));

        // Comic
        ArrayList<StickerItem> itemsComic = CatalogHelper.comics();
        menuItems.add(new Sticker("Comic", R.drawable.hl_comic, itemsComic, 13));
        ArrayList itemsStickerFrame = CatalogHelper.stickerFrames();
        menuItems.add(new Sticker(this.getString(R.string.Frames), R.drawable.menu_gridframes, itemsStickerFrame, new NoOpBlurItemSelectListener(), 11));

        // Menu item: border Size
        menuItems.add(new Sticker(this.getString(R.string.Size), R.drawable.menu_bordersze, new BlurMenuItemListener(this)));

        // Menu item: Add photo
        menuItems.add(new Sticker(R.drawable.menu_addphoto, 5, this.getString(R.string.AddPhoto)));
        // Menu item: text
        menuItems.add(new Sticker(R.drawable.menu_text));
        ArrayList<StickerItem> itemsWriting = androidx.activity.Catalogues.getTextArtList();
        Sticker textart = new Sticker(this.getString(R.string.Writing), R.drawable.hl_textart, itemsWriting, 13);
        textart.sortOrder = -1;
        menuItems.add(textart);
        ArrayList<StickerItem> itemsText = RemoteConfig.textItems();
        menuItems.add(new Sticker(this.getString(R.string.Text), itemsText));
        // Menu item: caption
        menuItems.add(new Sticker(this.getString(R.string.Caption), R.drawable.menu_caption, new BlurRefreshCallback(this)));

        // paint mode
        if (menuItems != null) {
            menuItems.add(new Sticker(R.drawable.menu_space_paint));

            menuItems.add(new Sticker(this.getString(R.string.paint), R.drawable.menu_paint, new ShowDialogListener(this)));
            ArrayList<StickerItem> itemsPaint = PaintArt.getArtList();
            Sticker paintart = new Sticker(this.getString(R.string.Art), R.drawable.hl_paintart, itemsPaint, 13);

            paintart.sortOrder = -1;

            menuItems.add(paintart);
            ArrayList<StickerItem> itemsArrows = androidx.lifecycle.ArrowStickers.getArrowList();
            Sticker arrowart = new Sticker(this.getString(R.string.Arrow), R.drawable.hl_arrow, itemsArrows, 13);
            arrowart.sortOrder = -1;
            // arrows list
            menuItems.add(arrowart);
        }
        CatalogHelper.addMoreAppsItem(this, menuItems, 3);
        // The flipper helper must exist before onKeyDown is called, because onKeyDown reads its
        // flipper without a null check.
        this.animationHelper = new FlipperAnimations(this);
        this.functionList = this.findViewById(R.id.listFuntion);
        StickerAdapter menuListAdapter = new StickerAdapter(this, menuItems);
        this.functionList.setAdapter(menuListAdapter);
        this.functionList.setOnItemClickListener(new BlurItemClickListener(this));
        this.layerList = this.findViewById(R.id.lv);
        // The adapter inflates its rows with an inflater taken from the base context.
        this.layerAdapter = new LayerAdapter(this.getBaseContext());
        this.layerList.setAdapter(this.layerAdapter);
        this.layerList.setDropListener(new DragSortListener(this));
        // touch gestures for editing layers
        this.scaleDetector = new ScaleGestureDetector(this.getApplicationContext(), new NE_BlurActivity.ScaleListener());
        this.rotateDetector = new RotateGestureDetector(this.getApplicationContext(), new NE_BlurActivity.RotateListener());
        this.panDetector = new MoveGestureDetector(this.getApplicationContext(), new NE_BlurActivity.PanListener());
        // Runs last because it needs the views looked up above, such as captionLabel, and the
        // template chosen by selectLayout.
        this.loadPhotos();
    }

    // Back button event - called when back Button is pressed
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if it's back key
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // First check if the sub menu is showing
            if (this.animationHelper.flipper.getDisplayedChild() == 1) {
                // Show main menu with animation
                Animation in = this.animationHelper.inLeftAnimation;
                Animation out = this.animationHelper.outLeftAnimation;
                ViewAnimator flipper = this.animationHelper.flipper;
                flipper.setInAnimation(in);
                flipper.setOutAnimation(out);
                flipper.setDisplayedChild(ZERO_VALUE); // show main menu
                ImageUtils.setVisibilityIfChanged(this.alphaSeekBar, View.GONE); // AlphaSeekbar
            } else {
                this.onBackClick(null);// handle back
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Detaches the current template and drops each slot's photo view reference, then installs the
     * template whose position matches. The position must match a template or be -1, or
     * currentLayout stays null for the addView below.
     */
    public final void selectLayout(int position) {
        this.layoutContainer = this.findViewById(R.id.include);
        if (this.currentLayout != null) {
            this.layoutContainer.removeAllViews();
            for (FrameViewHolder slot : this.currentLayout.holders) {
                if (slot.getPhotoView() != null) {
                    slot.photoView = null;
                }
            }
            this.currentLayout = null;
        }

        ArrayList<FrameGroup> allTemplates = CatalogHelper.blurLayouts(this);

        if (position != -1) {
            Iterator<FrameGroup> it = allTemplates.iterator();
            while (it.hasNext()) {
                FrameGroup item = it.next();
                if (item.position == position) {
                    this.currentLayout = item;
                    break;
                }
            }
        } else {
            // A value of -1 picks one of the first seven templates at random (nextInt(7) returns 0
            // to 6), so at least seven templates are needed.
            int index = new Random().nextInt(7);
            this.currentLayout = allTemplates.get(index);
        }
        this.layoutContainer.removeAllViews();
        this.layoutContainer.addView(this.currentLayout.layout);
    }

    // Pick a photo
    public final void pickPhoto(boolean asLayer) {
        // The stored method defaults to 170, the in-app multi-picker. A layer request always
        // overrides it with 190, whatever was saved.
        int method = PrefsUtils.getInt(170, this.getBaseContext(), "KEY_METHOD_SELECTPHOTO");
        if (asLayer) {
            method = 190;
        }
        // Method 180 opens a chooser over ACTION_GET_CONTENT, with the gallery pick as an extra
        // initial intent. If no activity can handle it, the code falls back to the multi-picker
        // and stores 170 or 171 as the method, and both later fall into the final branch since
        // only 180 and 190 are matched.
        if (method == 180) {
            try {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                String title = "Select a photo";
                Intent chooser = Intent.createChooser(intent, title);
                Intent[] extra = new Intent[1];
                extra[0] = pickIntent;
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extra);
                this.startActivityForResult(chooser, 180);
            } catch (ActivityNotFoundException | IllegalStateException e) {
                Intent intent = new Intent(this, MultiPickActivity.class);
                intent.setAction("at.ACTION_PICK");
                intent.putExtra("KEY_NUMBER_PHOTO", 1);
                int code = 170;
                if (asLayer) {
                    code++;
                }
                this.startActivityForResult(intent, code);
                PrefsUtils.putInt(code, this.getBaseContext(), "KEY_METHOD_SELECTPHOTO");
            }
        } else if (method == 190) {
            // The picker is asked to crop and to write a JPEG to temp.jpg; any old temp.jpg is
            // deleted first so that onActivityResult reads only the new output.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.putExtra("crop", "true");
            String folder = AppConfig.dir;
            FileUtils.deleteFile(folder + "temp.jpg");
            FileUtils.ensureDirectory(folder);
            File file = new File(androidx.fragment.app.JoinHelper.join(folder, "temp.jpg"));
            Uri outputFileUri = Uri.fromFile(file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG);
            // Because asLayer forces the method to 190, a layer request always ends up with code
            // 191 (loadSelectedImage), while a slot request with a stored 190 uses 190
            // (loadImageIntoSlot).
            int code = 190;
            if (asLayer) {
                code++;
            }
            this.startActivityForResult(intent, code);
        } else {
            // The fallback for any other stored method is the in-app multi-picker, limited to one
            // photo.
            Intent intent = new Intent(this, MultiPickActivity.class);
            intent.setAction("at.ACTION_PICK");
            int maxCount = 1;
            intent.putExtra("KEY_NUMBER_PHOTO", maxCount);
            int code = 170;
            if (asLayer) {
                code++;
            }
            this.startActivityForResult(intent, code);
        }
    }

    // Shows a Quick Action Popup menu on image touch
    public final void showPopupMenu(View view, int position) {
        // Only the edit position gets the rotate and flip items; any other position shows the
        // title alone, with no items added.
        ActionMenu actionMenu = new ActionMenu(this);
        ActionItem flipVer = new ActionItem(4, -2, R.drawable.ico_flip_vertical);
        ActionItem flipHor = new ActionItem(3, -2, R.drawable.ico_flip_horizontal);
        ActionItem rotate = new ActionItem(5, -2, R.drawable.ico_rotate);
        actionMenu.setTitle((position == this.editIndex) ? R.string.Edit : R.string.SelectyourPhoto);
        if (position == this.editIndex) {
            actionMenu.addActionItem(rotate);
            rotate.sticky = true;
            actionMenu.addActionItem(flipVer);
            actionMenu.addActionItem(flipHor);
        }
        flipVer.sticky = true;
        flipHor.sticky = true;
        actionMenu.onActionItemClickListener = new GridActionListener(this);
        actionMenu.show(view);
    }

    // Adapter for the layer list
    public final class LayerAdapter extends BaseAdapter {
        /**
         * Holds the holder of the row bound most recently, and is overwritten on every getView
         * call.
         */
        public ViewHolder holder;
        /**
         * Updated during binding to the row whose layer is selectedLayer.
         */
        public int selectedPosition = ZERO_VALUE;
        public final NE_BlurActivity activity = NE_BlurActivity.this;
        public final LayoutInflater inflater;

        public LayerAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public final int getCount() {
            return NE_BlurActivity.this.layers.size();
        }

        @Override
        public final Object getItem(int position) {
            return null;
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows keep their ViewHolder in the tag, so findViewById runs only when a row
            // is first inflated.
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.item_gv_layer, parent, false);
                this.holder = new ViewHolder();
                this.holder.thumbnail = convertView.findViewById(R.id.img);
                this.holder.editButton = convertView.findViewById(R.id.btnEdit);
                this.holder.dragHandle = convertView.findViewById(R.id.drag_handle);
                convertView.setTag(this.holder);
            } else {
                this.holder = (ViewHolder) convertView.getTag();
            }
            // Get layer for this position
            View layer = NE_BlurActivity.this.layers.get(position);

            // Text layers hide the thumbnail, and image layers get a 70x70 unfiltered copy of
            // their bitmap. A drawable that is not a BitmapDrawable throws, and the exception is
            // ignored, so no new thumbnail is set.
            if (layer instanceof TextView) {
                ImageUtils.setVisibilityIfChanged(this.holder.thumbnail, View.INVISIBLE);
            } else if (layer instanceof ImageView) {
                try {
                    Bitmap bitmap = ((BitmapDrawable) ((ImageView) layer).getDrawable()).getBitmap();
                    bitmap = Bitmap.createScaledBitmap(bitmap, 70, 70, false);
                    if (this.holder.thumbnail != null) {
                        this.holder.thumbnail.setImageBitmap(bitmap);
                        ImageUtils.setVisibilityIfChanged(this.holder.thumbnail, View.VISIBLE);
                    }
                } catch (Exception ex) {
                }
                ImageUtils.setVisibilityIfChanged(this.holder.thumbnail, View.VISIBLE);
            }
            // The pressed-hand icon marks the row whose position equals selectedIndex or whose
            // layer is selectedLayer; every other row gets the default icon.
            if (NE_BlurActivity.this.selectedIndex != position) {
                if (layer != NE_BlurActivity.this.selectedLayer) {
                    this.holder.dragHandle.setBackgroundResource(R.drawable.ico_hand_def);
                } else {
                    this.selectedPosition = position;
                    this.holder.dragHandle.setBackgroundResource(R.drawable.ico_hand_pes);
                }
            } else {
                this.holder.dragHandle.setBackgroundResource(R.drawable.ico_hand_pes);
            }
            if (this.holder.thumbnail != null) {
                // Listeners are created on every bind so that they carry the row's current
                // position and layer.
                this.holder.thumbnail.setOnClickListener(new SelectItemListener(this, position));
            }
            if (this.holder.editButton != null) {
                this.holder.editButton.setOnClickListener(new MenuClickListener(this, layer, 1));
            }
            return convertView;
        }

        public final class ViewHolder {
            public ImageView dragHandle;
            public ImageView thumbnail;
            public ImageView editButton;
        }
    }

    // Scale listener class
    public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public final boolean onScale(ScaleGestureDetector detector) {
            try {
                // Returning true makes the detector measure each factor from the previous event,
                // so the factors multiply up; the result is clamped to 0.1 to 10, so 8 times 1.5
                // gives 10, not 12.
                float scale = NE_BlurActivity.this.selectedLayer.getmScaleFactor();
                float argScaleFactor = detector.getScaleFactor();
                scale *= argScaleFactor;
                scale = Math.max(0.1f, Math.min(scale, 10.0f));
                NE_BlurActivity.this.selectedLayer.setmScaleFactor(scale);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
    }

    public final class RotateListener extends RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public final void onRotate(RotateGestureDetector detector) {
            try {
                // The detector's rotation is subtracted from the stored angle on each event, so
                // the angle builds up over the gesture; onTouch applies it.
                float rot = NE_BlurActivity.this.selectedLayer.getmRotationDegrees() - detector.getRotation();
                NE_BlurActivity.this.selectedLayer.setmRotationDegrees(rot);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final class PanListener extends MoveGestureDetector.SimpleOnMoveGestureListener {
        @Override
        public final void onMove(MoveGestureDetector detector) {
            try {
                // The focus point moves by the detector's focus delta on each event, so a 5-pixel
                // drag adds 5 to the stored x.
                PointF delta = detector.focusDelta;
                float focusX = NE_BlurActivity.this.selectedLayer.getmFocusX() + delta.x;
                float focusY = NE_BlurActivity.this.selectedLayer.getmFocusY() + delta.y;
                NE_BlurActivity.this.selectedLayer.setmFocusX(focusX);
                NE_BlurActivity.this.selectedLayer.setmFocusY(focusY);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both views are looked up in onCreate, but showProgress and hideProgress check only
     * progressView for null.
     */
    public View progressView;
    public LinearLayout progressPanel;

    public final void showProgress() {
        if (this.progressView != null) {
            this.progressView.setVisibility(View.VISIBLE);
            this.progressPanel.setVisibility(View.VISIBLE);
            Animation operatingAnim = AnimationUtils.loadAnimation(this.getBaseContext(), R.anim.loadsound);
            this.progressView.startAnimation(operatingAnim);
        }
    }

    /**
     * Hands the picked image to MainThreadRunner with mode 0 on a new single-thread executor, with
     * a main-looper Handler for returning to the UI thread.
     */
    public final void loadSelectedImage() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler mainThreadHandler = new Handler(Looper.getMainLooper());
        executor.execute(new MainThreadRunner(this, 0, mainThreadHandler));
        executor.shutdown();
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void addBitmapLayer(Bitmap bitmap) {
        if (bitmap == null) {
            AppHelper.showShortToast(this.getBaseContext(), "Cannot use this image, Please try again.");
            return;
        }
        try {
            // Disable touch listeners on all current layers
            for (View layer : this.layers) {
                if (layer instanceof ZoomImageView) {
                    layer.setOnTouchListener(null);
                }
            }
            // create new layer
            ZoomImageView imgView = new ZoomImageView(this.getBaseContext());
            imgView.setImageBitmap(bitmap);
            imgView.setScaleType(ImageView.ScaleType.MATRIX);
            imgView.setOnTouchListener(this);
            // The starting matrix scales by the view's initial scale factor and then moves it to
            // its initial focus point.
            imgView.getmMatrix().postScale(imgView.getmScaleFactor(), imgView.getmScaleFactor());
            imgView.getmMatrix().postTranslate(imgView.getmFocusX(), imgView.getmFocusY());
            imgView.setImageMatrix(imgView.getmMatrix());
            // Select this new layer
            this.selectedLayer = imgView;
            // Add this layer to layers array
            this.layers.add(imgView);
            this.layerAdapter.notifyDataSetChanged();
            // Add this layer to the layer panel
            this.layerPanel.addView(imgView);
            if (!this.stickerRadio.isChecked()) {
                this.animateRadioButton(this.stickerRadio);
            }
            this.hideLayerToggle.setChecked(false);
            ImageUtils.setVisibilityIfChanged(this.layerList, View.VISIBLE);
            ImageUtils.setVisibilityIfChanged(this.layerPanel, View.VISIBLE);
            this.updateSaveStatus(false);
            this.updateLayerToggle();
            this.showTutorialIfNeeded(); // show Dialog tutorial
        } catch (NullPointerException e) {
            AppHelper.showShortToast(this.getBaseContext(), "NullPointerException");
        } catch (OutOfMemoryError e) {
            AppHelper.showShortToast(this.getBaseContext(), "Sorry! Out Of Memory Error.");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void hideProgress() {
        if (this.progressView != null) {
            this.progressView.setVisibility(View.GONE);
            this.progressPanel.setVisibility(View.GONE);
            // clearAnimation stops the spinner animation that showProgress started.
            this.progressView.clearAnimation();
        }
    }

    // Updates layer toggle visibility based on layer count
    public final void updateLayerToggle() {
        // Hidden while there are no layers and shown once at least one exists.
        if (this.layers != null && this.hideLayerToggle != null) {
            ImageUtils.setVisibilityIfChanged(this.hideLayerToggle, this.layers.size() == ZERO_VALUE ? View.GONE : View.VISIBLE);
        }
    }

    // Shows the caption editor dialog
    public final void showCaptionDialog() {
        if (this.captionDialog == null) {
            this.captionDialog = new CaptionDialog(this, 0, new CaptionDialog.CaptionCallback() {
                @Override
                public void apply(EditText editText, boolean shadow, int gravity) {
                    // Blank or whitespace-only input leaves the caption unchanged.
                    if (!editText.getText().toString().trim().equals("")) {
                        String text = editText.getText().toString().trim();
                        if (!text.equals("")) {
                            ImageUtils.setVisibilityIfChanged(NE_BlurActivity.this.captionText, View.VISIBLE);
                            NE_BlurActivity.this.captionText.setText(text);
                            NE_BlurActivity.this.updateSaveStatus(false);
                            NE_BlurActivity.this.captionText.setTypeface(editText.getTypeface());
                            NE_BlurActivity.this.captionText.setGravity(editText.getGravity());
                            // The size is read again from preferences, not taken from the dialog.
                            NE_BlurActivity.this.captionText.setTextSize(PrefsUtils.getInt(25, NE_BlurActivity.this.getBaseContext(), "KEY_CAPTION_SIZE"));
                            NE_BlurActivity.this.captionText.setTextColor(editText.getTextColors());// COLOR
                            if (shadow) {
                                // A radius of 0 removes the shadow layer, and a radius of 2 with a
                                // 1, 1 offset adds a thin black shadow.
                                NE_BlurActivity.this.captionText.setShadowLayer(2, 1, 1, Color.BLACK);// SHADOW
                            } else {
                                NE_BlurActivity.this.captionText.setShadowLayer(0, 0, 0, Color.BLACK);// SHADOW
                            }
                            // A gravity of -1 keeps the current placement; otherwise it is set
                            // through whichever params type the caption's parent uses.
                            if (gravity != -1) {
                                if (NE_BlurActivity.this.captionText.getParent() instanceof FrameLayout) {
                                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) NE_BlurActivity.this.captionText.getLayoutParams();
                                    params.gravity = gravity;
                                    NE_BlurActivity.this.captionText.setLayoutParams(params);
                                }
                                if (NE_BlurActivity.this.captionText.getParent() instanceof LinearLayout) {
                                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) NE_BlurActivity.this.captionText.getLayoutParams();
                                    params.gravity = gravity;
                                    NE_BlurActivity.this.captionText.setLayoutParams(params);
                                }
                            }
                            // Set overlay and frame params
                            FrameLayout.LayoutParams lf = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            NE_BlurActivity.this.overlayView.setLayoutParams(lf);
                            NE_BlurActivity.this.frameView.setLayoutParams(lf);
                            // Set layout container params
                            LinearLayout.LayoutParams lp_include = null;
                            // Same height rules as in loadPhotos, except that the bottom margin is
                            // 0 while the caption is visible, so the caption sits against the
                            // photos.
                            if (NE_BlurActivity.this.layoutType == 0) {
                                lp_include = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AdHelper.screenWidth, 0F);
                            } else if (NE_BlurActivity.this.layoutType == 1) {
                                // Vertical
                                lp_include = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AdHelper.screenWidth + NE_BlurActivity.this.extraHeight, 0F);
                            } else if (NE_BlurActivity.this.layoutType == 3) {
                                lp_include = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, NE_BlurActivity.this.panelHeight, 0F);
                            } else {
                                lp_include = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1F);
                            }
                            if (NE_BlurActivity.this.captionText.getVisibility() == View.VISIBLE) {
                                lp_include.setMargins(NE_BlurActivity.this.border2Size, NE_BlurActivity.this.border2Size, NE_BlurActivity.this.border2Size, 0);
                            } else {
                                lp_include.setMargins(NE_BlurActivity.this.border2Size, NE_BlurActivity.this.border2Size, NE_BlurActivity.this.border2Size, NE_BlurActivity.this.border2Size);
                            }
                            NE_BlurActivity.this.layoutContainer.setLayoutParams(lp_include);
                            // Set listeners and params of the photo views
                            for (FrameViewHolder holder : NE_BlurActivity.this.currentLayout.holders) {
                                NE_BlurActivity.setupSlot(NE_BlurActivity.this, holder, false);
                            }
                        } else {
                            ImageUtils.setVisibilityIfChanged(NE_BlurActivity.this.captionText, View.GONE);// HIDE
                            NE_BlurActivity.this.updateSaveStatus(false);

                            FrameLayout.LayoutParams lf = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            NE_BlurActivity.this.overlayView.setLayoutParams(lf);
                            NE_BlurActivity.this.frameView.setLayoutParams(lf);

                            LinearLayout.LayoutParams lp_include = null;
                            if (NE_BlurActivity.this.layoutType == 0) {
                                lp_include = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AdHelper.screenWidth, 0F);
                            } else if (NE_BlurActivity.this.layoutType == 1) {
                                // Vertical
                                lp_include = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AdHelper.screenWidth + NE_BlurActivity.this.extraHeight, 0F);
                            } else if (NE_BlurActivity.this.layoutType == 3) {
                                lp_include = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, NE_BlurActivity.this.panelHeight, 0F);
                            } else {
                                lp_include = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1F);
                            }
                            if (NE_BlurActivity.this.captionText.getVisibility() == View.VISIBLE) {
                                lp_include.setMargins(NE_BlurActivity.this.border2Size, NE_BlurActivity.this.border2Size, NE_BlurActivity.this.border2Size, 0);
                            } else {
                                lp_include.setMargins(NE_BlurActivity.this.border2Size, NE_BlurActivity.this.border2Size, NE_BlurActivity.this.border2Size, NE_BlurActivity.this.border2Size);
                            }
                            NE_BlurActivity.this.layoutContainer.setLayoutParams(lp_include);
                            // Set listeners and params of the photo views
                            for (FrameViewHolder holder : NE_BlurActivity.this.currentLayout.holders) {
                                NE_BlurActivity.setupSlot(NE_BlurActivity.this, holder, false);
                            }
                        }
                    }
                }
            });
        }
        this.captionDialog.show();
    }

    // Stores the save state and shows the "not saved" hint while unsaved
    public final void updateSaveStatus(boolean saved) {
        // Every edit path passes false here; the true case comes from code outside this method.
        this.isSaved = saved;
        ImageUtils.setVisibilityIfChanged(this.saveStatusText, this.isSaved == false ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onDestroy() {
        // Removes temp0.jpg to temp8.jpg, the files written for slot indexes 0 to 8 when a crop
        // result is renamed.
        for (int i = 0; i < 9; i++) {
            FileUtils.deleteFile(AppConfig.dir + "temp" + i + ".jpg");
        }

        this.currentLayout = null;
        // System.gc is only a hint to the runtime.
        System.gc();
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.adHelper == null) {
            this.adHelper = new PopupAdManager(this);
        }
        if (!this.adHelper.isAdLoaded()) {
            this.adHelper.loadAd();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        try {
            // Every event goes to all three detectors first, so the selected layer's scale, angle
            // and focus are up to date before the matrix is rebuilt.
            this.scaleDetector.onTouchEvent(event);// On scale image
            this.rotateDetector.onTouchEvent(event);
            this.panDetector.onTouchEvent(event);

            if (this.selectedLayer != null && this.selectedLayer.getDrawable() != null) {
                Drawable d = this.selectedLayer.getDrawable();
                float sx = (d.getIntrinsicWidth() * this.selectedLayer.getmScaleFactor()) / d.getIntrinsicWidth();
                float sy = (d.getIntrinsicHeight() * this.selectedLayer.getmScaleFactor()) / d.getIntrinsicHeight();
                // The matrix is rebuilt from scratch on each event (reset, scale, rotate,
                // translate), so earlier transforms never build up in it.
                this.selectedLayer.getmMatrix().reset();
                this.selectedLayer.getmMatrix().postScale(this.selectedLayer.getmScaleFactor(), this.selectedLayer.getmScaleFactor());
                // The layer turns about its scaled centre, in place.
                this.selectedLayer.getmMatrix().postRotate(this.selectedLayer.getmRotationDegrees(),
                        d.getIntrinsicWidth() * this.selectedLayer.getmScaleFactor() / 2,
                        d.getIntrinsicHeight() * this.selectedLayer.getmScaleFactor() / 2);
                this.selectedLayer.getmMatrix().postTranslate(this.selectedLayer.getmFocusX() - sx, this.selectedLayer.getmFocusY() - sy);
                this.selectedLayer.setImageMatrix(this.selectedLayer.getmMatrix());
                // Any touch on a layer marks the work unsaved, even one that changes nothing.
                this.updateSaveStatus(false);
            }

            // Fade in / out other layers.
            switch (event.getAction()) {
                // Returning true on ACTION_DOWN keeps the move and up events coming; other layers
                // fade to half alpha and the layer list and toggle hide while the finger is down.
                case MotionEvent.ACTION_DOWN: {
                    for (View layer : this.layers) {
                        if (layer != this.selectedLayer) {
                            layer.setAlpha(0.5f);
                        }
                    }
                    ImageUtils.setVisibilityIfChanged(this.layerList, View.GONE);
                    ImageUtils.setVisibilityIfChanged(this.hideLayerToggle, View.GONE);
                    return true;
                }
                case MotionEvent.ACTION_MOVE: {
                    return true;
                }
                // On release every layer returns to full alpha, and the list and toggle come back.
                case MotionEvent.ACTION_UP: {
                    for (View layer : this.layers) {
                        layer.setAlpha(1.0f);
                    }
                    ImageUtils.setVisibilityIfChanged(this.layerList, View.VISIBLE);
                    ImageUtils.setVisibilityIfChanged(this.hideLayerToggle, View.VISIBLE);
                    return true;
                }
            }// end switch
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * The tutorial preference is read only while the cached flag is true; showing it clears the
     * flag for this activity, and onNegative stores false so it is not shown again. The sticker
     * radio is checked in every case.
     */
    public final void showTutorialIfNeeded() {
        if (this.firstTutorial) {
            this.firstTutorial = PrefsUtils.getBoolean(this.getBaseContext(), "KEY_FRISTTUTGRID1", true);
        }
        if (this.firstTutorial) {
            this.firstTutorial = false;
            new TutorialDialog(NE_BlurActivity.this, new TutorialDialog.ConfirmListener() {

                @Override
                public void onPositive() {
                }

                @Override
                public void onNegative() {
                    PrefsUtils.putBoolean(NE_BlurActivity.this.getBaseContext(), "KEY_FRISTTUTGRID1", false);
                }
            }).show();
        }
        if (!this.stickerRadio.isChecked()) {
            this.animateRadioButton(this.stickerRadio);
        }
    }

    public final void loadImageIntoSlot() {
        // A crop reuses its slot's temp<index>.jpg, so the file's time tells versions apart.
        Glide.with(this.getApplicationContext()).load(this.imageUri).dontAnimate().signature(new ObjectKey(new File(this.imageUri.getPath()).lastModified())).priority(Priority.HIGH).listener(new RequestListener<Drawable>() {

            @Override
            public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Only after a successful load is the Uri stored at the slot's index in
                // selectedUris, so a failed load keeps the previous photo's Uri.
                NE_BlurActivity.this.selectedUris.set(NE_BlurActivity.this.currentSlot.index, NE_BlurActivity.this.imageUri);
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }
        }).into(this.currentSlot.getPhotoView());
        // The slot's look is updated right away, without waiting for the load: scale type, empty
        // title, fade-in animation, visible menu button and a new option listener.
        this.currentSlot.getPhotoView().setScaleType(this.scaleType);
        this.currentSlot.getTitleView().setOnClickListener(null);
        this.currentSlot.getPhotoView().startAnimation(AnimationUtils.loadAnimation(this, R.anim.alphachangeeffect));
        this.currentSlot.getTitleView().setText("");
        ImageUtils.setVisibilityIfChanged(this.currentSlot.getMenuButton(), View.VISIBLE);
        this.currentSlot.getTitleView().setBackgroundColor(this.borderColor);
        this.currentSlot.getMenuButton().setOnClickListener(new BlurOptionClickListener(this, this.currentSlot.index, this.currentSlot));
        // A no-argument Handler uses the current thread's looper, here the main one, and runs
        // DelayedAction with code 3 after one second.
        new Handler().postDelayed(new DelayedAction(3, this), 1000L);
        this.updateSaveStatus(false);
        // temp.jpg is removed as soon as the load has been started, not after it finishes, and
        // FileUtils.scanFile is then called on the same path.
        String path = AppConfig.dir + "temp.jpg";
        FileUtils.deleteFile(path);
        FileUtils.scanFile(this, path);
    }
}
