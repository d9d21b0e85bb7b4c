/*
 * Runs one of several jobs chosen by actionId, casting target and data to the types that job
 * expects. Action 0 loads a photo list into a FramesDialog grid and restores the scroll position
 * stored for the dialog's current key. Action 1 loads a photo's full frame URL into the grid
 * activity's overlay view through Glide. Action 2 renders the NE_GridActivity main panel to a
 * bitmap, saves it and posts a new task with id 3 and the resulting Uri through the given Handler.
 * The default branch then shows the menu buttons, dismisses the progress dialog, and routes the
 * Uri or reports failure.
 */
package app.dialogs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import app.ads.PopupAdManager;
import config.AppConfig;
import app.listeners.DrawableLoadListener;
import app.listeners.GridSaveCallback;
import app.listeners.MultiActionCallback;
import app.listeners.PhotoLoadListener;
import app.promo.AdManager;
import tasks.MainThreadTask;
import com.bumptech.glide.Glide;
import com.google.android.gms.internal.ads.AppHelper;
import com.google.android.gms.internal.ads.CatalogHelper;
import com.next.babyphotoframes.R;
import com.next.bean.FrameViewHolder;
import com.next.bean.NE_Photo;
import com.next.main.NE_GridActivity;
import photoframe.DialogStyler;
import photoframe.FileUtils;
import photoframe.ImageUtils;
import photoframe.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Runnable chạy tác vụ theo actionId, với 1 target object + extra data (Object).
 */
public final class BackgroundTask implements Runnable {
    /**
     * Object whose type depends on actionId: a FramesDialog, a PhotoLoadListener or an
     * NE_GridActivity.
     */
    public final Object target;
    /**
     * Per-action payload: a photo List, an NE_Photo, a Handler or a saved Uri, which may be null.
     */
    public final Object data;
    public final int actionId;

