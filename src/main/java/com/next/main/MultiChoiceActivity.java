/*
 * Full-screen activity for picking one or more gallery photos, up to a limit passed in the intent.
 * onCreate reads the limit and shows a loading state; once storage permission is granted,
 * loadPhotos scans the media store on a background thread, with a handler back to the main thread.
 * Taps go through itemClickListener, which toggles a photo's selection, keeps selectedPhotos
 * within photoLimit, adds or removes preview thumbnails and updates the NEXT button. With a limit
 * of 1, the first tap returns its path at once. The photos, selectedPhotos and folders lists are
 * shared with the listeners and tasks built here.
 */
package com.next.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore.Images;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.GridLayoutAnimationController;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.StripScrollOrHideTask;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.next.babyphotoframes.R;
import com.next.bean.Folder;
import com.next.bean.ViewData;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.dialogs.ActionClickListener2;
import app.dialogs.DismissClickListener2;
import app.dialogs.RewardCallbacks;
import app.listeners.GalleryAdapter;
import app.listeners.ViewFlipperHelper;
import app.listeners.GalleryClickListener;
import app.listeners.GridItemLongClickListener;
import app.listeners.ItemLongClickListener;
import app.listeners.RemoveItemClickListener;
import app.listeners.MediaScanTask;
import app.menu.ActionItem;
import app.menu.ActionMenu;
import quickaction.PopupMenuHelper;
import utils.StringHelper;

public class MultiChoiceActivity extends Activity {
	/**
	 * Maximum number of photos to pick; the message and button labels leave out the count when it
	 * is 20.
	 */
	public int photoLimit = 3;
	public GalleryAdapter photoAdapter;
	public String messageText;
	public ViewFlipperHelper viewSwitcher;
	public GridView gridView;
	public LinearLayout previewLayout;
	public Button categoryButton,randomButton;
	/**
	 * Read only by showMenu, which does nothing while this is null.
	 */
	public PopupMenuHelper popupMenu = null;
	public Button confirmButton;
	
	/**
	 * Static, so one value is shared by every instance of the class.
	 */
	public static boolean fixMax;
	/**
	 * Folder list; loadPhotos adds an "all" entry with id -1 on each call.
	 */
	public final ArrayList<Folder> folders = new ArrayList<Folder>();

	/**
	 * List of all photos in selected category
	 */
	public final ArrayList<ViewData> photos = new ArrayList<ViewData>();

	/**
	 * List of photos selected to process
	 */
	public final ArrayList<ViewData> selectedPhotos = new ArrayList<ViewData>();

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both window calls come before setContentView, as requestWindowFeature requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Set layout
		setContentView(R.layout.multichoice_activity);

		Bundle extras  = getIntent().getExtras();
		if(extras != null){
		  // When extras exist, the limit defaults to 3 if the key is missing; with no extras at
		  // all it is 20.
		  photoLimit = extras.getInt("KEY_NUMBER_PHOTO", 3);
		  messageText = extras.getString("KEY_NUMBER_STR_PHOTO");
		  fixMax = extras.getBoolean("KEY_FIXMAX");
		}else photoLimit = 20;
		
		//Show loading indicator
		showLoading();
		// finish() only marks the activity to close; the rest of onCreate still runs.
		if(this.getIntent().getAction() == null){
			finish();
		}

		// If Build version >= M, checking manifest permission
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
			String permission = PermissionHelper.getStoragePermission();

			// Request code 1 is matched in onRequestPermissionsResult, which starts loadPhotos
			// once the permission is granted.
			if(checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
				ActivityCompat.requestPermissions(this, new String[]{permission}, 1);
			else loadPhotos();
		}else loadPhotos();

		viewSwitcher = new ViewFlipperHelper(this);

