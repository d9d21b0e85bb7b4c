/*
 * Arranges a set of photos into a collage grid, with extra image layers, a tool strip and saving.
 * onCreate reads the slot count, layout id and photo paths from the intent extras, picks a layout
 * through loadLayout, builds the tool menu list, and calls populateGrid, which loads each photo
 * into its slot with Glide and applies borders and colours. Photos picked later come back through
 * onActivityResult, keyed by the request codes that pickPhoto chose, and either replace the
 * selected slot's image or go to processPickedPhoto. Layers live in the layers list, are shown by
 * GridLayerAdapter, and are moved by onTouch, whose three gesture detectors write into
 * selectedView. isSaved tracks unsaved edits, and onClick and startSave run the save on a
 * background executor.
 */
package com.next.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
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

import androidx.activity.Catalogues;
import androidx.lifecycle.ArrowStickers;
import androidx.lifecycle.EffectOverlays;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.gms.internal.ads.AppHelper;
import com.google.android.gms.internal.ads.CatalogHelper;
import com.google.android.gms.internal.ads.ViewHelper;
import com.mobeta.android.dslv.DragSortListView;
import com.next.babyphotoframes.R;
import com.next.bean.FrameGroup;
import com.next.bean.FrameViewHolder;
import com.next.bean.Sticker;
import com.next.bean.StickerItem;

import it.sephiroth.android.library.widget.HListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import actions.LayerActionListener;
import app.ads.AdHelper;
import app.ads.PopupAdManager;
import art.PaintArt;
import config.AppConfig;
import prefs.PreferenceStore;
import content.RemoteConfig;
import app.dialogs.BackgroundTask;
import app.dialogs.CaptionDialog;
import app.dialogs.TutorialDialog;
import app.dialogs.ConfirmDialog;
import app.dialogs.ProgressDialog;
import app.dialogs.RadioChangeListener;
import app.dialogs.StickerDialog;
import app.dialogs.StickerCategoryDialog;
import app.dialogs.PaintDialog;
import app.dialogs.RewardDialog;
import app.dialogs.TextEditDialog;
import com.next.ads.BannerNE;
import com.almeros.android.multitouch.MoveGestureDetector;
import com.almeros.android.multitouch.RotateGestureDetector;
import listeners.ClickHandler;
import app.listeners.ActionClickListener;
import app.listeners.ActionDispatcher;
import app.listeners.GridAlphaSeekBarListener;
import app.listeners.CaptionListener;
import app.listeners.DragStartListener;
import app.listeners.GridActionListener;
import app.listeners.GridCheckedChangeListener;
import app.listeners.GridDragListener;
import app.listeners.GridEditCallback;
import app.listeners.GridItemSelectListener;
import app.listeners.GridMenuCallback;
import app.listeners.GridRefreshCallback;
import app.listeners.GridSaveItemSelectListener;
import app.listeners.GridSelectionListener;
import app.listeners.MainThreadRunner;
import app.listeners.NoOpGridItemSelectListener;
import app.listeners.NoOpMenuItemListener;
import app.listeners.PhotoDragListener;
import app.listeners.PhotoListener;
import app.listeners.PickClickListener;
import app.listeners.GridSaveCallback;
import app.listeners.SlotClickListener;
import app.listeners.StickerAdapter;
import lists.ListFactory;
import photoframe.FileUtils;
import photoframe.FlipperAnimations;
import photoframe.ImageUtils;
import photoframe.PrefsUtils;
import app.menu.ActionItem;
import app.menu.ActionMenu;
import app.ui.UiTask;
import views.ZoomImageView;

public class NE_GridActivity extends Activity implements View.OnTouchListener, View.OnClickListener {
	/**
	 * Starting value of layoutMode. populateGrid gives mode 0 a grid as tall as the screen is
	 * wide.
	 */
	public static final int DEFAULT_VALUE = 0;
	public LinearLayout gridContainer;
	/**
	 * Set by onActivityResult and read by applyPickedPhoto. A result with no usable path leaves
	 * the previous value in place.
	 */
	public Uri pickedUri;
	public TextView saveStatusText;
	public Button saveButton;
	public PopupAdManager adHelper;
	public ProgressDialog progressDialog;
	public RadioButton frameRadio;
	public RadioButton stickerRadio;
	public LinearLayout progressPanel;
	public View progressView;
	public ScaleGestureDetector scaleDetector;
	public RotateGestureDetector rotateDetector;
	public MoveGestureDetector moveDetector;
	/**
	 * The layer that the gesture listeners and onTouch change. It stays null until addBitmapLayer
	 * runs, and the listeners swallow the exception that a null value causes.
	 */
	public ZoomImageView selectedView;
	public DragSortListView layerList;
	public ToggleButton hideLayerToggle;
	/**
	 * Backing list for GridLayerAdapter, kept in the order the layers were added. addBitmapLayer
	 * appends to it and also adds the view to panel.
	 */
	public final ArrayList<View> layers = new ArrayList<>();
	public ImageView overlayView;
	public TextView captionText;
	public StickerDialog pickerDialog;
	public StickerCategoryDialog menuItemDialog;
	public final String defaultCaption = "type a message";
	public SeekBar alphaSeekBar;
	/**
	 * Index i holds the photo for holder i of currentLayout, as populateGrid expects.
	 * applyPickedPhoto replaces the entry at selectedSlot.index.
	 */
	public ArrayList<Uri> photoUris;
	public FrameGroup currentLayout;
	public CaptionDialog captionDialog;
	public FlipperAnimations viewFlipper;
	public HListView functionList;
	public int borderResId = R.drawable.bborder11;
	public int frameId = -1;
	public FrameLayout mainPanel;
	public FrameLayout mainPanelSub;
	/**
	 * -1 means loadLayout sizes the layout list by photoUris.size() instead.
	 */
	public int numberSlots = -1;
	/**
	 * Margin inside each slot's frame. It is read from prefs in onCreate with a default of 0.
	 */
	public int borderSize = 0;
	/**
	 * Margin around the whole grid container, set in populateGrid.
	 */
	public int innerBorderSize = 0;
	/**
	 * True until the first edit. Every editing path shown calls updateSaveStatus(false), and
	 * onBackClick asks for confirmation only while this is false.
	 */
	public boolean isSaved = true;
	/**
	 * The slot that a picked photo goes into. It must be set before applyPickedPhoto or the 190
	 * result runs.
	 */
	public FrameViewHolder selectedSlot;
	public final ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
	public int extraMargin = 0;
	/**
	 * Set in onCreate from the screen width and size class.
	 */
	public int gridHeight = 350;
	/**
	 * Reused across saves, so onClick can spot an existing file and offer to replace it.
	 */
	public String saveFileName = "";
	public boolean firstTutorial = true;
	/**
	 * GridLayerAdapter highlights the row at this index, as well as the row holding selectedView.
	 */
	public int selectedViewIndex = -1;
	/**
	 * -1 until a picker button is used. Each button sets 0, 1 or 2 and rebuilds the frame list
	 * only when the value changes.
	 */
	public int documentType = -1;
	public final ArrayList<Sticker> menuItems = new ArrayList<>();
	public int backgroundColor = Color.WHITE;
	public BannerNE bannerAd;
	public PaintDialog paintDialog;
	public TextEditDialog textDialog;
	public RewardDialog layoutDialog;
	public int frameIndex = -1;
	public int overlayIndex = -1;

