/*
 * An Android photo editor. A base photo sits in a FrameLayout panel, and movable sticker, paint
 * and photo layers are stacked above it. Each layer view has an entry in the shared layers list,
 * which also feeds the drag-sort layer list through LayerAdapter. Photos are picked through
 * pickPhoto, come back in onActivityResult and go to loadPhoto, loadImageForEdit or a background
 * LoadImageTask. Touches on layers go to three gesture detectors and then to onTouch, which
 * rebuilds the selected sticker's matrix. Saving runs from onClick through saveFile and a
 * permission request to saveImage or saveBitmapFile, and the fromIntent flag picks the branch at
 * each step.
 */
package com.next.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PointF;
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
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.JoinHelper;
import androidx.lifecycle.ArrowStickers;
import androidx.lifecycle.EffectOverlays;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.internal.ads.AppHelper;
import com.google.android.gms.internal.ads.ViewHelper;
import com.mobeta.android.dslv.DragSortListView;
import com.next.ads.BannerNE;
import com.next.babyphotoframes.R;
import com.next.bean.NE_Photo;
import com.next.bean.NE_PhotoEntityInfo;
import com.next.bean.ScaledView;
import com.next.bean.Sticker;
import com.next.view.ScaleImageView;

import app.ads.AdHelper;
import app.ads.PopupAdManager;
import adsetup.AdsCallback;
import art.PaintArt;
import config.AppConfig;
import content.RemoteConfig;
import app.dialogs.AdapterListener;
import app.dialogs.ConfirmDialog;
import app.dialogs.ForwardingCallbacks;
import app.dialogs.ClickDispatcher;
import app.dialogs.PaintDialog;
import app.dialogs.ProgressDialog;
import app.dialogs.RandomDialog;
import app.dialogs.RewardDialog;
import app.dialogs.StickerCategoryDialog;
import app.dialogs.TextEditDialog;
import app.dialogs.CheckChangeListener;
import exif.ExifHelper;
import com.almeros.android.multitouch.MoveGestureDetector;
import com.almeros.android.multitouch.RotateGestureDetector;
import app.listeners.ActionDispatcher;
import app.listeners.EditorAlphaSeekBarListener;
import app.listeners.DateComparator;
import app.listeners.DelayedUiTask;
import app.listeners.DragDropListener;
import app.listeners.ItemClickListener;
import app.listeners.LoadImageTask;
import app.listeners.SaveBitmapRunnable;
import app.listeners.MainThreadRunner;
import app.listeners.SecondaryPhotoListener;
import app.listeners.StickerAdapter;
import app.listeners.TaskRunnable;
import posting.PostRunnable;
import paths.PathUtils;
import tasks.MainThreadTask;
import photoframe.FileUtils;
import photoframe.ImageUtils;
import photoframe.PrefsUtils;
import photoframe.RotateTransformation;
import views.ZoomImageView;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.Query;