		gridView = findViewById(R.id.gridGallery);
		previewLayout = findViewById(R.id.llPreview);
		TextView tvwMess = findViewById(R.id.tvwMess);
		if(tvwMess != null){
			if(messageText != null)tvwMess.setText(messageText);
			else{
				// The message is filled in only when no text was passed and the limit is not 20;
				// the limit is run through StringHelper.padNumber.
				if(photoLimit != 20)tvwMess.setText(String.format(getResources().getString(R.string.choicephotomes),StringHelper.padNumber(new StringBuilder(" "), photoLimit, " ")));
			}
		}
		categoryButton = findViewById(R.id.category_btn);
		categoryButton.setText(R.string.folder_all);
		categoryButton.setOnClickListener(new DismissClickListener2(2,this));
		randomButton = findViewById(R.id.btnRandom);
		gridView.setOnItemLongClickListener(new GridItemLongClickListener(this));
		
		if (photoAdapter == null) photoAdapter = new GalleryAdapter(getApplicationContext());
		if (photos != null) photoAdapter.setItems(photos);
		gridView.setAdapter(photoAdapter);
		// With a limit of 1 the preview strip is hidden, since a tap finishes the activity at
		// once.
		if (1 == photoLimit){
			viewSwitcher.viewFlipper.setVisibility(View.GONE);
		}else {
			viewSwitcher.viewFlipper.setVisibility(View.VISIBLE);
		}
		gridView.setOnItemClickListener(itemClickListener);
		photoAdapter.selectionMode = true;
		