    public BackgroundTask(Object target, int actionId, Object data) {
        this.actionId = actionId;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void run() {
        // Any id other than 0, 1 or 2 takes the default branch, which expects an NE_GridActivity
        // and a Uri; action 2 posts id 3 to reach it.
        switch (actionId) {
            case 0: {
                FramesDialog dialog = (FramesDialog) target;
                List newPhotos = (List) data;

                if (dialog.photos == null) {
                    dialog.photos = new ArrayList();
                }

                // Clearing and refilling keeps the same list instance that the adapter reads,
                // instead of swapping in the caller's list.
                dialog.photos.clear();
                dialog.photos.addAll(newPhotos);

                if (dialog.adapter == null) {
                    // FrameAdapter is an inner class, so it is created through the dialog
                    // instance.
                    dialog.adapter = dialog.new FrameAdapter();
                }

                dialog.grid.setAdapter(dialog.adapter);

                if (dialog.adapter != null) {
                    dialog.adapter.notifyDataSetChanged();
                }

                HashMap<String, Integer> scrollPositions = dialog.scrollPositions;

                // On the first visit to a key, position 0 is recorded. On later visits the stored
                // value is applied, so a key saved at 12 reopens with the grid at item 12.
                if (!scrollPositions.containsKey(dialog.currentKey)) {
                    scrollPositions.put(dialog.currentKey, 0);
                } else {
                    int position = scrollPositions.get(dialog.currentKey);
                    dialog.grid.setSelection(position);
                }
                break;
            }
            case 1: {
                PhotoLoadListener listener = (PhotoLoadListener) target;
                NE_Photo photo = (NE_Photo) data;

                // Throws NullPointerException right away if the target is null, before any logging
                // or loading.
                listener.getClass();

                Log.e("AAA","Load sever 2 : "+photo.getFullFrameUrl());

                // Using the application context ties the Glide request to the application rather
                // than to a single activity's lifecycle.
                Glide.with(listener.owner.activity.getApplicationContext())
                        .load(photo.getFullFrameUrl())
                        .listener(new DrawableLoadListener(listener))
                        .into(listener.owner.activity.overlayView);

                break;
            }
            case 2: {
                NE_GridActivity activity = (NE_GridActivity) target;
                Handler handler = (Handler) data;

                // Blocks the current thread for 350 ms, so action 2 has to be run off the UI
                // thread.
                ThreadUtils.sleep(350);

                Uri uri = null;

                Bitmap bitmap = null;

                // Vẽ mainPanel ra bitmap, tắt drawing cache sau khi vẽ xong
                try {
                    activity.mainPanel.setDrawingCacheEnabled(true);
                    activity.mainPanel.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

                    // Queues GridScrollOrHideTask action 3 on the UI thread before measuring and
                    // drawing the panel.
                    activity.runOnUiThread(new androidx.activity.GridScrollOrHideTask(3, activity));

                    if (activity.mainPanel == null) {
                        activity.mainPanel = (FrameLayout) activity.findViewById(R.id.mainpanel);
                    }
                    int width = activity.mainPanel.getMeasuredWidth();
                    int height = activity.mainPanel.getMeasuredHeight();
                    ThreadUtils.sleep(400);
                    // ARGB_8888 takes 4 bytes per pixel, so a 1080 by 1080 panel needs about 4.7
                    // MB; an OutOfMemoryError here is caught below.
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    // Lays the panel out at the origin with its measured size, so draw fills the
                    // bitmap from (0,0).
                    activity.mainPanel.layout(0, 0, width, height);
                    activity.mainPanel.draw(canvas);
                    // Tắt drawing cache ngay sau khi đã draw xong
                    activity.mainPanel.setDrawingCacheEnabled(false);
                    activity.runOnUiThread(new MainThreadTask(2, activity));
                } catch (OutOfMemoryError | Exception e) {
                    e.printStackTrace();
                }

                // 2. ghi file (CÓ THỂ MẤT THỜI GIAN)
                FileUtils.ensureDirectory(AppConfig.getFolderPath(activity.getBaseContext()));
                // On Android 10 and above the bitmap goes through saveBitmapToGallery. Older
                // versions write it into the app folder with saveBitmapToFile.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    try {
                        uri = ImageUtils.saveBitmapToGallery(activity, bitmap, activity.saveFileName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    uri = ImageUtils.saveBitmapToFile(activity, AppConfig.getFolderPath(activity.getBaseContext()), activity.saveFileName, bitmap);
                }

                ThreadUtils.sleep(350);

                // 3. callback sau khi save xong (main thread)
                // The save result is posted to the handler's thread, and a null uri means the save
                // failed.
                handler.post(new BackgroundTask(activity, 3, uri));
                break;
            }
            default: {
                NE_GridActivity activity = (NE_GridActivity) target;
                Uri result = (Uri) data;

                ArrayList<FrameViewHolder> holders = activity.currentLayout.holders;
                // Makes the menu button of each holder in the current layout visible;
                // setVisibilityIfChanged touches only the buttons that differ.
                for (int index = 0; index < holders.size(); index++) {
                    FrameViewHolder holder = holders.get(index);
                    View menuButton = holder.getMenuButton();
                    ImageUtils.setVisibilityIfChanged(menuButton, View.VISIBLE);
                }

                DialogStyler.dismiss(activity.progressDialog);

                if (result != null) {
                    activity.updateSaveStatus(true);
                    PopupAdManager popupAds = activity.adHelper;
                    // A loaded popup ad comes first and defers the result to its close callback.
                    // Otherwise the promo dialog is shown when a schedule exists, else CatalogHelper.openResult gets
                    // the result directly.
                    if (popupAds != null && popupAds.isAdLoaded()) {
                        activity.adHelper.setCloseCallback(new GridSaveCallback(activity, result));
                    } else {
                        if (AdManager.schedule != null) {
                            new AdDialog(activity, new MultiActionCallback(activity, result)).show();
                        } else {
                            CatalogHelper.openResult(activity, result);
                        }
                    }
                } else {
                    activity.updateSaveStatus(false);
                    // nextInt(2) returns 0 or 1, which picks one of the two failure messages.
                    int choice = new Random().nextInt(2);
                    String text;

                    if (choice == 0) {
                        text = "Save fail! Please check space storage for saving photo.";
                    } else {
                        text = "Save fail! Not enough space storage.";
                    }

                    AppHelper.showShortToast(activity.getBaseContext(), text);
                }
                break;
            }
        }
    }
}
