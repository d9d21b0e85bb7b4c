/*
 * Shows the images of a configured folder in a grid and reloads the list each time the activity
 * resumes, asking for storage permission first on API 23 and later. content_loading clears
 * imagePaths, shows a progress dialog and runs LoadImagesTask on a single background thread,
 * passing it a handler bound to the main looper. The adapter draws cells from imagePaths, and in
 * select mode it checks each cell against selectedPaths. The per-cell listeners share those same
 * public fields. The back key and a successful result for request code 1 both leave select mode
 * and redraw the grid.
 */
package com.next.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.bumptech.glide.Glide;
import com.google.android.gms.internal.ads.AppHelper;
import com.next.babyphotoframes.R;

import tasks.LoadImagesTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import callbacks.FolderSelectListener;
import androidx.core.content.ContextCompat;
import config.AppConfig;
import app.dialogs.ActionClickListener;
import app.dialogs.FolderNameDialog;
import app.dialogs.ProgressDialog;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import androidx.core.app.ActivityCompat;
import prefs.PreferenceStore;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import photoframe.ImageUtils;
import photoframe.WindowUtils;

import app.listeners.GalleryCheckAllListener;
import app.listeners.GalleryItemCheckListener;
import app.listeners.GalleryItemClickListener;
import app.listeners.GalleryLongClickListener;

public class NE_GalleryActivity extends Activity implements Animation.AnimationListener {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Holds names relative to the configured folder, and the adapter prefixes the folder path when
     * loading. It is emptied at the start of every load, so the grid shows nothing new until the
     * task refills it.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();

    public GridView imagesGrid;
    public ImageAdapter imageAdapter;

    public ToggleButton toggleSelectAll;
    public Button btnDelete;
    public TextView emptyGalleryText;

    public boolean isSelectMode = false;
    /**
     * Paths ticked in select mode, compared by string equality when cells are drawn. The back key
     * clears this list.
     */
    public final ArrayList<String> selectedPaths = new ArrayList<>();

    /**
     * Created on first load and reused on later loads.
     */
    public ProgressDialog loadingDialog;
    /**
     * Loaded from the scale_hide resource. The activity is its listener, so the delete button is
     * locked while the animation plays and hidden when it ends.
     */
    public Animation slideUpAnim;
    /**
     * Created on first use only; its text is refreshed on every open.
     */
    public FolderNameDialog folderNameDialog;

    // --- Adapter ---
    // Uses ViewHolder pattern
    public final class ImageAdapter extends BaseAdapter {
        public final LayoutInflater inflater;
        // Cross-fade used when images are shown
        public final DrawableCrossFadeFactory fadeFactory = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
        public final NE_GalleryActivity activity;

        public ImageAdapter(NE_GalleryActivity activity) {
            this.activity = activity;
            this.inflater = (LayoutInflater) activity.getSystemService(LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Caches a cell's views on the cell through setTag, so recycled cells skip findViewById.
         */
        public final class ViewHolder {
            public ImageView imageView;
            public CheckBox checkBox;
        }

        @Override
        public final int getCount() {
            // The count comes straight from imagePaths, so any change to that list must be
            // followed by notifyDataSetChanged.
            return imagePaths.size();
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
            ViewHolder holder;
            // Inflates only when the grid offers no recycled view; otherwise the cached holder is
            // reused.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_gallery, null);
                holder = new ViewHolder();
                holder.imageView = convertView.findViewById(R.id.imageView1);
                holder.checkBox = convertView.findViewById(R.id.ckb);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            String path;
            // If the position is past the end of the list, the path falls back to empty and the
            // cell still binds, using the folder path alone.
            try {
                path = imagePaths.get(position);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
                path = "";
            }

            String fullPath = AppConfig.getFolderPath(getBaseContext()) + path;
            // While the file loads, the cell shows a grey placeholder; if loading fails, it shows
            // the error drawable. A loaded image cross-fades in over 300 ms.
            Glide.with(getApplicationContext())
                    .load("file://" + fullPath)
                    .fitCenter()
                    .error(R.drawable.bgimgloaderor)
                    .placeholder(R.color.grey2)
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade(this.fadeFactory))
                    .into(holder.imageView);

            // Listeners
            holder.checkBox.setOnCheckedChangeListener(new GalleryItemCheckListener(this, path));
            // Listeners are rebuilt on every bind because a recycled cell would otherwise still
            // act on the path and position it showed before.
            holder.imageView.setOnClickListener(new GalleryItemClickListener(this, position));
            holder.imageView.setOnLongClickListener(new GalleryLongClickListener(this, path));

            // State Handling
            if (isSelectMode) {
                ImageUtils.setVisibilityIfChanged(holder.checkBox, View.VISIBLE);
                boolean checked = selectedPaths.contains(path);
                holder.checkBox.setChecked(checked);
            } else {
                ImageUtils.setVisibilityIfChanged(holder.checkBox, View.GONE);
            }

            return convertView;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The grid adapter is not created here, which is why later code null-checks imageAdapter.
        super.onCreate(savedInstanceState);
        // Apply full screen and status bar color
        WindowUtils.applyFullscreen(this);
        WindowUtils.setStatusBarColor(this, ContextCompat.getColor(getBaseContext(), R.color.menubar2));
        setContentView(R.layout.activity_gallery);

        slideUpAnim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale_hide);
        slideUpAnim.setAnimationListener(this);

        // Shown only as a label: a fixed prefix plus the folder name from AppConfig.
        String displayPath = "Store/Pictures/" + AppConfig.getFolderName(getBaseContext());

        // Path Display
        Button tvPath = findViewById(R.id.tvwPath);
        tvPath.setText(displayPath);

        // UI Initialization
        toggleSelectAll = findViewById(R.id.tbRemove);
        btnDelete = findViewById(R.id.btn_del);
        toggleSelectAll.setOnCheckedChangeListener(new GalleryCheckAllListener(this));
        btnDelete.setOnClickListener(new ActionClickListener(3, NE_GalleryActivity.this));

        imagesGrid = findViewById(R.id.lvItem_ItemActivity);
        emptyGalleryText = findViewById(R.id.imageView1);
    }

