/*
 * Shows a swipeable full-screen pager of photo files and lets the user delete, share, edit or
 * inspect the current one. The intent supplies a list of file names, a directory prefix ending in
 * a separator, and a start index. Every action rebuilds the full path as prefix plus name at the
 * pager's current position. Deletion removes the entry from photoPaths, tells the adapter, and
 * re-selects the same position, so the photo that slid into that slot is shown. The adapter reads
 * photoPaths directly, so the list and the adapter notifications must change together.
 */
package com.next.main;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.internal.ads.AppHelper;
import com.next.babyphotoframes.R;

import app.dialogs.ConfirmDialog;
import app.listeners.GalleryPageChangeListener;
import app.listeners.TaskRunnable;
import menu.GalleryMenuListener;
import photoframe.FileUtils;
import photoframe.EditorLauncher;
import photoframe.WindowUtils;
import app.menu.ActionItem;
import app.menu.ActionMenu;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class NE_Gallery2Activity extends Activity {
    public PhotoPagerAdapter adapter;
    public TextView dateText;
    /**
     * Replaced in onCreate by the list from the "listItem" extra.
     */
    public ArrayList<String> photoPaths = new ArrayList<>();
    public ViewPager2 pager;
    /**
     * Ends with a separator, because full paths are built as photoDirPath + name.
     */
    public String photoDirPath;
    public int startIndex = 0;
    /**
     * Built on the first menu click and reused after that.
     */
    public ActionMenu popupMenu = null;

    public final void showPhotoInfo(int position) {
        // An empty list leaves the previous text unchanged. Otherwise the modified time is shown
        // in US English, then the pixel size on a second line. Only the image bounds are decoded,
        // not the pixels.
        if (this.photoPaths.size() == 0) return;

        try {
            String selectedPath = this.photoPaths.get(position);
            File photoFile = new File(photoDirPath + selectedPath);
            Date date = new Date(photoFile.lastModified());
            String dateString = new SimpleDateFormat("EEEE, MMMM dd, yyyy HH:mm", Locale.US).format(date);

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(photoFile.getAbsolutePath(), options);
            this.dateText.setText(dateString + "\n" + options.outWidth + " x " + options.outHeight);
        } catch (NullPointerException unused) {
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled system delete dialog is silent, and any result other than OK or cancelled
        // shows the error toast.
        if (resultCode == RESULT_CANCELED) return;

        if (resultCode != RESULT_OK) {
            AppHelper.showShortToast(getBaseContext(), getString(R.string.deleror));
        } else if (requestCode == 1) {
            int index = this.pager.getCurrentItem();
            this.photoPaths.remove(index);
            if (this.adapter != null) {
                this.adapter.notifyItemRemoved(index);
            }
            this.pager.setCurrentItem(index);

            AppHelper.showToast(Toast.LENGTH_SHORT, getBaseContext(), getString(R.string.delsucc));
            this.pager.postDelayed(new androidx.emoji2.text.CloseOrResizeTask(1, this), 500L);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.applyFullscreen(this);
        WindowUtils.setStatusBarColor(this, getResources().getColor(R.color.black));
        setContentView(R.layout.activity_gallery2);

        // getExtras is dereferenced directly, so the activity must be started with the "listItem",
        // "index" and "KEY_PATCH_PICTURE" extras, as the multi-pick screen does.
        Bundle extras = getIntent().getExtras();
        this.photoPaths = extras.getStringArrayList("listItem");
        this.startIndex = extras.getInt("index");
        this.photoDirPath = extras.getString("KEY_PATCH_PICTURE");

        this.pager = findViewById(R.id.pager);
        this.pager.registerOnPageChangeCallback(new GalleryPageChangeListener(this));
        this.dateText = findViewById(R.id.textView2);

        // --Set the view pager adapter
        if (adapter == null) {
            this.adapter = new PhotoPagerAdapter(this);
            this.pager.setAdapter(this.adapter);
        }

        // --Initialize view pager
        this.pager.setCurrentItem(this.startIndex);
        // A start index of 0 leaves the pager on the page it is already on, so the info is filled
        // in here directly.
        if (this.startIndex == 0) {
            showPhotoInfo(0);
        }
    }

    public void onDeleteClick(View view) {
        if (this.photoPaths == null || this.photoPaths.size() <= 0) return;

        // From API 30, deletion goes through a system confirmation built from the photo's
        // MediaStore id on the "external" images volume. The outcome arrives in onActivityResult
        // with request code 1.
        if (Build.VERSION.SDK_INT >= 30) {
            ArrayList<Uri> uriKeys = new ArrayList<>();
            String selectedPath = this.photoPaths.get(this.pager.getCurrentItem());
            Uri mediaUri = MediaStore.Images.Media.getContentUri("external");
            String filePath = photoDirPath + selectedPath;
            long photoId = FileUtils.getMediaId(getBaseContext(), filePath);
            uriKeys.add(ContentUris.withAppendedId(mediaUri, photoId));
            PendingIntent deleteRequest = MediaStore.createDeleteRequest(getContentResolver(), uriKeys);
            try {
                // If the request cannot be sent, an error toast is shown and the list is left
                // unchanged.
                startIntentSenderForResult(deleteRequest.getIntentSender(), 1, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                AppHelper.showShortToast(getBaseContext(), getString(R.string.deleror));
            }

        } else {

            // Show confirm dialog
            ConfirmDialog dialog = new ConfirmDialog(this, new ConfirmDialog.ConfirmListener() {
                @Override
                public final void onDone() {
                    int currentPosition = pager.getCurrentItem();
                    // Removes the entry at the current position and re-selects the same index, so
                    // the next photo now sits there.
                    photoPaths.remove(currentPosition);
                    if (adapter != null) {
                        adapter.notifyItemRemoved(currentPosition);
                    }
                    // --Refresh view pager items
                    pager.setCurrentItem(currentPosition);

                    AppHelper.showToast(Toast.LENGTH_SHORT, getBaseContext(), getString(R.string.delsucc));
                    pager.postDelayed(new TaskRunnable(0, adapter), 500L);
                }

                @Override
                public final void onPositive() { }

                @Override
                public final void onNegative() { }

                @Override
                public final void onSecondary() {
                    // Looks up the name at the current pager position, so it has to run while the
                    // entry is still in the list, before onDone removes it. It deletes the file
                    // and then scans the path so the media index drops it.
                    String selectedPath = photoPaths.get(pager.getCurrentItem());
                    FileUtils.deleteFile(photoDirPath + selectedPath);
                    FileUtils.scanFile(NE_Gallery2Activity.this, photoDirPath + selectedPath);
                }

                @Override
                public final void onTertiary() { }
                @Override
                public final void onCancel() { }
            }, 0);
            // The labels are set on the dialog after construction and must be in place before show
            // is called.
            dialog.contentRes = R.string.confirmdelete;
            dialog.titleRes = R.string.Delete;
            dialog.showClose = false;
            dialog.positiveRes = R.string.Yes;
            dialog.negativeRes = R.string.No;
            dialog.show();
        }
    }

    public void onMenuClick(View view) {
        if (this.photoPaths == null || this.photoPaths.size() <= 0) return;

        // Show menu click
        if (this.popupMenu == null) {
            // Item ids 1 for wallpaper and 2 for details are what GalleryMenuListener receives on
            // a click.
            this.popupMenu = new ActionMenu(this);
            ActionItem wallpaper = new ActionItem(1, R.string.SetWallpaper, R.drawable.ico_wallpaper_w);
            ActionItem details = new ActionItem(2, R.string.Detail, R.drawable.ico_detail);
            this.popupMenu.addActionItem(wallpaper);
            this.popupMenu.addActionItem(details);

            this.popupMenu.onActionItemClickListener = new GalleryMenuListener(this);
        }
        this.popupMenu.show(view);
    }

    /**
     * Called when user click to share button on UI.
     *
     * @param view The button that's clicked
     */
    public void onShareClick(View view) {
        if (this.photoPaths == null || this.photoPaths.size() <= 0) return;
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.SUBJECT", "Share from \"" + getString(R.string.app_name) + "\"").putExtra("android.intent.extra.TEXT", "").setType("image/jpeg");

            // Lấy uri hình để share
            String selectedPath = this.photoPaths.get(this.pager.getCurrentItem());
            File selectedFile = new File(photoDirPath + selectedPath);
            // The authority must match a provider declared in the manifest for this package.
            // getUriForFile throws for a file outside the provider's configured paths, and that
            // ends in the generic catch with the exception message in a toast.
            String authority = getPackageName() + ".provider";
            Uri fileUri = FileProvider.getUriForFile(this, authority, selectedFile);
            intent.putExtra("android.intent.extra.STREAM", fileUri);

            // --Cho phép truy cập vào ảnh share
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivity(Intent.createChooser(intent, getString(R.string.Share)));
        } catch (NullPointerException ex) {
            AppHelper.showShortToast(getBaseContext(), "Cannot share! Null Pointer Exception.");
        } catch (Exception ex) {
            AppHelper.showShortToast(getBaseContext(), "Cannot share! " + ex.getMessage());
        }
    }

    /**
     * Called when user click to Frame-Editor button on UI.
     *
     * @param view The button that's clicked
     */
    public void onEditorClick(View view) {
        if (this.photoPaths == null || this.photoPaths.size() <= 0) return;

        String selectedPath = this.photoPaths.get(this.pager.getCurrentItem());
        // Hands the full path of the current photo to the editor.
        EditorLauncher.launch(this, photoDirPath + selectedPath);
    }

    public void onBackClick(View view) {
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Feeds the pager one page per entry in the outer photoPaths. The item count is read live, so
     * after a removal only notifyItemRemoved is needed.
     */
    public final class PhotoPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final Context context;
        public final NE_Gallery2Activity activity = NE_Gallery2Activity.this;

        public PhotoPagerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public final int getItemCount() {
            return NE_Gallery2Activity.this.photoPaths.size();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View layout = LayoutInflater.from(this.context).inflate(R.layout.item_gallery2, parent, false);
            return new PhotoViewHolder(layout);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            PhotoViewHolder holder = (PhotoViewHolder) viewHolder;
            String photoPath = NE_Gallery2Activity.this.photoDirPath + NE_Gallery2Activity.this.photoPaths.get(position);
            Glide.with(NE_Gallery2Activity.this.getApplicationContext()).load("file://" + photoPath).fitCenter().error(R.drawable.bgimgloaderor).into(holder.photoView);
        }

        public final class PhotoViewHolder extends RecyclerView.ViewHolder {
            public final PhotoView photoView;

            public PhotoViewHolder(View itemView) {
                super(itemView);

                // The item_gallery2 layout must contain a PhotoView with the id img, which the
                // bind step fills.
                this.photoView = itemView.findViewById(R.id.img);
            }
        }
    }
}