	/**
	 * Nút Back
	 */
	public void onBackClick(View v) {
		// Only the negative choice leaves. onPositive is empty, so that choice simply closes the
		// dialog and editing goes on.
		if (!isSaved) {
			ConfirmDialog dialog = new ConfirmDialog(this, new ConfirmDialog.ConfirmListener() {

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
			dialog.contentRes = R.string.ConfirmSave3;
			dialog.titleRes = -1;
			dialog.showClose = Boolean.FALSE;
			dialog.positiveRes = R.string.Keepediting;
			dialog.negativeRes = R.string.Leaveeditor;
			dialog.show();
		} else {
			finish();
		}
	}

	/**
	 * Nút doc
	 */
	public void onChangeDocClick(View v) {
		// The dialog is created once and shared by all three picker buttons, so its photos list
		// holds whichever ordering was set last.
		if (pickerDialog == null) {
			pickerDialog = new StickerDialog(this);
		}
		// Rebuilds the list only when switching to this type. Type 0 puts portrait frames first,
		// then landscape, then square.
		if (documentType != 0) {
			documentType = 0;
			ArrayList frames = ListFactory.newList();
			frames.addAll(ViewHelper.portraitFrames());
			frames.addAll(ViewHelper.landscapeFrames());
			frames.addAll(ViewHelper.squareFrames());
			pickerDialog.photos = frames;
			BaseAdapter photoAdapter = pickerDialog.adapter;
			// The adapter can still be null if the dialog has not built its list yet.
			if (photoAdapter != null) {
				photoAdapter.notifyDataSetChanged();
			}
		}
		// The listener is replaced on every call, so the callback gets the view that was just
		// clicked.
		pickerDialog.listener = new GridSaveCallback(this, v);
		pickerDialog.show();
	}

	/**
	 * Nút ngang
	 */
	public void onChangeNgangClick(View v) {
		if (pickerDialog == null) {
			pickerDialog = new StickerDialog(this);
		}
		// Type 1 puts landscape frames first, then portrait and square. As elsewhere, this runs
		// only when the type actually changes.
		if (documentType != 1) {
			documentType = 1;
			ArrayList frames = ListFactory.newList();
			frames.addAll(ViewHelper.landscapeFrames());
			frames.addAll(ViewHelper.portraitFrames());
			frames.addAll(ViewHelper.squareFrames());
			pickerDialog.photos = frames;
			BaseAdapter photoAdapter = pickerDialog.adapter;
			if (photoAdapter != null) {
				photoAdapter.notifyDataSetChanged();
			}
		}
		pickerDialog.listener = new GridSaveCallback(this, v);
		pickerDialog.show();
	}

	/**
	 * Nút vuong
	 */
	public void onChangeVuongClick(View v) {
		if (pickerDialog == null) {
			pickerDialog = new StickerDialog(this);
		}
		// Type 2 puts square frames first, then landscape and portrait.
		if (documentType != 2) {
			documentType = 2;
			ArrayList frames = ListFactory.newList();
			frames.addAll(ViewHelper.squareFrames());
			frames.addAll(ViewHelper.landscapeFrames());
			frames.addAll(ViewHelper.portraitFrames());
			pickerDialog.photos = frames;
			BaseAdapter photoAdapter = pickerDialog.adapter;
			if (photoAdapter != null) {
				photoAdapter.notifyDataSetChanged();
			}
		}
		pickerDialog.listener = new GridSaveCallback(this, v);
		pickerDialog.show();
	}

	@Override
	public void onClick(View v) {
		// Only the save button is handled here. Clicks from other views fall through and do
		// nothing.
		if (v.getId() == R.id.btnSave) {
			// saveFileName keeps the same name after the first save, so saving again finds the file
			// already there. The user then chooses to overwrite it or to save under a fresh name.
			String path = AppConfig.getFolderPath(getBaseContext()) + saveFileName;
			File saveFile = new File(path);
			if (saveFile.exists()) {
				// onDone saves over the same name, and onNegative makes a new name first.
				// onPositive does nothing.
				ConfirmDialog dialog = new ConfirmDialog(this, new ConfirmDialog.ConfirmListener() {

					@Override
					public void onPositive() {

					}

					@Override
					public void onNegative() {
						saveFileName = ImageUtils.createPhotoFileName();// Tên file ảnh
						startSave();
					}

					@Override
					public void onDone() {
						startSave();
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
				dialog.contentRes = R.string.ConfirmSave2;
				dialog.titleRes = -1;
				dialog.showClose = Boolean.FALSE;
				dialog.positiveRes = R.string.Replace;
				dialog.negativeRes = R.string.Savetonewphoto;
				dialog.show();
			} else {
				startSave();
			}
		}
	}

	/**
	 * Bắt đầu save
	 */
	public final void startSave() {
		// With layers present, the layers are brought back into view before saving: sticker mode
		// is selected, the hide toggle is cleared, and the layer list and panel are shown.
		if (layers.size() != 0) {
			selectRadio(stickerRadio);
			hideLayerToggle.setChecked(false);
			ImageUtils.setVisibilityIfChanged(layerList, View.VISIBLE);
			ImageUtils.setVisibilityIfChanged(panel, View.VISIBLE);
		}
		// Hides every slot's menu button. currentLayout must be non-null here.
		for (FrameViewHolder slot : currentLayout.holders) {
			ImageUtils.setVisibilityIfChanged(slot.getMenuButton(), View.GONE);
		}
		// Show ProgressDialog Saving
		try {
			// A failure to show the dialog, such as BadTokenException once the window is gone, is
			// ignored and the save still starts.
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(this);
			}
			TextView message = progressDialog.message;
			if (message != null) {
				message.setText(R.string.Processing);
			}
			progressDialog.show();
		} catch (NullPointerException | WindowManager.BadTokenException ignored) {

		}

		// Each save gets a fresh single-thread executor. shutdown() lets the queued BackgroundTask
		// finish and then lets the thread end, and the main-looper handler gives the task a way
		// back to the UI thread.
		ExecutorService executorService = Executors.newSingleThreadExecutor();
		Handler handler = new Handler(Looper.getMainLooper());
		executorService.execute(new BackgroundTask(this, 2, handler));
		executorService.shutdown();
	}

	/**
	 * Checks the given radio button and shows or hides the slot menu buttons.
	 */
	public final void selectRadio(RadioButton selectedRadioButton) {
		// A null button throws NullPointerException, which is caught, so nothing changes.
		try {
			selectedRadioButton.setChecked(true);
			// Start animation
			Animation anim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale_press);
			selectedRadioButton.startAnimation(anim);
			// Đưa về trạng thái mặc định khi ở tính năng nào đó
			if (selectedRadioButton.equals(stickerRadio)) {
				if (currentLayout != null) {
					for (FrameViewHolder vh : currentLayout.holders) {
						ImageUtils.setVisibilityIfChanged(vh.getMenuButton(), View.GONE);
					}
				}
			} else {
				if (currentLayout != null) {
					for (FrameViewHolder vh : currentLayout.holders) {
						ImageUtils.setVisibilityIfChanged(vh.getMenuButton(), View.VISIBLE);
					}
				}
			}
		} catch (NullPointerException ignored) {
		}
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK results are processed. A cancel, or any other result code, leaves the
		// slot and pickedUri unchanged.
		switch (resultCode) {
		case Activity.RESULT_CANCELED:
			break;
		case Activity.RESULT_OK:
			// Request codes come from pickPhoto, where the odd code of each pair means layer
			// mode. 170, 180 and 190 replace the selected slot through applyPickedPhoto. 171, 181
			// and 191 go through processPickedPhoto instead.
			switch (requestCode) {
				case 170:
					if (data == null) return;
					String[] allPath = data.getStringArrayExtra("all_path");
					// Only the first returned path is used. An empty array leaves pickedUri as it
					// was before applyPickedPhoto runs.
					if (allPath.length > 0) {
						pickedUri = Uri.parse("file://" + allPath[0]);
					}
					applyPickedPhoto();
					break;
				case 171:
					if (data == null) return;
					String path = data.getStringExtra("single_path");
					// A missing or empty path string falls back to the URI carried in the intent's data.
					pickedUri = path != null && !path.equals("") ?
								Uri.parse("file://" + path)
								: data.getData();
					processPickedPhoto();
					break;

				case 180:
					if (data == null) return;
					// The chooser returns a content URI rather than a file path. applyPickedPhoto
					// later resolves it to a file for photoUris.
					pickedUri = data.getData();
					applyPickedPhoto();
					break;

				case 181:
					// With no data, a toast is shown, and processPickedPhoto still runs with the
					// previous pickedUri.
					if (data == null) {
						AppHelper.showShortToast(getBaseContext(), "Cannot use this image, Please try again.");
					} else {
						pickedUri = data.getData();
					}
					processPickedPhoto();
					break;

				case 190:
					// temp.jpg is the crop output that pickPhoto handed to the gallery through
					// EXTRA_OUTPUT. It is read only while external storage is mounted. It becomes
					// the slot's own temp<index>.jpg (removed in onDestroy): applyPickedPhoto
					// deletes temp.jpg, and photoUris keeps the photo for later layouts.
					if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
						File slotPhoto = new File(AppConfig.dir + "temp" + selectedSlot.index + ".jpg");
						new File(AppConfig.dir + "temp.jpg").renameTo(slotPhoto);
						pickedUri = Uri.fromFile(slotPhoto);
						applyPickedPhoto();
					}
					break;

				case 191:
					if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
						// In layer mode the crop output is read directly as temp.jpg, without
						// being renamed per slot.
						pickedUri = Uri.fromFile(new File(AppConfig.dir + "temp.jpg"));
						processPickedPhoto();
					}
					break;
			}
			break;
		}
	}

	/**
	 * OnCreate Method
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set to Full Screen
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_gridcollage);
		// Init Ads
		AdHelper.initAds(this, new CaptionListener(this));
		FileUtils.ensureDirectories();
		Bundle bundle = getIntent().getExtras();
		// All slot data comes from the extras. The photo paths are turned into file URIs in order,
		// so path i fills slot i.
		if (bundle != null) {
			numberSlots = bundle.getInt("NUMBER_SLOTS", -1);
			frameId = bundle.getInt("IDFRAME", -1);
			String[] photoPaths = bundle.getStringArray("LISTPHOTO");
			photoUris = new ArrayList<>();
			for (String photoPath : photoPaths) {
				Uri fileUri = Uri.fromFile(new File(photoPath));
				photoUris.add(fileUri);
			}
			// frameId defaults to -1, which makes loadLayout choose a random layout.
			loadLayout(frameId);
		}
		try {
			// Extra-large screens get a grid height of a third of the screen width, and others get
			// two fifths. For a 1080-pixel width that is 360 or 432. Any failure keeps the default
			// of 350.
			int layout = getResources().getConfiguration().screenLayout;
			layout &= Configuration.SCREENLAYOUT_SIZE_MASK;
			switch (layout) {
				case Configuration.SCREENLAYOUT_SIZE_XLARGE:
					gridHeight = AdHelper.screenWidth / 3;
					break;
				default:
					gridHeight = AdHelper.screenWidth * 2 / 5;
					break;
			}
		} catch (Exception ignored) {
		}
		// init border size
		borderSize = PrefsUtils.getInt(0, getBaseContext(), "KEY_BORDER_SIZE");
		innerBorderSize = PrefsUtils.getInt(0, getBaseContext(), "KEY_BORDER2_SIZE");
		saveButton = (Button) findViewById(R.id.btnSave);
		saveStatusText = (TextView) findViewById(R.id.tvwIsSave);
		captionText = (TextView) findViewById(R.id.tvwCaption);
		progressPanel = (LinearLayout) findViewById(R.id.viewProgressPanel);
		progressView = findViewById(R.id.viewProgress);
		mainPanel = (FrameLayout) findViewById(R.id.mainpanel);
		panel = (FrameLayout) findViewById(R.id.panel);
		overlayView = (ImageView) findViewById(R.id.overlay);
		frameView = (ImageView) findViewById(R.id.frame);
		saveButton.setOnClickListener(this);
		// A fresh name for each editing session. onClick keeps it after the first save so that
		// later saves can overwrite.
		saveFileName = ImageUtils.createPhotoFileName();// Tên file ảnh
		hideLayerToggle = (ToggleButton) findViewById(R.id.btnhidelayer);
		// Hidden at this point, because no layers exist yet.
		updateToggleVisibility();
		hideLayerToggle.setOnCheckedChangeListener(new GridCheckedChangeListener(this));
		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Brushsbi.ttf");
		captionText.setBackgroundColor(Color.TRANSPARENT);
		captionText.setTypeface(font);
		captionText.setText(defaultCaption);
		// Caption size comes from prefs, with 20 as the default.
		captionText.setTextSize(PrefsUtils.getInt(20, getBaseContext(), "KEY_CAPTION_SIZE"));
		captionText.setOnClickListener(new ClickHandler(4, this));
		frameRadio = (RadioButton) findViewById(R.id.rdiFrame);
		stickerRadio = (RadioButton) findViewById(R.id.rdiStickee);
		RadioGroup modeToggle = (RadioGroup) findViewById(R.id.radioGroup1);
		modeToggle.setOnCheckedChangeListener(new RadioChangeListener(1, this));
		alphaSeekBar = (SeekBar) findViewById(R.id.sbAlPha);
		alphaSeekBar.setOnSeekBarChangeListener(new GridAlphaSeekBarListener(this));
		// build menuItems
		menuItems.add(new Sticker(R.drawable.menu_design));
		ArrayList<StickerItem> templateList = new ArrayList<>();
		templateList.add(new StickerItem(R.drawable.stype_grid_squarer, 0, 0));
		templateList.add(new StickerItem(R.drawable.stype_grid_vertical, 1, 0));
		templateList.add(new StickerItem(R.drawable.stype_grid_max, 2, 0));
		templateList.add(new StickerItem(R.drawable.stype_grid_horizontal, 3, 0));
		// The Form entry carries four grid templates numbered 0 to 3 and the code 103.
		menuItems.add(new Sticker(getString(R.string.Form), R.drawable.menu_grid_square, templateList, 103,
				(Sticker.StickerListener) null));
		ArrayList<StickerItem> layoutCategoryList = new ArrayList<>();
		// load layout
		ArrayList<FrameGroup> frameGroups = Catalogues.getCollageLayouts(this, numberSlots);
		for (FrameGroup frameGroup : frameGroups) {
			layoutCategoryList.add(new StickerItem(frameGroup.thumbnailRes, 0, frameGroup.position));
		}
		menuItems.add(new Sticker(getString(R.string.layout), R.drawable.hl_grid, layoutCategoryList, 102,
				(Sticker.StickerListener) null));
		//Background Color
		menuItems.add(new Sticker(getString(R.string.Color),
				R.drawable.menu_color, new GridItemSelectListener(this)));
		ArrayList<StickerItem> borderlist = Catalogues.getBigBorderList();
		menuItems.add(new Sticker(getString(R.string.Border), R.drawable.menu_borderchange, borderlist, 100, new NoOpGridItemSelectListener()));
		ArrayList<StickerItem> filterlist = EffectOverlays.getEffectList();
		menuItems.add(new Sticker(getString(R.string.Effect),
				R.drawable.menu_effects, filterlist, new GridSaveItemSelectListener(this), 8));
		// Add Comic
		ArrayList<StickerItem> comlist = CatalogHelper.comics();
		menuItems.add(new Sticker("Comic", R.drawable.hl_comic, comlist, 13));
		// Add new section: Frames
		ArrayList<StickerItem> gridframes = CatalogHelper.stickerFrames();
		menuItems.add(new Sticker(getString(R.string.Frames), R.drawable.menu_gridframes, gridframes, new NoOpMenuItemListener(), 11));

		// Size
		menuItems.add(new Sticker(getString(R.string.Size),
				R.drawable.menu_bordersze, new GridSelectionListener(this)));
		//Add Photo
		menuItems.add(new Sticker(R.drawable.menu_addphoto, 5, getString(R.string.AddPhoto)));
		//Add Text
		Sticker sticker = new Sticker(R.drawable.menu_text);
		menuItems.add(sticker);
		// Several entries take sortOrder -1, and so does the Art and Arrow pair below.
		sticker = new Sticker(getString(R.string.Writing), R.drawable.hl_textart, androidx.activity.Catalogues.getTextArtList(), 13);
		sticker.sortOrder = -1;
		menuItems.add(sticker);
		sticker = new Sticker(getString(R.string.Text), RemoteConfig.textItems());
		menuItems.add(sticker);
		//Add Caption
		menuItems.add(new Sticker(getString(R.string.Caption), R.drawable.menu_caption, new GridRefreshCallback(this)));
		// menuItems is final and set when declared, so this block always runs.
		if (menuItems != null) {
			//Add Begin Function Pain
			menuItems.add(new Sticker(R.drawable.menu_space_paint));
			menuItems.add(new Sticker(getString(R.string.paint), R.drawable.menu_paint, new GridMenuCallback(this)));
			sticker = new Sticker(getString(R.string.Art), R.drawable.hl_paintart, PaintArt.getArtList(), 13);
			sticker.sortOrder = -1;
			menuItems.add(sticker);
			sticker = new Sticker(getString(R.string.Arrow), R.drawable.hl_arrow, ArrowStickers.getArrowList(), 13);
			sticker.sortOrder = -1;
			menuItems.add(sticker);
		}
		CatalogHelper.addMoreAppsItem(this, menuItems, 2);
		viewFlipper = new FlipperAnimations(this);
		functionList = (HListView) findViewById(R.id.listFuntion);
		functionList.setAdapter(new StickerAdapter(this, menuItems));
		functionList.setOnItemClickListener(new GridActionListener(this));
		layerList = (DragSortListView) findViewById(R.id.lv);
		// The adapter reads the shared layers list directly, so notifyDataSetChanged is all that
		// is needed after a change.
		layerAdapter = new GridLayerAdapter(getBaseContext());
		layerList.setAdapter(layerAdapter);
		layerList.setDropListener(new GridDragListener(this));
		// All three detectors are fed by onTouch and write their results into selectedView.
		scaleDetector = new ScaleGestureDetector(getApplicationContext(), new ScaleListener());
		rotateDetector = new RotateGestureDetector(getApplicationContext(), new GestureRotateListener());
		moveDetector = new MoveGestureDetector(getApplicationContext(), new FocusMoveListener());

		// Needs currentLayout and photoUris from the extras block above. Without extras, neither
		// is set.
		populateGrid();
		// The grid height used when layoutMode is 3. For a 1080-pixel width it is 810.
		panelHeight = AdHelper.screenWidth * 3 / 4;

		// Responding to layout
		View editorPanel = (RelativeLayout) findViewById(R.id.editorPanel);
		// Posting delays the task until editorPanel has been through layout, so its measured size
		// is available.
		editorPanel.post(new app.dialogs.UiTask(this, 1, editorPanel));
	}

	/**
	 * Back listener
	 */
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// With the flipper on child 1, Back returns to child 0 with the left animations and hides
		// the alpha bar. Otherwise it acts like the back button. The key is consumed in both
		// cases.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (viewFlipper.flipper.getDisplayedChild() == 1) {
				ViewAnimator flipper = viewFlipper.flipper;
				flipper.setInAnimation(viewFlipper.inLeftAnimation);
				flipper.setOutAnimation(viewFlipper.outLeftAnimation);
				flipper.setDisplayedChild(0);
				ImageUtils.setVisibilityIfChanged(alphaSeekBar, View.GONE);
			} else {
				onBackClick(null);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public GridLayerAdapter layerAdapter;
	public FrameLayout panel;
	public ImageView frameView;
	public int layoutMode = DEFAULT_VALUE;// Default chế độ
	public int panelHeight = 0;

	/**
	 * Replaces the grid with the layout whose position matches the given id,
	 * or with a random layout for the photo count when the id is -1.
	 */
	public final void loadLayout(int id) {
		// The container is looked up again on each call and cached in gridContainer. The old
		// layout's views are removed and their photoView references dropped before the new one is
		// chosen.
		LinearLayout container = gridContainer = (LinearLayout) findViewById(R.id.include);
		if (currentLayout != null) {
			container.removeAllViews();
			for (FrameViewHolder slot : currentLayout.holders) {
				if (slot.getPhotoView() != null) {
					slot.photoView = null;
				}
			}
			currentLayout = null;
		}
		int slotCount = numberSlots;
		// With numberSlots at -1, layouts are fetched for as many slots as there are photos.
		ArrayList<FrameGroup> layouts = Catalogues.getCollageLayouts(this, slotCount == -1 ? photoUris.size() : slotCount);
		// An explicit id picks the layout whose position equals it. If none matches, currentLayout
		// stays null.
		if (id != -1) {
			Log.e("", "222222222222222222222222222222222222222222");
			for (FrameGroup group : layouts) {
				if (group.position == id) {
					currentLayout = group;
					break;
				}
			}
		} else {
			Log.e("", "1111111111111111111111111111111111111111");
			int size = layouts.size();
			// With two photos and more than 10 layouts, the random choice skips the last ten. For
			// example, 14 layouts allow indexes 0 to 3 only.
			if (photoUris.size() == 2 && size > 10) {
				size -= 10;
			}
			// nextInt needs a positive bound, so an empty list still asks for nextInt(1).
			int bound = size <= 0 ? 1 : size;
			currentLayout = layouts.get(new Random().nextInt(bound));
		}
		gridContainer.removeAllViews();
		gridContainer.addView(currentLayout.layout);
	}

	public final void populateGrid() {
		// Holder i gets photoUris.get(i), so there must be at least as many URIs as holders.
		for (int i = 0; i < currentLayout.holders.size(); i++) {
			FrameViewHolder slot = currentLayout.holders.get(i);
			RequestBuilder<Drawable> requestBuilder = Glide.with(getApplicationContext())
					.load(photoUris.get(i)).dontAnimate()
					// A crop reuses its slot's temp<index>.jpg, so the file's time tells versions apart.
					.signature(new ObjectKey(new File(photoUris.get(i).getPath()).lastModified()))
					.priority(Priority.HIGH);
			// A 300 ms cross-fade factory with cross-fading turned off. Combined with dontAnimate,
			// the photo appears without blending.
			DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false).build();
			DrawableTransitionOptions options = new DrawableTransitionOptions();
			options.crossFade(factory);
			requestBuilder.transition(options).into(slot.getPhotoView());
			slot.getPhotoView().setScaleType(scaleType);
			slot.getTitleView().setOnClickListener(null);
			slot.getTitleView().setText("");
			slot.getTitleView().setBackgroundColor(backgroundColor);
			// The first pass resizes every slot to its width type. The border block below may call
			// it again.
			applySlotLayout(slot, true);
			// Each slot gets its own listeners: menu button, title tap to pick, long press to
			// start a drag, and a drag listener that knows the slot index.
			slot.getMenuButton().setOnClickListener(new ActionClickListener(0, this, slot));
			slot.getTitleView().setOnClickListener(new PickClickListener(this, 0, slot));
			slot.getPhotoView().setOnLongClickListener(new DragStartListener());
			slot.getPhotoView().setOnDragListener(new PhotoDragListener(this, i, slot));
			ImageUtils.setVisibilityIfChanged(slot.getMenuButton(), View.VISIBLE);
		}
		try {
			if (gridContainer == null) {
				gridContainer = (LinearLayout) findViewById(R.id.include);
			}
			LinearLayout.LayoutParams lp;
			// Heights by mode: 0 is one screen width, 1 adds extraMargin, 3 uses panelHeight, and
			// any other mode fills the remaining space through weight 1. For a 1080-pixel screen,
			// mode 0 gives 1080 and mode 3 gives 810.
			if (layoutMode == 0) {
				// split screen top(image collage) and bottom (tool panel)
				lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AdHelper.screenWidth, 0);
			} else if (layoutMode == 1) {
				lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AdHelper.screenWidth + extraMargin, 0);
			} else if (layoutMode == 3) {
				lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, panelHeight, 0);
			} else {
				lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1);
			}
			lp.setMargins(innerBorderSize, innerBorderSize, innerBorderSize, innerBorderSize);
			gridContainer.setLayoutParams(lp);
			// set background color
			((LinearLayout) gridContainer.getParent()).getBackground().setColorFilter(backgroundColor, PorterDuff.Mode.MULTIPLY);
			// Layouts numbered 1000 to 1100 are treated as a two-holder layout. Only holder 0 gets
			// the border resource, the margins and a resize, while holder 1 keeps its size and is
			// set to CENTER. These layouts need at least two holders.
			if (currentLayout.position >= 1000 && currentLayout.position <= 1100) {
				currentLayout.holders.get(0).getFrameView().setBackgroundResource(borderResId);
				//border
				currentLayout.holders.get(0).getFrameView().getBackground().setColorFilter(backgroundColor, PorterDuff.Mode.MULTIPLY);
				currentLayout.holders.get(1).getFrameView().getBackground().setColorFilter(backgroundColor, PorterDuff.Mode.MULTIPLY);
				currentLayout.holders.get(0).getTitleView().setBackgroundColor(backgroundColor);
				currentLayout.holders.get(1).getTitleView().setBackgroundColor(backgroundColor);
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.MATCH_PARENT);
				params.setMargins(borderSize, borderSize, borderSize, borderSize);
				currentLayout.holders.get(0).getFrameView().setLayoutParams(params);
				currentLayout.holders.get(0).getTitleView().setLayoutParams(params);
				View parent = (HorizontalScrollView) currentLayout.holders.get(0).getPhotoView().getParent().getParent();
				parent.setLayoutParams(params);
				applySlotLayout(currentLayout.holders.get(0), true);
				currentLayout.holders.get(1).getPhotoView().setScaleType(ImageView.ScaleType.CENTER);
			} else {
				// Every other layout gives each slot the border, the margins and CENTER_CROP.
				// CENTER_CROP replaces the FIT_CENTER set in the first loop. applySlotLayout with
				// false keeps the widths set earlier and only reattaches the matrix listener.
				for (FrameViewHolder slot : currentLayout.holders) {
					slot.getFrameView().setBackgroundResource(borderResId);
					slot.getFrameView().getBackground().setColorFilter(backgroundColor, PorterDuff.Mode.MULTIPLY);
					slot.getTitleView().setBackgroundColor(backgroundColor);
					FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
							FrameLayout.LayoutParams.MATCH_PARENT);
					params.setMargins(borderSize, borderSize, borderSize, borderSize);
					slot.getFrameView().setLayoutParams(params);
					slot.getTitleView().setLayoutParams(params);
					View parent = (HorizontalScrollView) slot.getPhotoView().getParent().getParent();
					parent.setLayoutParams(params);
					slot.getPhotoView()
							.setScaleType(ImageView.ScaleType.CENTER_CROP);
					applySlotLayout(slot, false);
				}
			}
			mainPanelSub = (FrameLayout) findViewById(R.id.mainpanelsub);
			mainPanelSub.getBackground().setColorFilter(backgroundColor, PorterDuff.Mode.MULTIPLY);

			try {
				View framePanel = findViewById(R.id.framegg);
				framePanel.getBackground().setColorFilter(backgroundColor, PorterDuff.Mode.MULTIPLY);
			} catch (NullPointerException ignored) {
			}
			// Loading a layout counts as an unsaved change.
			updateSaveStatus(false);
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	// Layout thuộc tính ảnh
	public static void applySlotLayout(final FrameViewHolder slot, boolean resize) {
		// The width is taken from the screen width and depends on widthType: 3 gives half and 2
		// gives two thirds. For a 1080-pixel screen that is 540 and 720; any other value keeps the
		// full 1080.
		int slotWidth = AdHelper.screenWidth;
		if (slot.widthType == 3) {
			slotWidth /= 2;
		} else if (slot.widthType == 2) {
			slotWidth = slotWidth * 2 / 3;
		}
		// The photo view, its parent and its grandparent all get the computed width and full
		// height, so the scroll container and the image stay the same width.
		if (resize) {
			LinearLayout.LayoutParams photoParams = new LinearLayout.LayoutParams(slotWidth,
					LinearLayout.LayoutParams.MATCH_PARENT);
			FrameLayout.LayoutParams scrollParams = new FrameLayout.LayoutParams(slotWidth,
					FrameLayout.LayoutParams.MATCH_PARENT);
			FrameLayout.LayoutParams hParams = new FrameLayout.LayoutParams(slotWidth,
					FrameLayout.LayoutParams.MATCH_PARENT);
			View photoParent = (View) slot.getPhotoView().getParent();
			photoParent.setLayoutParams(hParams);
			slot.getPhotoView().setLayoutParams(photoParams);
			View scrollParent = (View) slot.getPhotoView().getParent().getParent();
			scrollParent.setLayoutParams(scrollParams);
		}
		// The matrix listener is attached even when resize is false.
		slot.getPhotoView().setOnMatrixChangeListener(new ActionDispatcher(slot));
	}

	public final void showMenuItemDialog(Sticker sticker) {
		// Created once and reused, so later calls only show it and switch the category.
		if (menuItemDialog == null) {
			menuItemDialog = new StickerCategoryDialog(this, new PhotoListener(this));
		}
		menuItemDialog.show();
		// The category is set after show().
		menuItemDialog.showCategory(sticker.name, sticker);
	}

	public final void showLayerMenu(View v, int pos) {
		ActionMenu menu = new ActionMenu(this);
		// Item ids 7, 4, 3 and 5 are the ones GridEditCallback receives. The file item has no
		// label text until the branch below gives it PickFromFile.
		ActionItem fileItem = new ActionItem(7, -2,
				R.drawable.ico_file);
		ActionItem flipVerticalItem = new ActionItem(4,
				-2, R.drawable.ico_flip_vertical);
		ActionItem flipHorizontalItem = new ActionItem(3,
				-2, R.drawable.ico_flip_horizontal);
		ActionItem rotateItem = new ActionItem(5, -2,
				R.drawable.ico_rotate);
		// pos 1 is the edit menu, with file, rotate and both flips. Any other pos shows only the
		// labelled file item.
		if (pos == 1) {
			menu.setTitle(R.string.Edit);
		} else {
			menu.setTitle(R.string.SelectyourPhoto);
			fileItem = new ActionItem(7, R.string.PickFromFile,
					R.drawable.ico_file);
		}
		menu.addActionItem(fileItem);
		if (pos == 1) {
			menu.addActionItem(rotateItem);
			rotateItem.sticky = true;
			menu.addActionItem(flipVerticalItem);
			menu.addActionItem(flipHorizontalItem);
		}
		// The flip items are marked sticky even when they are not added to the menu.
		flipVerticalItem.sticky = true;
		flipHorizontalItem.sticky = true;
		menu.onActionItemClickListener = new GridEditCallback(this);
		menu.show(v);
	}

	public final void showCaptionDialog() {
		// The dialog is reused. Each opening copies the caption's colours and gravity, and reloads
		// the text saved under KEY_CAPTION_TEXT, which is empty if none was saved.
		if (captionDialog == null) {
			captionDialog = new CaptionDialog(this, 1, new CaptionListener(this));
		}
		captionDialog.show();
		CaptionDialog dialog = captionDialog;
		dialog.textField.setTextColor(captionText.getTextColors());
		dialog.textField.setGravity(captionText.getGravity());
		dialog.textField.setTextSize(dialog.textSize);
		dialog.textField.setText(PreferenceStore.getPreferences(dialog.activity).getString("KEY_CAPTION_TEXT", ""));
		dialog.textField.setBackgroundColor(backgroundColor);
	}

	public final void pickPhoto(boolean asLayer) {
		// The stored method defaults to 170, and layer mode always forces 190. So the chooser
		// branch below runs only when 180 was stored.
		int method = PrefsUtils.getInt(170, getBaseContext(), "KEY_METHOD_SELECTPHOTO");
		if (asLayer)
			method = 190;
		if (method == 180) {
			try {
				Intent getAlbum = new Intent(Intent.ACTION_GET_CONTENT);
				getAlbum.setType("image/*");

				// Passed as an initial intent, so the chooser lists the media picker beside the
				// GET_CONTENT handlers.
				Intent pickAlbum = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

				Intent chooserIntent = Intent.createChooser(getAlbum, "Select a photo");
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] { pickAlbum });
				startActivityForResult(chooserIntent, method);
			} catch (ActivityNotFoundException | IllegalStateException e) {
				Intent intent = new Intent(this, MultiPickActivity.class);
				intent.setAction("at.ACTION_PICK");
				intent.putExtra("KEY_NUMBER_PHOTO", 1);
				// Layer mode never reaches this branch, since it forces 190, so this always
				// stores 170. Later calls then skip the chooser and go straight to the
				// multi-picker.
				method = 170 + (asLayer ? 1 : 0);
				startActivityForResult(intent, method);
				// Stored so that later calls skip the chooser.
				PrefsUtils.putInt(method, getBaseContext(), "KEY_METHOD_SELECTPHOTO");
			}
		} else if (method == 190) {
			final Intent cropIntent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			// Cho phép crop (Gallery sẽ mở màn crop)
			cropIntent.putExtra("crop", "true");

			String folder = AppConfig.dir;

			// xóa temp
			FileUtils.deleteFile(folder + "temp.jpg");
			FileUtils.ensureDirectory(folder);

			File tempFile = new File(folder + "temp.jpg");
			Uri tempUri = Uri.fromFile(tempFile);

			cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
			cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG);

			// The result arrives as 190, or as 191 in layer mode.
			startActivityForResult(cropIntent, 190 + (asLayer ? 1 : 0));
		} else {
			// Reached for the stored default 170 or any other stored value. The request code is
			// 170, or 171 for a layer.
			Intent intent = new Intent(this, MultiPickActivity.class);
			intent.setAction("at.ACTION_PICK");
			intent.putExtra("KEY_NUMBER_PHOTO", 1);
			method = 170 + (asLayer ? 1 : 0);
			startActivityForResult(intent, method);
		}
	}

	public final void processPickedPhoto() {
		// Runs MainThreadRunner with code 2 on a fresh single thread, with a main-looper handler
		// for any work on the UI thread. shutdown() lets the thread end after the task.
		ExecutorService executor = Executors.newSingleThreadExecutor();
		Handler handler = new Handler(Looper.getMainLooper());
		executor.execute(new MainThreadRunner(this, 2, handler));
		executor.shutdown();

	}

	@SuppressLint("ClickableViewAccessibility")
	public final void addBitmapLayer(Bitmap bitmap) {
		// A null bitmap shows a toast and adds nothing.
		if (bitmap == null) {
			AppHelper.showShortToast(getBaseContext(), "Cannot use this image, Please try again.");
			return;
		}
		try {
			// Older image layers lose their touch listener, so only the newest layer responds to
			// touch.
			for (View v : layers) {
				if (v instanceof ZoomImageView) {
					v.setOnTouchListener(null);
				}
			}
			ZoomImageView layerView = new ZoomImageView(getBaseContext());
			layerView.setImageBitmap(bitmap);
			layerView.setScaleType(ImageView.ScaleType.MATRIX);
			layerView.setOnTouchListener(this);
			// The starting matrix comes from the view's own scale factor and focus point, the same
			// inputs onTouch uses later.
			layerView.getmMatrix().postScale(layerView.getmScaleFactor(), layerView.getmScaleFactor());
			layerView.getmMatrix().postTranslate(layerView.getmFocusX(), layerView.getmFocusY());
			layerView.setImageMatrix(layerView.getmMatrix());
			// The new layer becomes the gesture target. It is added to layers before the adapter
			// is told, and to panel last, so it is drawn on top.
			selectedView = layerView;
			layers.add(layerView);
			layerAdapter.notifyDataSetChanged();
			panel.addView(layerView);
			if (!stickerRadio.isChecked()) {
				selectRadio(stickerRadio);
			}
			hideLayerToggle.setChecked(false);
			ImageUtils.setVisibilityIfChanged(layerList, View.VISIBLE);
			ImageUtils.setVisibilityIfChanged(panel, View.VISIBLE);
			updateSaveStatus(false);
			updateToggleVisibility();
			showTutorialIfNeeded();
		} catch (NullPointerException e) {
			AppHelper.showShortToast(getBaseContext(), "NullPointerException");
		} catch (OutOfMemoryError e) {
			AppHelper.showShortToast(getBaseContext(), "Sorry! Out Of Memory Error.");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void showTutorialIfNeeded() {
		// The pref is read only while the field is still true. Once the field is false, this
		// activity instance never shows the tutorial again.
		if (firstTutorial) {
			firstTutorial = PrefsUtils.getBoolean(getBaseContext(),
					"KEY_FRISTTUTGRID1", true);
		}
		if (firstTutorial) {
			// Only onNegative stores false in prefs. Otherwise the tutorial shows again in the
			// next instance.
			firstTutorial = false;
			new TutorialDialog(this, new TutorialDialog.ConfirmListener() {
				@Override
				public void onPositive() {

				}

				@Override
				public void onNegative() {
					PrefsUtils.putBoolean(getBaseContext(), "KEY_FRISTTUTGRID1", false);
				}
			})
					.show();
		}
		if (!stickerRadio.isChecked()) {
			selectRadio(stickerRadio);
		}
	}

	@Override
	public final void onDestroy() {
		// Deletes temp0.jpg to temp9.jpg, the per-slot crop files written for slot indexes 0 to 9.
		for (int i = 0; i < 10; i++) {
			FileUtils.deleteFile(AppConfig.dir + "temp" + i + ".jpg");
		}
		currentLayout = null;
		System.gc();
		super.onDestroy();
	}

	@Override
	public final void onPause() {
		super.onPause();
	}

	@Override
	public final void onResume() {
		super.onResume();
		// The ad manager is created on the first resume, and a load is requested whenever no ad is
		// loaded.
		if (adHelper == null) {
			adHelper = new PopupAdManager(this);
		}
		if (!adHelper.isAdLoaded()) {
			adHelper.loadAd();
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		try {
			// Every event goes to all three detectors first. Their listeners update selectedView's
			// scale, rotation and focus, and the matrix below is rebuilt from those values on the
			// same event.
			scaleDetector.onTouchEvent(motionEvent);
			rotateDetector.onTouchEvent(motionEvent);
			moveDetector.onTouchEvent(motionEvent);
			if (selectedView != null) {
				Drawable d = selectedView.getDrawable();
				if (d != null) {
					// Both values reduce to the scale factor whenever the intrinsic size is
					// non-zero, because the size cancels out. For example, a width of 400 at scale
					// 1.5 gives 400 × 1.5 / 400 = 1.5. The translation offset therefore equals the
					// scale factor; the rotation turns about the scaled layer's centre.
					float offsetX = d.getIntrinsicWidth()
							* selectedView.getmScaleFactor() / d.getIntrinsicWidth();
					float offsetY = d.getIntrinsicHeight()
							* selectedView.getmScaleFactor() / d.getIntrinsicHeight();
					// Order matters: reset, then scale, then rotate about the centre of the scaled
					// image, then move to the focus point. Any other order would rotate around a
					// different point.
					selectedView.getmMatrix().reset();
					selectedView.getmMatrix().postScale(
							selectedView.getmScaleFactor(),
							selectedView.getmScaleFactor());
					selectedView.getmMatrix().postRotate(
							selectedView.getmRotationDegrees(), d.getIntrinsicWidth()
							* selectedView.getmScaleFactor() / 2, d.getIntrinsicHeight()
							* selectedView.getmScaleFactor() / 2);
					selectedView.getmMatrix().postTranslate(
							selectedView.getmFocusX() - offsetX,
							selectedView.getmFocusY() - offsetY);

					selectedView.setImageMatrix(selectedView.getmMatrix());
					updateSaveStatus(false);
				}
			}
			int action = motionEvent.getAction();
			// getAction() is not masked, so multi-touch pointer events do not match these cases
			// and fall through to return false.
			switch (action) {
			// On touch down, the other layers are dimmed to half opacity, and the layer list and
			// toggle are hidden while dragging. Returning true keeps the rest of the gesture
			// coming to this view.
			case MotionEvent.ACTION_DOWN:
				for (View v : layers) {
					if (v != selectedView) {
						v.setAlpha(0.5f);
					}
				}
				ImageUtils.setVisibilityIfChanged(layerList, View.GONE);
				ImageUtils.setVisibilityIfChanged(hideLayerToggle, View.GONE);
				return true;
			case MotionEvent.ACTION_MOVE:
				return true;
			// On touch up, full opacity and the hidden controls come back.
			case MotionEvent.ACTION_UP:
				for (View v : layers) {
					v.setAlpha(1.0f);
				}
				ImageUtils.setVisibilityIfChanged(layerList, View.VISIBLE);
				ImageUtils.setVisibilityIfChanged(hideLayerToggle, View.VISIBLE);
				return true;
			}
		} catch (Exception e) {
			return false;
		}
		return false;
	}

	public final void applyPickedPhoto() {
		// The file's modification time is the cache signature, so a reused temp file with new
		// content is not served from Glide's cache.
		RequestBuilder<Drawable> requestBuilder = Glide.with(getApplicationContext())
				.load(pickedUri).dontAnimate()
				.signature(new ObjectKey(new File(pickedUri.getPath()).lastModified()))
				.priority(Priority.HIGH);
		requestBuilder.listener(new RequestListener<Drawable>() {
			@Override
			public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
				// Once the image is ready, the URI is resolved to a file path, with a fallback
				// lookup when that gives null or empty. The result is stored in photoUris, so
				// later layouts reload this photo.
				String path = FileUtils.getPathFromUri(NE_GridActivity.this, pickedUri);
				if (path == null || path.equals("")) {
					path = FileUtils.getFallbackPath(NE_GridActivity.this, pickedUri);
				}
				Uri newUri = Uri.fromFile(new File(path));
				photoUris.set(selectedSlot.index, newUri);
				// Returning false lets Glide still place the drawable into the target.
				return false;
			}

			@Override
			public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
				// Returning false leaves failure handling to Glide's default path.
				return false;
			}
		}).into(selectedSlot.getPhotoView());
		selectedSlot.getPhotoView().setScaleType(scaleType);
		selectedSlot.getTitleView().setOnClickListener(null);
		Animation animationFadeIn = AnimationUtils.loadAnimation(this, R.anim.alphachangeeffect);
		selectedSlot.getPhotoView().startAnimation(animationFadeIn);
		selectedSlot.getTitleView().setText("");
		ImageUtils.setVisibilityIfChanged(selectedSlot.getMenuButton(), View.VISIBLE);
		selectedSlot.getTitleView().setBackgroundColor(backgroundColor);
		// The slot's menu button gets the ActionClickListener from app.dialogs with code 4, not
		// the listener populateGrid set.
		selectedSlot.getMenuButton().setOnClickListener(new app.dialogs.ActionClickListener(4, this));
		// UiTask 4 runs one second later on the handler of the current thread.
		new Handler().postDelayed(new UiTask(4, this), 1000);
		updateSaveStatus(false);
		String folder = AppConfig.dir;
		// temp.jpg is deleted after the load is started, and the media scanner is then run on that
		// path.
		FileUtils.deleteFile(folder + "temp.jpg");
		FileUtils.scanFile(this, folder + "temp.jpg");
	}

	public final void hideProgress() {
		// progressView is bound in onCreate. Before that, both methods do nothing.
		if (progressView != null) {
			progressView.setVisibility(View.GONE);
			progressPanel.setVisibility(View.GONE);
			progressView.clearAnimation();
		}
	}

	public final void showProgress() {
		if (progressView != null) {
			progressView.setVisibility(View.VISIBLE);
			progressPanel.setVisibility(View.VISIBLE);
			Animation anim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.loadsound);
			progressView.startAnimation(anim);
		}
	}

	/**
	 * Stores the saved state and shows the "not saved" label when unsaved.
	 */
	public final void updateSaveStatus(boolean saved) {
		// The label is shown exactly while the state is unsaved.
		isSaved = saved;
		ImageUtils.setVisibilityIfChanged(saveStatusText, saved ? View.GONE : View.VISIBLE);
	}

	/**
	 * Shows the hide-layer toggle only when there are layers.
	 */
	public final void updateToggleVisibility() {
		// Called in onCreate before any layer exists, and again after each layer is added.
		if (layers != null && hideLayerToggle != null) {
			ImageUtils.setVisibilityIfChanged(hideLayerToggle, layers.size() == 0 ? View.GONE : View.VISIBLE);
		}
	}

	/**
	 * Adds the finger movement to selectedView's focus point. onTouch then turns the new focus
	 * into a translation.
	 */
	public final class FocusMoveListener extends MoveGestureDetector.SimpleOnMoveGestureListener {
		@Override
		public final void onMove(MoveGestureDetector detector) {
			try {
				PointF focusDelta = detector.focusDelta;
				float focusX = selectedView.getmFocusX() + focusDelta.x;
				float focusY = selectedView.getmFocusY() + focusDelta.y;
				selectedView.setmFocusX(focusX);
				selectedView.setmFocusY(focusY);
			} catch (Exception ignored) {
			}
		}
	}

	public final class ScaleListener extends
			ScaleGestureDetector.SimpleOnScaleGestureListener {
		@Override
		public final boolean onScale(ScaleGestureDetector detector) {
			try {
				// The running scale is clamped to 0.1 to 10. For example, 8 × 1.5 = 12 becomes 10.
				// Returning true tells the detector the event was handled, so each callback
				// reports only the change since the last one.
				float factor = Math.max(0.1f, Math.min(
						selectedView.getmScaleFactor() * detector.getScaleFactor(),
						10.0f));
				selectedView.setmScaleFactor(factor);
			} catch (Exception ignored) {
			}
			return true;
		}
	}

	public final class GestureRotateListener extends RotateGestureDetector.SimpleOnRotateGestureListener {
		@Override
		public final void onRotate(RotateGestureDetector detector) {
			try {
				// The detector's rotation is subtracted from the stored angle, and onTouch applies
				// it about the layer's scaled centre.
				float degrees = selectedView.getmRotationDegrees() - detector.getRotation();
				selectedView.setmRotationDegrees(degrees);
			} catch (Exception ignored) {
			}
		}
	}

	/**
	 * Lists one row per entry in layers. getItem returns null, so callers use layers directly.
	 */
	public final class GridLayerAdapter extends BaseAdapter {
		/**
		 * Holds the holder of the row bound most recently. It is overwritten on every getView
		 * call.
		 */
		public LayerViewHolder holder;
		/**
		 * Updated to the row that shows selectedView when that row is bound.
		 */
		public int selectedPosition = 0;
		public final NE_GridActivity activity = NE_GridActivity.this;
		public final LayoutInflater inflater;

		public GridLayerAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public final int getCount() {
			return layers.size();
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
		public final View getView(final int pos, View view, ViewGroup parent) {
			final View v;
			// A new row is inflated only when no recycled view is passed in. Otherwise the holder
			// comes back from the view's tag.
			if (view == null) {
				// Inflate if is not being reused
				v = inflater.inflate(R.layout.item_gv_layer, parent, false);
				// Create the ViewHolder
				holder = new LayerViewHolder();
				holder.preview = (ImageView) v.findViewById(R.id.img);
				holder.editButton = (ImageView) v.findViewById(R.id.btnEdit);
				holder.dragHandle = (ImageView) v.findViewById(R.id.drag_handle);
				// Associate the ViewHolder with the view
				v.setTag(holder);
			} else {
				// Recycling view
				v = view;
				// Just get the existing ViewHolder
				holder = (LayerViewHolder) v.getTag();
			}
			View layer = layers.get(pos);
			// Text layers get no thumbnail. The image check comes second.
			if (layer instanceof TextView) {
				ImageUtils.setVisibilityIfChanged(holder.preview, View.INVISIBLE);
			} else if (layer instanceof ImageView) {
				try {
					//get your original bitmap image
					Bitmap originalBitmapImage = ((BitmapDrawable) ((ImageView) layer).getDrawable()).getBitmap();
					//lets now create a smaller scaled bitmap image
					Bitmap thumbnailBitmapImage = Bitmap.createScaledBitmap(originalBitmapImage, 70, 70, false);
					//now set the scaled bitmap to the holders image view
					if (holder.preview != null) {
						holder.preview.setImageBitmap(thumbnailBitmapImage);
						ImageUtils.setVisibilityIfChanged(holder.preview, View.VISIBLE);
					}
				} catch (Exception ignored) {}
				ImageUtils.setVisibilityIfChanged(holder.preview, View.VISIBLE);
			}
			// A row is highlighted when its index matches selectedViewIndex or when it holds
			// selectedView.
			if (selectedViewIndex == pos) {
				holder.dragHandle.setBackgroundResource(R.drawable.ico_hand_pes);
			} else {
				if (layer != selectedView) {
					holder.dragHandle.setBackgroundResource(R.drawable.ico_hand_def);
				} else {
					selectedPosition = pos;
					holder.dragHandle.setBackgroundResource(R.drawable.ico_hand_pes);
				}
			}
			if (holder.preview != null) {
				// Listeners are recreated on every bind with the current position, so a recycled
				// row acts on the layer it now shows.
				holder.preview.setOnClickListener(new SlotClickListener(this, pos));
			}
			if (holder.editButton != null) {
				holder.editButton.setOnClickListener(new LayerActionListener(this, 1, layer));
			}
			return v;
		}

		// View Holder
		public final class LayerViewHolder {
			public ImageView dragHandle;
			public ImageView preview;
			public ImageView editButton;
		}
	}
}