    // --- Loading Logic ---
    public final void content_loading() {

        // Show the loading dialog while the images are read
        if (loadingDialog == null)
            loadingDialog = new ProgressDialog(this);
        // The message view can be null, and the text is applied only when it exists.
        if (loadingDialog.message != null)
            loadingDialog.message.setText(R.string.Loading);
        loadingDialog.show();

        if (imagePaths != null)
            imagePaths.clear();

        // A fresh executor is used per load. shutdown stops it taking new work but still lets the
        // submitted task run to the end.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new LoadImagesTask(this, 1, handler));
        executor.shutdown();
    }

    @Override
    public final void onResume() {
        // Runtime permission checks apply only from API 23. Older devices load straight away.
        // Request code 1 is matched in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String permission = PermissionHelper.getStoragePermission();
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{permission}, 1);
            } else {
                content_loading();
            }
        } else {
            content_loading();
        }
        super.onResume();
    }

    // --- Actions & Interactions ---
    public void onGalleryChangeClick(View view) {
        if (folderNameDialog == null) {
            folderNameDialog = new FolderNameDialog(this, new FolderSelectListener(this));
        }

        // Values are stored on the dialog's fields and also pushed into its views when those views
        // already exist, so both a new dialog and a reused one show current data.
        String content = AppConfig.getFolderPath(getBaseContext());
        folderNameDialog.contentMessage = content;
        if (folderNameDialog.contentText != null)
            folderNameDialog.contentText.setText(content);
        // Falls back to "DemoApp Photo" when no folder name has been saved.
        content = PreferenceStore.getPreferences(getBaseContext()).getString(
                "KEY_FOLDERNAME", "DemoApp Photo");
        folderNameDialog.initialName = content;
        if (folderNameDialog.nameInput != null)
            folderNameDialog.nameInput.setText(content);
        folderNameDialog.show();
    }

    public void onBackClick(View v) {
        finish();
    }

    // --- Helpers ---
    // Orders file names newest first by last-modified date
    public final class ModifiedDateComparator implements Comparator<Object> {
        @Override
        public final int compare(Object object1, Object object2) {
            String path1 = (String) object1;
            String path2 = (String) object2;

            String filepath1 = AppConfig.getFolderPath(getBaseContext()) + "/" + path1;
            String filepath2 = AppConfig.getFolderPath(getBaseContext()) + "/" + path2;
            int res = 0;
            try {
                File file1 = new File(filepath1);
                Date lastModDate1 = new Date(file1.lastModified());
                File file2 = new File(filepath2);
                Date lastModDate2 = new Date(file2.lastModified());
                res = lastModDate2.compareTo(lastModDate1);
            } catch (Exception e) {
            }

            return res;
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Re-enables clicks that onAnimationStart blocked, then hides the button once the hide
        // animation has finished.
        btnDelete.setClickable(true);
        ImageUtils.setVisibilityIfChanged(btnDelete, View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Blocks taps on the delete button while it animates out.
        btnDelete.setClickable(false);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result is ignored silently. Any other result that is not OK shows an error
        // toast and changes nothing.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        if (resultCode != RESULT_OK) {
            AppHelper.showShortToast(getBaseContext(),
                    this.getString(R.string.deleror));
            return;
        }

        switch (requestCode) {
            case 1:
                // The label combines the Delete string with the current size of selectedPaths.
                // With three paths selected, it reads "Delete" and "(3)" on two lines.
                String valueTag = getString(R.string.Delete) + "\n(" + selectedPaths.size() + ")";
                btnDelete.setText(valueTag);
                btnDelete.startAnimation(slideUpAnim);
                toggleSelectAll.setChecked(false);

                // Reset State
                isSelectMode = false;
                // The adapter must redraw so the checkboxes hide now that select mode is off.
                if (imageAdapter != null)
                    imageAdapter.notifyDataSetChanged();

                // The empty-gallery view is shown only when the list exists and has no entries.
                if (imagePaths != null && imagePaths.size() > 0) {
                    ImageUtils.setVisibilityIfChanged(emptyGalleryText, View.GONE);
                } else if (imagePaths != null) {
                    ImageUtils.setVisibilityIfChanged(emptyGalleryText, View.VISIBLE);
                }

                break;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // In select mode, the back key clears the selection instead of closing the activity. The
        // event is consumed in both cases.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (isSelectMode) {
                toggleSelectAll.setChecked(false);
                selectedPaths.clear();
                isSelectMode = false;
                if (imageAdapter != null)
                    imageAdapter.notifyDataSetChanged();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result arrays can be empty when the request is interrupted, so this returns before
        // indexing them.
        if (grantResults == null || grantResults.length == 0)
            return;
        if (requestCode == 1) {
            // Only the first result is read, because the request asks for a single permission. A
            // denial leaves the grid unloaded until the next resume asks again.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted - Load images immediately
                content_loading();
            }
        }
    }

}