import it.sephiroth.android.library.widget.HListView;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PhotoEditActivity extends Activity implements View.OnTouchListener,
        View.OnClickListener {

    public static final int INITIAL_MODE = 0;

    /**
     * Set to true the first time loadImageForEdit sets up photoSticker's matrix. Nothing in this
     * class sets it back, so later loads keep whatever transform the user gave that view.
     */
    public boolean matrixInitialized = false;
    /**
     * The URI of the main photo. loadFromIntent and the even request codes in onActivityResult set
     * it, and saveImage reloads it at full size when saving.
     */
    public Uri pendingUri;
    /**
     * Every stored NE_Photo, loaded by onCreate. savePhotoRecord adds to it or updates it and then
     * re-sorts it with DateComparator.
     */
    public List<NE_Photo> photos = new ArrayList<>();

    /**
     * The one layer that the gesture listeners and onTouch transform. The listeners catch the
     * exception thrown when it is still null.
     */
    public ZoomImageView selectedSticker;
    /**
     * The view that loadImageForEdit creates once and then reuses for each picked photo.
     */
    public ZoomImageView photoSticker;
    /**
     * A raw list of ScaledView entries, one for each layer view added to panel. LayerAdapter reads
     * rows from it by index, and onTouch restores each entry's scale value as that view's alpha on
     * ACTION_UP.
     */
    public final ArrayList layers = new ArrayList<>();
    public Sticker effectItem;

    /**
     * Edits set this to false, and onBackClick asks for confirmation before leaving while it is
     * false.
     */
    public boolean isSaved = true;
    /**
     * A name appended to the save folder path. onCreate creates it once, and it is replaced only
     * when the user chooses to save to a new photo.
     */
    public String fileName = "";

    public MoveGestureDetector moveDetector;
    public ScaleGestureDetector scaleDetector;
    public RotateGestureDetector rotateDetector;

    /**
     * Set by loadFromIntent. It sends main-photo picks to loadPhoto and routes saving to saveImage
     * instead of saveBitmapFile.
     */
    public boolean fromIntent = false;

    public LayerAdapter layerAdapter;

    public Button saveButton;
    public Button pickButton;
    public HListView functionList;
    public final ArrayList menuItems = new ArrayList<>();
    public PaintDialog textEditor;
    public TextEditDialog textEditDialog;
    public StickerCategoryDialog itemDialog;

    public LinearLayout progressPanel;
    public View progressView;
    public FrameLayout mainPanel;
    public FrameLayout panel;
    public DragSortListView layerList;
    public ScaleImageView baseImage;
    public SeekBar alphaSeekBar;
    public ImageView overlayImage;
    public ImageView borderImage;
    public ToggleButton hideLayerToggle;
    public RewardDialog unusedHelper;
    public BannerNE banner;
    public PopupAdManager adHelper;

    public Box<NE_Photo> photoBox;
    public RandomDialog waitDialog;
    public ProgressDialog progressDialog;

    /**
     * Half of the overflow of the scaled image past the screen, computed in loadImageForEdit for
     * landscape images; portrait images leave it at 0.
     */
    public int cropOffset = 0;
    /**
     * The edge length in pixels passed to Glide's override when a photo is loaded as a layer.
     */
    public int photoSize = 350;
    /**
     * loadImageForEdit sets this for portrait or rotated images and when the view is not yet
     * measured. While it is false, a load posts the delayed follow-up tasks.
     */
    public boolean needsFit = false;
    /**
     * Quarter turns applied by RotateTransformation in saveImage; for example, 3 gives 270
     * degrees. loadPhoto resets it to 0 for each new photo.
     */
    public int rotationSteps = 0;
    /**
     * Counts the reloads loadImageForEdit makes while photoSticker is unmeasured. A retry happens
     * only while it is 0 to 3, so there are at most four reloads.
     */
    public int retryCount = 0;
    /**
     * The row whose drag handle LayerAdapter shows as pressed. The value -1 matches no row, so the
     * match on selectedSticker decides instead.
     */
    public int selectedIndex = -1;
    public int editPosition = -1;

    /**
     * Binds each entry in layers to a row with a 70 by 70 thumbnail, an edit button and a drag
     * handle that shows which layer is selected.
     */
    public final class LayerAdapter extends BaseAdapter {
        public static final int DEFAULT_FLAG = 0;
        public final PhotoEditActivity activity = PhotoEditActivity.this;

        public LayoutInflater inflater = null;

        /**
         * One holder field shared by every getView call, so it only points at the row bound last.
         */
        public LayerHolder holder;
        /**
         * Records the row whose view is selectedSticker, updated while rows are bound.
         */
        public int selectedPosition = 0;

        public LayerAdapter(Context mContext) {
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public final int getCount() {
            // The row count follows layers directly, including the base image entry when there is
            // one.
            return layers.size();
        }

        @Override
        public final Object getItem(int position) {
            // Rows are read from layers by position, and this adapter hands out no item objects.
            return null;
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final View getView(final int position, View convertView, ViewGroup parent) {

            View gridItem = convertView;

            // Check if we're using a recycled view; if not, create a new holder, otherwise reuse it
            if (convertView == null) {
                // A new row is inflated without attaching it to the parent; the ListView adds it
                // itself.
                gridItem = inflater.inflate(
                        R.layout.item_gv_layer, parent, false);

                holder = new LayerHolder();
                holder.imageView = (ImageView) gridItem.findViewById(R.id.img);
                holder.editButton = (ImageView) gridItem.findViewById(R.id.btnEdit);
                holder.dragHandle = (ImageView) gridItem.findViewById(R.id.drag_handle);

                gridItem.setTag(holder);
            } else {
                holder = (LayerHolder) gridItem.getTag();
            }

            // layers is a raw list, so each entry is cast to ScaledView here.
            final ScaledView entry = (ScaledView) layers.get(position);
            View layerView = entry.view;

            // Text layers hide the thumbnail. Image layers get a small copy of their bitmap.
            if (layerView instanceof TextView) {
                ImageUtils.setVisibilityIfChanged(holder.imageView, View.INVISIBLE);
            } else if (layerView instanceof ImageView) {

                try {
                    // A drawable that is not a BitmapDrawable, or a null one, throws inside this
                    // try. The exception is only printed, and the row keeps whatever thumbnail its
                    // recycled view had.
                    BitmapDrawable imgDrawable = (BitmapDrawable) ((ImageView) layerView).getDrawable();

                    int width = 70;
                    int height = 70;
                    Bitmap bitmap = imgDrawable.getBitmap();
                    // Scaling to a fixed 70 by 70 ignores aspect ratio: a 1000 by 500 bitmap
                    // becomes 70 by 70. Passing false skips bilinear filtering.
                    Bitmap bitmapShow = Bitmap.createScaledBitmap(bitmap, width, height, false);

                    if (holder.imageView != null) {
                        holder.imageView.setImageBitmap(bitmapShow);
                        ImageUtils.setVisibilityIfChanged(holder.imageView, View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The handle shows as pressed when the row matches selectedIndex or when its view is
            // selectedSticker. For example, with selectedIndex -1 and selectedSticker in row 2,
            // only row 2 is pressed.
            if (selectedIndex != position) {
                if (entry.view != selectedSticker) {
                    holder.dragHandle.setBackgroundResource(R.drawable.ico_hand_def);
                } else {
                    selectedPosition = position;
                    holder.dragHandle.setBackgroundResource(R.drawable.ico_hand_pes);
                }
            } else {
                holder.dragHandle.setBackgroundResource(R.drawable.ico_hand_pes);
            }

            if (holder.imageView != null) {
                // New listeners are set on every bind, so a recycled row's thumbnail and edit
                // button act on the position and entry bound now.
                holder.imageView.setOnClickListener(new ItemClickListener(this, position));
            }

            if (holder.editButton != null) {
                holder.editButton.setOnClickListener(new ClickDispatcher(this, 3, entry));
            }

            return gridItem;
        }

        public final class LayerHolder {
            public ImageView dragHandle;
            public ImageView imageView;
            public ImageView editButton;
        }
    }

    /**
     * Accumulates two-finger rotation into the selected sticker's stored angle. onTouch turns that
     * angle into the image matrix.
     */
    public final class RotateListener extends
            RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public final void onRotate(RotateGestureDetector detector) {
            try {
                // The angle goes down by the rotation the detector reports for this event, so
                // small per-event steps add up across the gesture.
                selectedSticker.setmRotationDegrees(selectedSticker
                        .getmRotationDegrees() - detector.getRotation());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final class MoveListener extends
            MoveGestureDetector.SimpleOnMoveGestureListener {
        @Override
        public final void onMove(MoveGestureDetector detector) {
            try {
                // focusDelta is the focus movement since the last event, so adding it to the
                // stored focus point drags the sticker with the fingers.
                PointF d = detector.focusDelta;
                float focusX = selectedSticker.getmFocusX() + d.x;
                float focusY = selectedSticker.getmFocusY() + d.y;
                selectedSticker.setmFocusX(focusX);
                selectedSticker.setmFocusY(focusY);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Multiplies the selected sticker's stored scale by each pinch step and keeps the result
     * within fixed limits.
     */
    public final class ScaleListener extends
            ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public final boolean onScale(ScaleGestureDetector detector) {
            try {

                float scaleF = selectedSticker.getmScaleFactor()
                        * detector.getScaleFactor();
                // Clamps the scale to the range 0.1 to 10. For example, 8 times 1.5 gives 12,
                // which becomes 10, and 0.2 times 0.4 gives 0.08, which becomes 0.1.
                scaleF = Math.max(0.1f, Math.min(scaleF, 10.0f));

                selectedSticker.setmScaleFactor(scaleF);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returning true marks the event as handled, so ScaleGestureDetector reports the next
            // factor relative to this one instead of accumulating it.
            return true;
        }
    }

    /**
     * A hook that onCreate calls last, after every view and listener is set up.
     */
    public void onSetupDone() {
    }

    /**
     * A hook that onCreate calls once the main views are found and before menuItems is given to
     * StickerAdapter.
     */
    public void initViews() {
    }

    public void onReady() {
    }

    /**
     * A hook that onCreate calls after the storage directories are ensured and before the photo
     * box is read.
     */
    public void initCore() {
    }

    /**
     * The dialog is created once and reused. Show failures while the window is gone are only
     * logged. The task runs on the main looper after delay ms.
     */
    public final void showDelayed(int delay, List list) {
        try {
            if (waitDialog == null)
                waitDialog = new RandomDialog(this);
            waitDialog.show();
        } catch (NullPointerException e1) {
            e1.printStackTrace();
        } catch (WindowManager.BadTokenException e2) {
            e2.printStackTrace();
        }
        // The task is posted even when the dialog failed to show, so the delayed work does not
        // depend on the dialog.
        DelayedUiTask task = new DelayedUiTask(this, list);
        new Handler(Looper.getMainLooper()).postDelayed(task, delay);
    }

    /**
     * Request codes are the base method plus 1 when asLayer is true: 170/171
     * MultiPickActivity, 180/181 the system chooser, 190/191 the crop picker. Odd codes make
     * onActivityResult hand the image to loadImage(1, ...). Even codes go to loadPhoto or
     * loadImage(0, ...).
     */
    public final void pickPhoto(boolean asLayer) {
        // Read the last used picking method
        int pickMethod = PrefsUtils.getInt(170, getBaseContext(),
                "KEY_METHOD_SELECTPHOTO");
        // asLayer always forces the crop picker, whatever method is stored.
        if (asLayer)
            pickMethod = 190;

        // 180 opens the system chooser. Any other stored value, including the default 170 and the
        // forced 190, goes to the else branch.
        if (pickMethod == 180) {

            try {
                Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
                getContentIntent.setType("image/*");

                Intent pickIntent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                // The chooser wraps GET_CONTENT and adds an ACTION_PICK gallery intent as an extra
                // choice, so both document providers and gallery apps are offered.
                Intent chooser = Intent.createChooser(getContentIntent, "Select a photo");

                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{pickIntent});
                startActivityForResult(chooser, (asLayer ? 1 : 0) + 180);
            } catch (ActivityNotFoundException | IllegalStateException e) {
                // Fall back to the built-in picker and remember it
                Intent intent = new Intent(this, MultiPickActivity.class);
                intent.setAction("at.ACTION_PICK");

                intent.putExtra("KEY_NUMBER_PHOTO", 1);
                int requestCode = (asLayer ? 1 : 0) + 170;
                startActivityForResult(intent, requestCode);
                // asLayer forces 190, so this branch runs only when asLayer is false and always
                // stores 170. Later calls then open MultiPickActivity directly instead of the
                // failing chooser.
                PrefsUtils.putInt(requestCode, getBaseContext(),
                        "KEY_METHOD_SELECTPHOTO");
            }
        } else {
            Intent intent;
            int requestCode;
            // Use gallery option
            if (pickMethod == 190) {
                intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Asks the picking app to crop and to write the result to the file given in
                // EXTRA_OUTPUT.
                intent.putExtra("crop", "true");

                // Delete file if exists
                String temporaryPath = AppConfig.dir;
                // Removing the old temp.jpg keeps a crop from an earlier pick from being loaded
                // when onActivityResult reads that path for 190 or 191.
                FileUtils.deleteFile(temporaryPath + "temp.jpg");

                FileUtils.ensureDirectory(temporaryPath);
                // onActivityResult rebuilds this same temp.jpg path under AppConfig.dir to read
                // the crop back.
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(new File(JoinHelper.join(temporaryPath, "temp.jpg"))));
                intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG);

                requestCode = (asLayer ? 1 : 0) + 190;
            } else {
                // The in-app picker, limited to one photo. It returns the chosen paths in the
                // all_path extra.
                intent = new Intent(this, MultiPickActivity.class);
                intent.setAction("at.ACTION_PICK");
                intent.putExtra("KEY_NUMBER_PHOTO", 1);
                requestCode = (asLayer ? 1 : 0) + 170;
            }
            startActivityForResult(intent, requestCode);
        }
    }

    // File processing
    public final void showProgress() {

        try {
            // The dialog is created once and reused. Its message is reset to the processing text
            // each time it is shown.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
            }
            TextView message = progressDialog.message;
            if (message != null) {
                message.setText(R.string.Processing);
            }
            progressDialog.show();
        } catch (NullPointerException e1) {
            e1.printStackTrace();
        } catch (WindowManager.BadTokenException e2) {
            e2.printStackTrace();
        }
    }

    public final void saveBitmapFile() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        // Clearing the animation first lets the base image be drawn in its final state rather than
        // mid-animation.
        if (baseImage != null)
            baseImage.clearAnimation();
        showProgress();
        // Views are laid out before the worker starts, so the capture runs on the final layout.
        ImageUtils.layoutViews(mainPanel, panel, baseImage, layers, overlayImage, borderImage);
        // The save work runs on a fresh single thread, and the main-looper handler lets it return
        // to the UI thread. shutdown lets the task finish and then ends the thread.
        executor.execute(new MainThreadRunner(this, 3, handler));
        executor.shutdown();
    }

    public final void saveImage() {

        // Reloads the original photo at full size, cropped to the centre and turned by
        // rotationSteps quarter turns, so the file is built from the source image and not from the
        // scaled preview.
        Glide.with(getApplicationContext()).asBitmap().load(pendingUri)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .centerCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate()
                .transform(new RotateTransformation(rotationSteps * 90))
                .into(new FrameBitmapTarget() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                                @Nullable Transition<? super Bitmap> transition) {
                        if (baseImage != null) {
                            baseImage.clearAnimation();
                        }
                        showProgress();
                        ImageUtils.layoutViews(mainPanel, panel, baseImage, layers,
                                overlayImage, borderImage);

                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        Handler handler = new Handler(Looper.getMainLooper());

                        // The base image is hidden while the reloaded bitmap is saved. Here this
                        // is the target, whose activity field leads back to the editor.
                        ViewHelper.setVisibility(baseImage, View.INVISIBLE);
                        executor.execute(new SaveBitmapRunnable(this, resource, handler));
                        executor.shutdown();
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });

    }

    /** The target that receives the reloaded original for a save. */
    public abstract class FrameBitmapTarget extends CustomTarget<Bitmap> {
        public final PhotoEditActivity activity = PhotoEditActivity.this;
    }

    /** The listener of a photo layer's load, which a retry reads the activity from. */
    public abstract class LoadListener implements RequestListener<Drawable> {
        public final PhotoEditActivity activity = PhotoEditActivity.this;
    }

    public final void saveFile() {
        if (fromIntent) {
            PermissionHelper.runWithPermission(this, new ForwardingCallbacks(1, this));
        } else {
            PermissionHelper.runWithPermission(this, new AdapterListener(3, this));
        }
    }

    /**
     * Shows a photo as the base layer. The view is created and added to panel and layers on first
     * use, and stays hidden until Glide has loaded the image.
     */
    public final void loadPhoto(Uri uri) {
        if (uri == null) {
            AppHelper.showShortToast(getBaseContext(), getString(R.string.getphotofail));
            return;
        }
        try {

            if (baseImage == null) {
                baseImage = new ScaleImageView(getBaseContext());

                FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                baseImage.setLayoutParams(fl);
                panel.addView(baseImage);

                layers.add(new ScaledView(baseImage));
            }

            ImageUtils.setVisibilityIfChanged(baseImage, View.INVISIBLE);
            showProgressView();

            Glide.with(this.getApplicationContext())
                    .load(uri)
                    .placeholder(R.color.grey)
                    .priority(Priority.HIGH)
                    .dontAnimate()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model,
                                                       Target<Drawable> target, DataSource dataSource,
                                                       boolean isFirstResource) {
                            // Each new base photo starts with no rotation, so a later saveImage
                            // does not reuse the previous photo's turns.
                            rotationSteps = 0;

                            // The layout is reset to wrap the new image so the view is measured
                            // again at the new image's size.
                            baseImage.setLayoutParams(new FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                            // The runnable is queued on the view, so it runs after this callback
                            // returns and the drawable is set.
                            baseImage.post(new PostRunnable(4, PhotoEditActivity.this));
                            // Returning false lets Glide place the drawable into baseImage itself.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                    Target<Drawable> target, boolean isFirstResource) {
                            // On failure only the spinner is cleared; baseImage stays hidden as
                            // set above.
                            hideProgressView();
                            AppHelper.showShortToast(getBaseContext(), "Fail to load photo");
                            return false;
                        }
                    })
                    .into(baseImage);

        } catch (NullPointerException e) {
            e.printStackTrace();
            AppHelper.showShortToast(getBaseContext(), "NullPointerException");
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            AppHelper.showShortToast(getBaseContext(),
                    getString(R.string.OutOfMemoryError));
        } catch (Exception e) {
            e.printStackTrace();
            AppHelper.showShortToast(getBaseContext(), "Fail to load photo");
        }
    }

    public final void loadFromIntent() {

        // The flag is set whatever the intent holds, so later picks and saves in this activity
        // follow the shared-photo path.
        fromIntent = true;

        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        // ACTION_SEND with an image type reads EXTRA_STREAM. ACTION_SEND with no type reads the
        // data URI. A text type or any other action leaves pendingUri as it was.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if (type.startsWith("image/")) {
                pendingUri = (Uri) intent
                        .getParcelableExtra(Intent.EXTRA_STREAM);
            }
        } else if (Intent.ACTION_SEND.equals(action)) {
            pendingUri = intent.getData();
        }

        if (pendingUri != null) {
            loadPhoto(pendingUri);
        }
    }

    // Progress
    public final void showProgressView() {
        // Both views are found in onCreate. The panel and the animated view are shown together and
        // hidden together.
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
            progressPanel.setVisibility(View.VISIBLE);
            progressView.startAnimation(AnimationUtils.loadAnimation(
                    getBaseContext(), R.anim.loadsound));
        }
    }

    public final void hideProgressView() {
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
            progressPanel.setVisibility(View.GONE);
            progressView.clearAnimation();
        }
    }

    public void onBackClick(View view) {
        // With unsaved edits, the user must confirm before leaving. Only onNegative, the Leave
        // editor choice, finishes the activity.
        if (!isSaved) {

            ConfirmDialog dlg = new ConfirmDialog(this, new ConfirmDialog.ConfirmListener() {

                @Override
                public void onPositive() {

                }

                @Override
                public void onNegative() {
                    finish();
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

            dlg.contentRes = R.string.ConfirmSave3;
            dlg.titleRes = -1;
            dlg.showClose = Boolean.FALSE;
            dlg.positiveRes = R.string.Keepediting;
            dlg.negativeRes = R.string.Leaveeditor;
            dlg.show();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {

        // Only the save button is handled here. Other clicks are ignored.
        if (v.equals(saveButton)) {

            // For example, a folder path ending in a slash plus the generated file name gives the
            // full target file.
            String path = AppConfig.getFolderPath(getBaseContext()) + fileName;

            File file = new File(path);

            // Ask before overwriting an existing photo
            if (file.exists()) {

                ConfirmDialog dlg = new ConfirmDialog(this, new ConfirmDialog.ConfirmListener() {

                    @Override
                    public void onPositive() {
                    }

                    @Override
                    public void onNegative() {
                        // Switching to a freshly generated name before saving leaves the existing
                        // file untouched.
                        fileName = ImageUtils.createPhotoFileName();
                        saveFile();
                    }

                    @Override
                    public void onDone() {
                        // Saves under the current name, over the existing file.
                        saveFile();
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

                dlg.contentRes = R.string.ConfirmSave2;
                dlg.titleRes = -1;
                dlg.showClose = Boolean.FALSE;
                dlg.positiveRes = R.string.Replace;
                dlg.negativeRes = R.string.Savetonewphoto;
                dlg.show();

            } else {
                saveFile();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks end here without changing anything.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        Uri uri;
        switch (requestCode) {
            case 170: {
                if (data == null)
                    return;
                String[] paths = data
                        .getStringArrayExtra("all_path");
                // With an empty result the old pendingUri stays and is loaded again below.
                if (paths.length > 0) {
                    pendingUri = Uri.parse("file://" + paths[0]);
                }
                uri = pendingUri;
                break;
            }
            // Layer picks go to loadImage mode 1 and leave pendingUri, the main photo, unchanged.
            case 171: {
                if (data == null)
                    return;
                String[] paths = data
                        .getStringArrayExtra("all_path");
                if (paths.length <= 0)
                    return;

                loadImage(1, Uri.parse("file://" + paths[0]));
                return;
            }
            case 180: {
                if (data == null) {
                    AppHelper.showShortToast(getBaseContext(), "Cannot use this image, Please try again.");
                    return;
                }
                pendingUri = data.getData();

                // Resolves the returned content URI to a file path. A null or empty result falls
                // back to FileUtils.getFallbackPath, and the path is then wrapped as a file URI.
                String path = FileUtils.getPathFromUri(this, pendingUri);

                String uriPath = (path == null) || path.equals("") ? FileUtils.getFallbackPath(this,
                        pendingUri) : path;

                uri = Uri.parse("file://" + uriPath);
                pendingUri = uri;
                break;
            }
            case 181:
                if (data == null) {
                    AppHelper.showShortToast(getBaseContext(), "Cannot use this image, Please try again.");
                    return;
                }
                loadImage(1, data.getData());
                return;
            // The crop picker wrote temp.jpg. If external storage is not mounted, the result is
            // dropped silently.
            case 190:
                if (!Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    return;
                }
                uri = Uri.fromFile(new File(
                        PathUtils.join(new StringBuilder(), AppConfig.dir, "temp.jpg")));
                pendingUri = uri;
                break;
            case 191:
                if (!Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    return;
                }
                loadImage(1, Uri.fromFile(new File(
                        PathUtils.join(new StringBuilder(), AppConfig.dir, "temp.jpg"))));
                return;
            default:
                return;
        }

        // Main-photo codes end here: a shared photo goes to loadPhoto as the base image, and
        // otherwise loadImage mode 0 loads it through loadImageForEdit.
        if (fromIntent) {
            loadPhoto(uri);
        } else {
            loadImage(0, uri);
        }
    }

    public final void addEffectMenu() {

        // The effect entry is kept in effectItem. Selecting it shows the opacity seek bar only
        // while the overlay image is visible.
        ArrayList items = EffectOverlays.getEffectList();

        effectItem = new Sticker(getString(R.string.Effect),
                R.drawable.menu_effects, items,
                new Sticker.StickerListener() {
                    @Override
                    public void onSelected(Sticker sticker) {
                        if (overlayImage.getVisibility() == View.VISIBLE) {
                            ImageUtils.setVisibilityIfChanged(alphaSeekBar, View.VISIBLE);
                        }
                    }
                }, 8);
        menuItems.add(effectItem);
    }

    /**
     * Adds three text-related menu entries. When textOnTop is true, the text-art category opens
     * right away.
     */
    public final void addTextMenu(boolean textOnTop) {

        menuItems.add(new Sticker(R.drawable.menu_text));

        Sticker textListSticker = new Sticker(getString(R.string.Writing),
                R.drawable.hl_textart, androidx.activity.Catalogues.getTextArtList(), 13);
        textListSticker.sortOrder = -1;
        menuItems.add(textListSticker);

        menuItems.add(new Sticker(getString(R.string.Text), RemoteConfig.textItems()));

        if (textOnTop) {
            showEditDialog(textListSticker);
        }
    }

    public final void addMenuItems() {
        if (menuItems != null) {
            // Adds a spacer, a paint entry that opens the paint dialog through showTextEditor,
            // then the art and arrow sticker lists.
            menuItems.add(new Sticker(R.drawable.menu_space_paint));
            menuItems.add(new Sticker(getString(R.string.paint),
                    R.drawable.menu_paint, new Sticker.StickerListener() {
                @Override
                public void onSelected(Sticker sticker) {
                    showTextEditor();

                }

            }));
            Sticker artSticker = new Sticker(getString(R.string.Art), R.drawable.hl_paintart, PaintArt.getArtList(), 13);

            artSticker.sortOrder = -1;
            menuItems.add(artSticker);

            Sticker arrowSticker = new Sticker(getString(R.string.Arrow), R.drawable.hl_arrow, ArrowStickers.getArrowList(), 13);

            arrowSticker.sortOrder = -1;
            menuItems.add(arrowSticker);

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is set before setContentView, so the first layout already uses the full
        // window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_item);
        // Initialise ads
        AdHelper.initAds(this, new AdsCallback(this));
        // Create directory
        FileUtils.ensureDirectories();

        initCore();

        // Get the photo box, creating it on first use
        BoxStore boxStore = AppHelper.boxStore;
        // Gets the ObjectBox box for NE_Photo from the store held by AppHelper.
        Box<NE_Photo> box = boxStore.boxFor(NE_Photo.class);
        photoBox = box;

        // Load the stored photos
        // The query has no conditions, so every stored photo is loaded. It is closed right after.
        Query<NE_Photo> query = box.query().build();
        List list = query.find();
        query.close();
        // photos is replaced by the query's result list.
        photos = list;

        // The three detectors are fed every touch in onTouch, and their listeners change
        // selectedSticker's stored transform.
        scaleDetector = new ScaleGestureDetector(getApplicationContext(),
                new ScaleListener());
        rotateDetector = new RotateGestureDetector(getApplicationContext(),
                new RotateListener());
        moveDetector = new MoveGestureDetector(getApplicationContext(),
                new MoveListener());

        progressPanel = (LinearLayout) findViewById(R.id.viewProgressPanel);
        progressView = findViewById(R.id.viewProgress);

        saveButton = (Button) findViewById(R.id.btnSave);
        pickButton = (Button) findViewById(R.id.btnPickFile);
        mainPanel = (FrameLayout) findViewById(R.id.mainpanelc);

        panel = (FrameLayout) findViewById(R.id.panelc);
        functionList = (HListView) findViewById(R.id.listFuntion);
        overlayImage = (ImageView) findViewById(R.id.overlaypanel);
        borderImage = (ImageView) findViewById(R.id.borderpanel);

        initViews();

        // menuItems is given to the adapter after initViews, so entries added by the hook are in
        // place first.
        StickerAdapter adapter = new StickerAdapter(this, menuItems);
        functionList.setAdapter(adapter);
        functionList.setOnItemClickListener(new ActionDispatcher(this));
        saveButton.setOnClickListener(this);
        // One generated file name per editor session until the user asks to save to a new photo.
        fileName = ImageUtils.createPhotoFileName();

        // Hide Layer Toggle Button
        hideLayerToggle = (ToggleButton) findViewById(R.id.btnhidelayer);
        hideLayerToggle.setOnCheckedChangeListener(new CheckChangeListener(1, this));

        // SeekBar
        alphaSeekBar = (SeekBar) findViewById(R.id.sbAlPha);
        alphaSeekBar.setOnSeekBarChangeListener(new EditorAlphaSeekBarListener(this));

        // Layers
        layerList = (DragSortListView) findViewById(R.id.lv);
        // The adapter reads layers directly, so every change to layers must be followed by
        // notifyDataSetChanged on it.
        layerAdapter = new LayerAdapter(getBaseContext());
        layerList.setAdapter(layerAdapter);
        layerList.setDropListener(new DragDropListener(this));

        onSetupDone();
    }

    @Override
    public final void onDestroy() {
        // Drops the layer entries and the selection before the activity is torn down.
        layers.clear();
        selectedSticker = null;
        System.gc();
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent msg) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key goes through onBackClick so the unsaved-changes prompt still appears.
            // Returning true consumes the key.
            onBackClick(null);
            return true;
        }
        return super.onKeyDown(keyCode, msg);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                                 String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Empty result arrays come from an interrupted request and are ignored.
        if (grantResults == null || grantResults.length == 0) {
            return;
        }

        // Only request code 1 is handled, and only the first permission's result is checked. The
        // save path depends on fromIntent, as in saveFile.
        if (requestCode == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (fromIntent) {
                saveImage();
            } else {
                saveBitmapFile();
            }

        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The ad manager is created once and reused on later resumes. A new ad is requested only
        // when none is loaded.
        if (adHelper == null) {
            adHelper = new PopupAdManager(this);
        }

        // Load ads if needed
        if (!adHelper.isAdLoaded()) {
            adHelper.loadAd();
        }
    }

    public void pickFromFileClick(View v) {
        pickPhoto(false);
    }

    // Save bitmap
    public final Bitmap captureEditorBitmap() {
        if (mainPanel == null) {
            mainPanel = (FrameLayout) findViewById(R.id.mainpanelc);
        }

        Bitmap bitmap = null;

        // Save as bitmap
        try {
            // The first attempt uses the panel's current size in ARGB_8888. For 1080 by 1920 that
            // is 8,294,400 bytes. A panel not yet laid out has size 0, and the exception this
            // throws is caught.
            bitmap = Bitmap.createBitmap(
                    mainPanel.getWidth(),
                    mainPanel.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            mainPanel.draw(canvas);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Try different way
        if (bitmap == null) {
            try {
                mainPanel.setDrawingCacheEnabled(true);
                mainPanel.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                // The cache bitmap belongs to the view and is dropped when the cache is disabled,
                // so it is copied before the next line.
                bitmap = Bitmap.createBitmap(mainPanel.getDrawingCache());
                mainPanel.setDrawingCacheEnabled(false);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Try another way
        if (bitmap == null) {
            try {
                int measuredWidth = 0;
                int measuredHeight = 0;
                Canvas cacheCanvas;

                // The last attempt takes its size from baseImage if there is one, otherwise from
                // the panel's measured size.
                if (baseImage != null) {
                    measuredWidth = baseImage.getWidth();
                    measuredHeight = baseImage.getHeight();
                } else {
                    measuredWidth = mainPanel.getMeasuredWidth();
                    measuredHeight = mainPanel.getMeasuredHeight();
                }

                bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight,
                        Bitmap.Config.ARGB_8888);
                cacheCanvas = new Canvas(bitmap);

                // The panel is forced to that size before drawing, which also changes its
                // on-screen bounds.
                mainPanel.layout(0, 0, measuredWidth, measuredHeight);
                mainPanel.draw(cacheCanvas);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return bitmap;
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void loadImageForEdit(Uri uri) {
        if (uri == null) {
            AppHelper.showShortToast(getBaseContext(), getString(R.string.getphotofail));
            return;
        }

        try {
            if (photoSticker == null) {
                // The view is created once and made touchable so gestures reach onTouch.
                photoSticker = new ZoomImageView(this);
                photoSticker.setOnTouchListener(this);
                panel.addView(photoSticker);
            }
            ImageUtils.setVisibilityIfChanged(photoSticker, View.VISIBLE);
            // The layer is sized to the base image's measured size when there is one, otherwise to
            // fill the panel.
            FrameLayout.LayoutParams params = baseImage != null
                    ? new FrameLayout.LayoutParams(baseImage.getMeasuredWidth(), baseImage.getMeasuredHeight())
                    : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            photoSticker.setLayoutParams(params);
            photoSticker.setScaleType(ImageView.ScaleType.MATRIX);

            ContentResolver cr = this.getContentResolver();

            // Get the Image's dimensions
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode reads the pixel size without allocating the image.
            options.inJustDecodeBounds = true;
            InputStream boundsStream = cr.openInputStream(uri);
            BitmapFactory.decodeStream(boundsStream, null, options);
            boundsStream.close();
            int imageHeight = options.outHeight;
            int imageWidth = options.outWidth;

            ExifHelper exifHelper = new ExifHelper(uri.getPath());
            int rotation = exifHelper.getOrientation();
            int newH;
            int newW;

            // Map the EXIF orientation to degrees
            if (rotation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotation = 90;
            } else if (rotation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotation = 180;
            } else if (rotation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotation = 270;
            } else {
                rotation = 0;
            }

            // The target edge is at most 1440 pixels and at most the matching screen dimension.
            cropOffset = 0;
            int cropLimit = 1440;

            // Scale
            if (imageWidth > imageHeight) {

                // Landscape photo
                if ((rotation == 90) || (rotation == 270)) {
                    // A landscape image rotated 90 or 270 degrees is fitted to the screen width.
                    // For example, 4000 by 3000 on a 1080-pixel-wide screen gives newW 1080, newH
                    // (1080/3000)*4000 = 1440 and cropOffset (1440-1080)/2 = 180.
                    int width = AdHelper.screenWidth;
                    if (width < cropLimit) {
                        cropLimit = width;
                    }
                    newW = cropLimit;
                    newH = (int) ((cropLimit / (float) imageHeight) * imageWidth);

                    cropOffset = (newH - width) / 2;
                    Log.e("AAA3", "3 - " + newW + "-" + newH);
                    needsFit = true;

                } else {
                    // Default orientation
                    int height = AdHelper.screenHeight
                            - getResources().getDimensionPixelOffset(R.dimen.heightBottomBar);
                    if (height < cropLimit) {
                        cropLimit = height;
                    }
                    newH = cropLimit;
                    newW = (int) ((cropLimit / (float) imageHeight) * imageWidth);
                    cropOffset = (newW - AdHelper.screenWidth) / 2;
                }

            } else {
                // Portrait and square images are fitted to the screen width. For example, 3000 by
                // 4000 on a 1080-pixel screen gives 1080 by 1440.
                int width = AdHelper.screenWidth;
                if (width < cropLimit) {
                    cropLimit = width;
                }
                newW = cropLimit;
                newH = (int) ((cropLimit / (float) imageWidth) * imageHeight);
                needsFit = true;
            }

            if ((rotation == 90) || (rotation == 270)) {
                needsFit = true;
            }
            // Load image
            showProgressView();
            Glide.with(this.getApplicationContext())
                    .load(uri)
                    .placeholder(R.color.grey)
                    .dontAnimate()
                    .priority(Priority.HIGH)
                    .override(newW, newH)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model,
                                                       Target<Drawable> target, DataSource dataSource,
                                                       boolean isFirstResource) {
                            hideProgressView();
                            // Ensure that using the right ImageView
                            if (photoSticker != null) {
                                ImageUtils.setVisibilityIfChanged(photoSticker, View.VISIBLE);
                                boolean needNew = true;
                                // Reloads reuse photoSticker, so it is added to layers only when
                                // no entry holds it yet.
                                for (int i = 0; i < layers.size(); i++) {
                                    ScaledView entry = (ScaledView) layers.get(i);
                                    if (entry.view.equals(photoSticker)) {
                                        needNew = false;
                                        break;
                                    }

                                }

                                if (needNew) {
                                    layers.add(new ScaledView(photoSticker));
                                }

                                selectedSticker = photoSticker;
                                if (layerAdapter != null) {
                                    layerAdapter.notifyDataSetChanged();
                                }

                                // While no fit is needed, follow-up work is posted on the view at
                                // 300 ms and an adapter refresh at 500 ms.
                                if (!needsFit) {
                                    photoSticker
                                            .postDelayed(new MainThreadTask(3, PhotoEditActivity.this), 300L);
                                    photoSticker.postDelayed(new TaskRunnable(2, layerAdapter), 500L);
                                }

                                // Retry while the view has not been measured yet
                                if ((retryCount <= 3)
                                        && (photoSticker.getMeasuredWidth() == 0)) {
                                    needsFit = true;
                                    loadImageForEdit(uri);
                                    retryCount++;
                                }
                            }
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                    Target<Drawable> target, boolean isFirstResource) {

                            hideProgressView();
                            AppHelper.showShortToast(getBaseContext(), "Fail to load photo");
                            return false;
                        }
                    }).into(photoSticker);

            // This setup runs only on the first load: focus at 0, scale 1, rotation 0, translated
            // by (0, 0).
            if (!matrixInitialized) {
                photoSticker.setImageMatrix(photoSticker.getmMatrix());
                photoSticker.setmFocusX(0.f);
                photoSticker.setmFocusY(0.f);
                photoSticker.setmScaleFactor(1.f);
                photoSticker.setmRotationDegrees(0.f);
                matrixInitialized = true;
                photoSticker.getmMatrix().postTranslate(
                        photoSticker.getmFocusX(), photoSticker.getmFocusY());
            }

            // The unsaved flag is set when the request starts, before the image arrives.
            isSaved = false;
        } catch (NullPointerException e) {
            e.printStackTrace();
            AppHelper.showShortToast(getBaseContext(), "NullPointerException");
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            AppHelper.showShortToast(getBaseContext(),
                    getString(R.string.OutOfMemoryError));
        } catch (Exception e) {
            e.printStackTrace();
            AppHelper.showShortToast(getBaseContext(), "Fail to load photo");
        }
    }

    /**
     * Loads a stored photo into the base image, creating the base view and its layer entry if
     * needed. ThumbnailLoadCallback receives the result.
     */
    public final void addPhotoSticker(NE_Photo photo) {
        if (baseImage == null) {
            baseImage = new ScaleImageView(getBaseContext());

            FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            baseImage.setLayoutParams(fl);
            panel.addView(baseImage);

            layers.add(new ScaledView(baseImage));

            layerAdapter.notifyDataSetChanged();
        }
        try {
            String imgPath = photo.getFullImageUrl();

            // Asset paths are used as they are. Otherwise a serverMode above 1 picks the frame URL
            // and anything lower picks the full image URL; for example, 2 uses getFullFrameUrl.
            if (!imgPath.contains("android_asset")) {
                if (AppConfig.serverMode > 1) {
                    imgPath = photo.getFullFrameUrl();
                } else {
                    imgPath = photo.getFullImageUrl();
                }
            }

            showProgressView();
            Glide.with(this.getApplicationContext()).asBitmap()
                    .load(imgPath)
                    .priority(Priority.HIGH)
                    .centerCrop()
                    .listener(new ThumbnailLoadCallback(this, photo))
                    .into(baseImage);

        } catch (NullPointerException e) {
            // Only NullPointerException and OutOfMemoryError are caught here. After an
            // out-of-memory error the base view is removed and the field is cleared.
            AppHelper.showShortToast(getBaseContext(), "Sorry! Please try again or restart program.");
        } catch (OutOfMemoryError e) {
            if (baseImage != null) {
                panel.removeView(baseImage);
            }
            baseImage = null;
            layerAdapter.notifyDataSetChanged();
            AppHelper.showShortToast(getBaseContext(),
                    getString(R.string.OutOfMemoryError));
        }
    }

    /**
     * Mode 0 loads on the calling thread through loadImageForEdit. Any other mode runs
     * LoadImageTask on a fresh thread with a main-looper handler; onActivityResult uses mode 1 for
     * layer picks.
     */
    public final void loadImage(int mode, Uri uri) {
        if (mode == 0) {
            loadImageForEdit(uri);
        } else {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            executor.execute(new LoadImageTask(this, uri, handler, 0));
            executor.shutdown();
        }
    }

    public final void showEditDialog(Sticker sticker) {
        // The category dialog is created once and reused. The category is set after show, using
        // the entry's name.
        if (itemDialog == null) {
            itemDialog = new StickerCategoryDialog(this, new SecondaryPhotoListener(this));
        }
        itemDialog.show();
        itemDialog.showCategory(sticker.name, sticker);
    }

    public final void showTextEditor() {
        if (textEditor == null) {
            // The listener is built only with the first dialog, and later calls reuse both.
            PaintDialog.PaintDialogListener listener = new PaintDialog.PaintDialogListener() {

                @Override
                public void onSave(Bitmap bitmap) {
                    if (bitmap == null) {
                        AppHelper.showShortToast(getBaseContext(), getString(R.string.getphotofail));
                        return;
                    }

                    try {

                        // This local shadows the photoSticker field, so the picked-photo layer is
                        // not replaced by the drawing.
                        ZoomImageView photoSticker;

                        photoSticker = new ZoomImageView(getBaseContext());
                        photoSticker.setmFocusX(0f);
                        photoSticker.setmFocusY(0f);

                        photoSticker.setImageBitmap(bitmap);
                        photoSticker.setScaleType(ImageView.ScaleType.MATRIX);
                        photoSticker.setOnTouchListener(PhotoEditActivity.this);
                        // The drawing's matrix starts from the view's stored scale and focus, the
                        // same values onTouch rebuilds from.
                        photoSticker.getmMatrix().postScale(photoSticker.getmScaleFactor(), photoSticker.getmScaleFactor());
                        photoSticker.getmMatrix().postTranslate(photoSticker.getmFocusX(), photoSticker.getmFocusY());
                        photoSticker.setImageMatrix(photoSticker.getmMatrix());
                        FrameLayout.LayoutParams params = baseImage != null
                                ? new FrameLayout.LayoutParams(baseImage.getWidth(), baseImage.getHeight())
                                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        photoSticker.setLayoutParams(params);
                        selectedSticker = photoSticker;
                        layerAdapter.notifyDataSetChanged();
                        photoSticker.startAnimation(AnimationUtils.loadAnimation(PhotoEditActivity.this,
                                R.anim.fadeout));

                        layers.add(new ScaledView(photoSticker));
                        panel.addView(photoSticker);
                        isSaved = false;
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        AppHelper.showShortToast(getBaseContext(), "NullPointerException");
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                        AppHelper.showShortToast(getBaseContext(),
                                getString(R.string.OutOfMemoryError));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onResize() {
                    // While the paint panel is open, the save and pick buttons and the layer
                    // toggle are hidden. The layer list is hidden only when it is not already
                    // hidden by the toggle.
                    ImageUtils.setVisibilityIfChanged(saveButton, View.GONE);
                    ImageUtils.setVisibilityIfChanged(pickButton, View.GONE);

                    if (!hideLayerToggle.isChecked()) {
                        ImageUtils.setVisibilityIfChanged(layerList, View.GONE);
                    }
                    ImageUtils.setVisibilityIfChanged(hideLayerToggle, View.GONE);
                }

                @Override
                public void onCancel() {
                    // Restores what onResize hid. The layer list comes back only when the toggle
                    // has not hidden it.
                    ImageUtils.setVisibilityIfChanged(saveButton, View.VISIBLE);
                    ImageUtils.setVisibilityIfChanged(pickButton, View.VISIBLE);

                    if (!hideLayerToggle.isChecked()) {
                        ImageUtils.setVisibilityIfChanged(layerList, View.VISIBLE);
                    }
                    ImageUtils.setVisibilityIfChanged(hideLayerToggle, View.VISIBLE);
                }
            };

            textEditor = new PaintDialog(this, listener);
        }
        textEditor.show();
        // The panel takes the base image size, else photoSticker's size, else a square of the
        // screen width; for example, 1080 by 1080. The banner height is passed as the third value.
        if (baseImage != null) {
            textEditor.layoutPanel(baseImage.getWidth(), baseImage.getHeight(),
                    banner.getHeight());
        } else if (photoSticker != null) {
            textEditor.layoutPanel(photoSticker.getWidth(), photoSticker.getHeight(),
                    banner.getHeight());
        } else {
            textEditor.layoutPanel(AdHelper.screenWidth,
                    AdHelper.screenWidth, banner.getHeight());
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void addPhotoLayer(NE_Photo photoItem) {
        final ZoomImageView layerView = new ZoomImageView(getBaseContext());
        try {
            layerView.setScaleType(ImageView.ScaleType.MATRIX);
            layerView.setOnTouchListener(this);
            layerView.getmMatrix().postScale(layerView.getmScaleFactor(),
                    layerView.getmScaleFactor());
            layerView.getmMatrix().postTranslate(layerView.getmFocusX(),
                    layerView.getmFocusY());
            layerView.setImageMatrix(layerView.getmMatrix());
            FrameLayout.LayoutParams params = baseImage != null
                    ? new FrameLayout.LayoutParams(baseImage.getWidth(), baseImage.getHeight())
                    : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            layerView.setLayoutParams(params);

            final ScaledView entry = new ScaledView(layerView);

            layers.add(entry);
            panel.addView(layerView);

            String imgPath = photoItem.getFullImageUrl();

            if (!imgPath.contains("android_asset")) {
                if (AppConfig.serverMode > 1) {
                    imgPath = photoItem.getFullFrameUrl();
                } else {
                    imgPath = photoItem.getFullImageUrl();
                }
            }
            showProgressView();
            // Glide limits the decode to photoSize in each direction, 350 by 350 by default.
            Glide.with(this.getApplicationContext())
                    .load(imgPath)
                    .priority(Priority.HIGH)
                    .override(photoSize, photoSize)
                    .listener(new LoadListener() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model,
                                                       Target<Drawable> target, DataSource dataSource,
                                                       boolean isFirstResource) {
                            hideProgressView();
                            selectedSticker = layerView;
                            if (layerAdapter != null) {
                                layerAdapter.notifyDataSetChanged();
                            }

                            layerView.startAnimation(AnimationUtils.loadAnimation(
                                    getBaseContext(), R.anim.scale_in2));
                            isSaved = false;
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                    Target<Drawable> target, boolean isFirstResource) {
                            // On failure, LoadImageTask is posted to the main thread with this
                            // listener, the photo and the view, so it can retry into the same
                            // layer.
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.post(new LoadImageTask(this, photoItem, layerView, 1));
                            return false;
                        }

                    })
                    .into(layerView);

        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
            AppHelper.showShortToast(getBaseContext(), getString(R.string.getphotofail));
            ImageUtils.removeEntryForView(layerView, layers);
            panel.removeView(layerView);
        }
    }

    /**
     * Adds a photo record, or refreshes its date if one already exists, matched by urlFull. Then
     * it re-sorts photos by date.
     */
    public final void savePhotoRecord(NE_Photo photo) {
        String path = photo.getUrlFull();

        // Look up the stored photo with the same path
        Query<NE_Photo> query = photoBox.query().equal(NE_PhotoEntityInfo.urlFullProperty, path).build();
        NE_Photo existing = query.findFirst();
        query.close();

        Date date = new Date();
        // An existing record gets the new date in the box, and the matching entry in photos is
        // updated too, so the list stays in step.
        if (existing != null) {
            existing.date = date;
            photoBox.put(existing);
            for (NE_Photo item : photos) {
                if (item.getUrlFull().equals(photo.getUrlFull())) {
                    item.date = new Date();
                    break;
                }
            }
        } else {
            photo.date = date;
            photoBox.put(photo);
            photos.add(photo);
        }
        Collections.sort(photos, new DateComparator());
    }

    /**
     * Wraps a bitmap in a new movable layer with full opacity and makes it the selected layer.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void addBitmapSticker(Bitmap bitmap) {

        if (bitmap == null) {
            AppHelper.showShortToast(getBaseContext(), getString(R.string.getphotofail));
            return;
        }

        try {
            ZoomImageView stickerView;
            stickerView = new ZoomImageView(getBaseContext());
            stickerView.setImageBitmap(bitmap);
            stickerView.setAlpha(1.0f);
            stickerView.setScaleType(ImageView.ScaleType.MATRIX);
            stickerView.setOnTouchListener(this);
            // The matrix starts from the view's stored scale and focus, the same values onTouch
            // rebuilds from.
            stickerView.getmMatrix().postScale(stickerView.getmScaleFactor(),
                    stickerView.getmScaleFactor());
            stickerView.getmMatrix().postTranslate(stickerView.getmFocusX(),
                    stickerView.getmFocusY());
            stickerView.setImageMatrix(stickerView.getmMatrix());

            FrameLayout.LayoutParams params = baseImage != null
                    ? new FrameLayout.LayoutParams(baseImage.getWidth(), baseImage.getHeight())
                    : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            stickerView.setLayoutParams(params);

            selectedSticker = stickerView;
            layerAdapter.notifyDataSetChanged();

            layers.add(new ScaledView(stickerView));
            panel.addView(stickerView);
            isSaved = false;
            stickerView.startAnimation(AnimationUtils.loadAnimation(
                    getBaseContext(), R.anim.scale_in2));

        } catch (NullPointerException e) {
            e.printStackTrace();
            AppHelper.showShortToast(getBaseContext(), "NullPointerException");
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            AppHelper.showShortToast(getBaseContext(),
                    getString(R.string.OutOfMemoryError));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The touched view is not made the selection here. Every gesture transforms selectedSticker,
     * whichever layer was touched.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouch(View view, MotionEvent event) {
        try {
            // All three detectors see every event, so pinching, turning and dragging can happen in
            // one gesture.
            scaleDetector.onTouchEvent(event);
            rotateDetector.onTouchEvent(event);
            moveDetector.onTouchEvent(event);

            if (selectedSticker != null) {
                Drawable draw = selectedSticker.getDrawable();
                if (draw != null) {
                    // The offset reduces to the scale factor itself. For example, an intrinsic
                    // width of 200 at scale 2 gives 400 / 200 = 2, so the offset is (2, 2) in
                    // either axis.
                    float focusX = (draw.getIntrinsicWidth() * selectedSticker
                            .getmScaleFactor()) / draw.getIntrinsicWidth();
                    float focusY = (draw.getIntrinsicHeight() * selectedSticker
                            .getmScaleFactor()) / draw.getIntrinsicHeight();

                    // The matrix is rebuilt from the stored fields on every event, so those
                    // fields, not the matrix, hold the transform.
                    selectedSticker.getmMatrix().reset();

                    // The order is scale, then rotate about the scaled sticker's centre, so it turns
                    // in place, then translate to the stored focus point less the offset.
                    // Reordering these moves the sticker.
                    selectedSticker.getmMatrix().postScale(
                            selectedSticker.getmScaleFactor(),
                            selectedSticker.getmScaleFactor());
                    selectedSticker.getmMatrix().postRotate(
                            selectedSticker.getmRotationDegrees(),
                            draw.getIntrinsicWidth() * selectedSticker.getmScaleFactor() / 2,
                            draw.getIntrinsicHeight() * selectedSticker.getmScaleFactor() / 2);
                    selectedSticker.getmMatrix().postTranslate(
                            selectedSticker.getmFocusX() - focusX,
                            selectedSticker.getmFocusY() - focusY);

                    selectedSticker.setImageMatrix(selectedSticker.getmMatrix());

                    isSaved = false;
                }

            }

            // getAction is not masked, so a second finger's pointer events carry index bits and
            // fall through to default.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // On touch-down, every layer but the selected one is dimmed to half opacity,
                    // and the editor controls are hidden.
                    for (int i = 0; i < layers.size(); i++) {
                        ScaledView entry = (ScaledView) layers.get(i);
                        if (!entry.view.equals(selectedSticker)) {
                            entry.view.setAlpha(0.5f);
                        }
                    }
                    if (!hideLayerToggle.isChecked()) {
                        ImageUtils.setVisibilityIfChanged(layerList, View.GONE);
                        ImageUtils.setVisibilityIfChanged(hideLayerToggle, View.GONE);
                    }
                    ImageUtils.setVisibilityIfChanged(saveButton, View.GONE);
                    ImageUtils.setVisibilityIfChanged(pickButton, View.GONE);

                    return true;
                case MotionEvent.ACTION_MOVE:
                    return true;
                case MotionEvent.ACTION_UP:
                    // On release, each other layer's alpha goes back to its entry's scale value,
                    // and the hidden controls reappear.
                    for (int i = 0; i < layers.size(); i++) {
                        ScaledView entry = (ScaledView) layers.get(i);

                        if (!entry.view.equals(selectedSticker)) {
                            entry.view.setAlpha(entry.scale);
                        }
                    }
                    if (!hideLayerToggle.isChecked()) {
                        ImageUtils.setVisibilityIfChanged(layerList, View.VISIBLE);
                        ImageUtils.setVisibilityIfChanged(hideLayerToggle, View.VISIBLE);
                    }
                    ImageUtils.setVisibilityIfChanged(saveButton, View.VISIBLE);
                    ImageUtils.setVisibilityIfChanged(pickButton, View.VISIBLE);

                    return true;
                default:
                    return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