		confirmButton = findViewById(R.id.btnGalleryOk); 
		confirmButton.setOnClickListener(new ActionClickListener2(2,this));
		
	}
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
       // Back closes the picker without setting a result and consumes the key.
       if(keyCode==KeyEvent.KEYCODE_BACK)    
       {
       finish();
       return true;
        }
       return super.onKeyDown(keyCode, event);
    }
	/**
	 * popup menu to choice category.
	 *
	 * @param view the view popup will be showed (it is a button)
	 */
	public void showMenu(View view) {
		// Nothing is shown unless popupMenu was set; it is dismissed first so the same popup can
		// be shown again at the new place.
		if (popupMenu != null) {
			popupMenu.dismiss();
			int[] location = new int[2];
			view.getLocationOnScreen(location);
			// The anchor rectangle is the button's bounds in screen coordinates.
			Rect anchorRect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());

			// Measure size of the content view
			popupMenu.contentView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			int contentHeight = popupMenu.contentView.getMeasuredHeight();
			// contentWidth is the same at two state, so only cache once.
			if (popupMenu.cachedWidth == 0) {
				popupMenu.cachedWidth = popupMenu.contentView.getMeasuredWidth();
			}

			int screenWidth = popupMenu.windowManager.getDefaultDisplay().getWidth();
			int screenHeight = popupMenu.windowManager.getDefaultDisplay().getHeight();

			// Keep the popup inside the screen horizontally
			int xOffset;
			// Example: screen width 1080, anchor left 900, button width 100, popup width 300; 900
			// + 300 overflows, so xOffset = max(900 - 200, 0) = 700 and the popup's right edge
			// lines up with the button's. A button wider than the popup centres the popup on it
			// instead.
			if (anchorRect.left + popupMenu.cachedWidth > screenWidth) {
				xOffset = Math.max(anchorRect.left - (popupMenu.cachedWidth - view.getWidth()), 0);
			} else if (view.getWidth() > popupMenu.cachedWidth) {
				xOffset = anchorRect.centerX() - popupMenu.cachedWidth / 2;
			} else {
				xOffset = anchorRect.left;
			}

			// Arrow position relative to the popup's left edge; in the example above it is 950 -
			// 700 = 250.
			int arrowCenter = anchorRect.centerX() - xOffset;
			int yOffset = anchorRect.bottom;
			// reverse state
			boolean isReverse = anchorRect.top > screenHeight - anchorRect.bottom;
			if (isReverse) {
				// if isReverse, then yOffset need calibrated when has enough space.
				if(contentHeight > anchorRect.top){
					// With too little room, the container is shrunk and the popup is pinned near
					// the top of the screen.
					popupMenu.container.getLayoutParams().height = anchorRect.top - view.getHeight();
					yOffset = 15;
				}else{
					// With enough room, the popup's bottom sits on the anchor's top; content 400
					// high gives yOffset 1500 - 400 = 1100.
					yOffset = anchorRect.top - contentHeight;
				}
			}else{
				// if not isReverse, contentHeight need calibrated when dont't has enough space.
				if(contentHeight > screenHeight - anchorRect.bottom)
					popupMenu.container.getLayoutParams().height = screenHeight - anchorRect.bottom;
			}

			int arrowId = isReverse ? R.id.arrow_down : R.id.arrow_up;
			// Here arrowUp means the arrow to show and arrowDown the one to hide; the two are
			// swapped when the popup opens upward.
			View arrowUp = arrowId == R.id.arrow_up ? popupMenu.arrowUp : popupMenu.arrowDown;
			View arrowDown = arrowId == R.id.arrow_up ? popupMenu.arrowDown : popupMenu.arrowUp;
			int arrowWidth = popupMenu.arrowUp.getMeasuredWidth();

			arrowUp.setVisibility(View.VISIBLE);
			ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) arrowUp.getLayoutParams();
			param.leftMargin = arrowCenter - arrowWidth / 2;

			arrowDown.setVisibility(View.INVISIBLE);

			// From here on, arrowCenter is in screen coordinates and is used only to pick an
			// animation in mode 5.
			arrowCenter = anchorRect.centerX() - popupMenu.arrowUp.getMeasuredWidth() / 2;
			// which size can contain this popup
			int iconAreaWidth = screenWidth / 4;

			// Any other mode leaves the popup's current animation style.
			switch (popupMenu.animationMode) {
			case 4: // reflect
				popupMenu.popupWindow.setAnimationStyle(isReverse ? R.style.Animations_PopUpMenu_Reflect : R.style.Animations_PopDownMenu_Reflect);
				break;

			case 1: // grow from left
				popupMenu.popupWindow.setAnimationStyle(isReverse ? R.style.Animations_PopUpMenu_Left : R.style.Animations_PopDownMenu_Left);
				break;

			case 2: // grow from right
				popupMenu.popupWindow.setAnimationStyle(isReverse ? R.style.Animations_PopUpMenu_Right : R.style.Animations_PopDownMenu_Right);
				break;

			case 3: // grow from center
				popupMenu.popupWindow.setAnimationStyle(isReverse ? R.style.Animations_PopUpMenu_Center : R.style.Animations_PopDownMenu_Center);
				break;

			case 5: // chosen by arrow position
				// With screen width 1080 each quarter is 270: an arrow at up to 270 grows from the
				// left, one below 810 from the centre, and any other from the right.
				if (arrowCenter <= iconAreaWidth)
					popupMenu.popupWindow.setAnimationStyle(isReverse ? R.style.Animations_PopUpMenu_Left : R.style.Animations_PopDownMenu_Left);
				else if (arrowCenter > iconAreaWidth && arrowCenter < 3 * iconAreaWidth)
					popupMenu.popupWindow.setAnimationStyle(isReverse ? R.style.Animations_PopUpMenu_Center : R.style.Animations_PopDownMenu_Center);
				else
					popupMenu.popupWindow.setAnimationStyle(isReverse ? R.style.Animations_PopUpMenu_Right : R.style.Animations_PopDownMenu_Right);
				break;
			}

			popupMenu.popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, xOffset, yOffset);
		}
	}
	/**
	 * popup menu to choose the number of grid columns.
	 *
	 * @param view the view popup will be showed (it is a button)
	 */
	public void showMenu2(View view) {
		// Each item's id is its column count, and RewardCallbacks receives the click.
		ActionMenu popupMenu = new ActionMenu(this);
		ActionItem item2 = new ActionItem(2, "2 "+getResources().getString(R.string.Columns));
		ActionItem item3 = new ActionItem(3, "3 "+getResources().getString(R.string.Columns));
		ActionItem item4 = new ActionItem(4, "4 "+getResources().getString(R.string.Columns));
		ActionItem item5 = new ActionItem(5, "5 "+getResources().getString(R.string.Columns));
		popupMenu.addActionItem(item2);
		popupMenu.addActionItem(item3);
		popupMenu.addActionItem(item4);
		popupMenu.addActionItem(item5);
		popupMenu.onActionItemClickListener = new RewardCallbacks(this);
		popupMenu.show(view);
	}
	/**
	 * Detaches each background drawable's callback and empties every view group depth first, so
	 * drawables and parents stop holding on to the views.
	 */
	public static void clearViewTree(View v) {
		  if (v.getBackground() != null)
		    v.getBackground().setCallback(null);
		  // AdapterView is skipped because it throws UnsupportedOperationException on
		  // removeAllViews.
		  if (v instanceof ViewGroup && !(v instanceof AdapterView)) {
		    for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
		      clearViewTree(((ViewGroup) v).getChildAt(i));
		    ((ViewGroup) v).removeAllViews();
		  }
		}
	public final void setGridAnimation(){
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.grid_scale);
		
		// Each cell starts its animation half a duration after the previous column and row.
		GridLayoutAnimationController control = new GridLayoutAnimationController(animation, 0.5f, 0.5f);
		gridView.setLayoutAnimation(control);
	} 
	/**
	 * Needs the content view to be set already, since it looks up the loading image and text.
	 */
	public final void showLoading(){
		ImageView imgloading = findViewById(R.id.imgloading);
		TextView tvwNoMedia = findViewById(R.id.tvwNoMedia);
	    tvwNoMedia.setVisibility(View.VISIBLE);
	    imgloading.setVisibility(View.VISIBLE);
	    imgloading.clearAnimation();
	    imgloading.setImageResource(R.drawable.blueloading);
	    Animation anim = AnimationUtils.loadAnimation(this, R.anim.xoay306b);
	    imgloading.startAnimation(anim);
	    tvwNoMedia.setText(R.string.Loading);
	}
    
    /**
     * The spinner animation is cleared in both cases; a non-empty list hides both views, while an
     * empty one swaps in the not-found image and a message.
     */
    @SuppressLint("SetTextI18n")
    public final void updateEmptyView() {
    	TextView tvwNoMedia = findViewById(R.id.tvwNoMedia);
    	ImageView imgloading = findViewById(R.id.imgloading);
    	int count = photos.size();
    	imgloading.clearAnimation();
    	if(count >0){
    		imgloading.setVisibility(View.GONE);
    		tvwNoMedia.setVisibility(View.GONE);
    	}else{
    		imgloading.setVisibility(View.VISIBLE);
    		imgloading.setImageResource(R.drawable.notfound);
    		tvwNoMedia.setVisibility(View.VISIBLE);
    		tvwNoMedia.setText("No photos found\nThe app needs an image to do functions");
    	}
    }
    public void onPhotoChecked(ViewData photo,int position){
    }
    /**
	 * Custom OnItemClickListener
	 */
	public final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@SuppressLint("SetTextI18n")
		@Override
		public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			// Toggle the checked state of the clicked item
			// A negative position is treated as 0.
			int index = position < 0 ? 0 : position;
			// Items come from the adapter, so position indexes the list the grid is showing.
			ArrayList<ViewData> items = photoAdapter.items;
			ViewData photo;
			if (items.size() > 0) {
				try {
					photo = items.get(index);
					// XOR with true flips the flag, and the cell's indicator is then updated to
					// match.
					photo.selected ^= true;
					((GalleryAdapter.ViewHolder) v.getTag()).selectedIndicator.setSelected(photo.selected);
				} catch (ArrayIndexOutOfBoundsException e) {
					photo = null;
				}
			} else {
				photo = null;
			}

			if (photo != null) {
				// A single-photo pick returns its path as a one-element "all_path" array and
				// closes at once.
				if (photoLimit == 1) {
					setResult(Activity.RESULT_OK,
							new Intent().putExtra("all_path", new String[]{photo.key}));
					finish();
				} else {
					if (photo.selected) {
						// Example with a limit of 3: the first three selections are added; a
						// fourth is unselected again through the adapter and a toast is shown.
						if(selectedPhotos.size() < photoLimit ) {
							selectedPhotos.add(photo);
							addPreviewItem(position, v, photo);
							// The first selection flips the switcher from page 0 to the preview
							// page, sliding in from the right.
							if(viewSwitcher.getCurrentIndex() == 0) {
								viewSwitcher.viewFlipper.setInAnimation(viewSwitcher.inRightAnimation);
								viewSwitcher.viewFlipper.setOutAnimation(viewSwitcher.outRightAnimation);
								viewSwitcher.viewFlipper.setDisplayedChild(1);
							}
						}else {
							photoAdapter.setItemSelected(position, v, false);
							Toast.makeText(getBaseContext(), R.string.msg_amount_limit, Toast.LENGTH_LONG).show();
						}
					} else { // Remove item in list
						// The preview is removed before photo.view is cleared, since that
						// reference is how the preview is found.
						previewLayout.removeView(photo.view);
						selectedPhotos.remove(photo);
						photo.selected = false;
						photo.view = null;
						// Once the last preview is gone, the switcher returns to page 0.
						if(selectedPhotos.size() == 0 && viewSwitcher.getCurrentIndex() != 0)
							viewSwitcher.showPage(0);
					}
					updateNextButton();
				}
			}
		}
	}; 
	public final void addPreviewItem(int position, final View checkedView, final ViewData photo){
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with attachToRoot false, so it is added only when photo is not null, after
		// photo.view points at it.
		View view = inflater.inflate(R.layout.multichoice_item_preview, previewLayout, false);
		ImageView img = view.findViewById(R.id.img);
		Button btnDelete = view.findViewById(R.id.btnDelete);
		if(img != null){
			// Glide loads the photo from its file path, centre-cropped behind a grey placeholder.
			Glide
			.with(getApplicationContext())
					.load("file://"+photo.key)
			.placeholder(R.color.grey2)
			.centerCrop()
			.into(img);
			img.setOnClickListener(new GalleryClickListener(this,photo,position));
			img.setOnLongClickListener(new ItemLongClickListener(this,photo,position));
		}
		btnDelete.setOnClickListener(new RemoveItemClickListener(this,view, photo, checkedView, position));
		if(photo != null){
			photo.view = view;
			previewLayout.addView(view);
		}
        // The strip task runs 100 ms later on this thread's looper, after the new view has been
        // added.
        new Handler().postDelayed(new StripScrollOrHideTask(2,this),100);
	}
	 
	@SuppressLint("SetTextI18n")
	public final void updateNextButton(){
		
		// Example: with 2 of 3 picked, "NEXT" is shown over "[2/3]"; a limit of 20 shows plain
		// "NEXT".
		if(photoLimit != 20)confirmButton.setText("NEXT\n["+selectedPhotos.size()+"/"+photoLimit+"]");
		else confirmButton.setText("NEXT");
	}
	public final void loadPhotos(){
		// A single-thread executor runs MediaScanTask off the main thread; the task is also given
		// a handler bound to the main looper.
		ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        //Folder will have id = -1 and name = all


        String[] projection = new String[]{Images.Media._ID, Images.Media.DATA, Images.Media.BUCKET_DISPLAY_NAME, Images.Media.BUCKET_ID};

        // The loading state is shown again here because this method is also reached from the
        // permission result.
        showLoading();

        folders.add(new Folder(-1, "all", getString(R.string.folder_all),null));
        executor.execute(new MediaScanTask(this, projection, handler));
        // shutdown lets the submitted scan finish but accepts no further tasks, so the thread ends
        // after the scan.
        executor.shutdown();
	}
	@Override
	public final void onDestroy() {
		// The view tree is cleared before super.onDestroy; System.gc only requests a collection.
		View view = findViewById(R.id.root);
		clearViewTree(view);
		System.gc();
		super.onDestroy();
	}
	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// An interrupted permission request can deliver empty results, which are ignored.
		if(grantResults == null || grantResults.length == 0) return;

		if(requestCode == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
			loadPhotos();
	}
}
