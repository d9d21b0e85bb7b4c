/*
 * Runnable whose kind selects both the work and the types of target and extra. Kinds 0 and 2
 * decode a scaled bitmap from the activity's image URI and post it to the given handler. Kind 3
 * captures and saves the edited picture, then posts the resulting URI. Kind 1 and the default
 * start Glide loads of a photo's full frame URL. The blocking kinds use sleeps and file I/O, so
 * they must run off the UI thread, and their results reach the UI only through the posted
 * runnables.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import config.AppConfig;
import app.dialogs.UiTask;
import com.next.bean.NE_Photo;
import com.next.main.BaseImageLoadListener;
import com.next.main.NE_BlurActivity;
import com.next.main.NE_GridActivity;
import com.next.main.PhotoEditActivity;

import common.TypedRunnable;
import photoframe.FileUtils;
import photoframe.ImageUtils;
import photoframe.ThreadUtils;

public final class MainThreadRunner implements Runnable {
    public final int kind;
    public final Object target;
    public final Object extra;

    public MainThreadRunner(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // A kind that does not match the actual target or extra types throws ClassCastException at
        // the casts.
        switch (kind) {
            case 0:
                NE_BlurActivity blurActivity = (NE_BlurActivity) target;
                Handler blurHandler = (Handler) extra;
                // The bitmap is decoded here, and only the result is posted to blurHandler.
                final Bitmap blurBitmap = ImageUtils.loadScaledBitmap(blurActivity, blurActivity.imageUri);
                blurHandler.post(new DispatchRunnable(blurActivity, 0, blurBitmap));
                break;
            case 1:
                // This is the second attempt queued by PhotoGlideListener.onLoadFailed.
                // PhotoGlideCallback only hides progress, so a failure here is not retried again.
                PhotoGlideListener task = (PhotoGlideListener) target;
                NE_Photo photo = (NE_Photo) extra;
                Log.e("AAA", "Load sever 2 : " + photo.getFullFrameUrl());
                BlurPhotoListener holder = task.holder;
                // The application context ties the request to the app's lifetime rather than to
                // the activity's.
                com.bumptech.glide.Glide.with(holder.activity.getApplicationContext())
                        .load(photo.getFullFrameUrl()).listener(new PhotoGlideCallback(task)).into(holder.activity.frameView);
                break;
            case 2:
                NE_GridActivity gridActivity = (NE_GridActivity) target;
                Handler gridHandler = (Handler) extra;
                final Bitmap gridBitmap = ImageUtils.loadScaledBitmap(gridActivity, gridActivity.pickedUri);
                gridHandler.post(new UiTask(gridActivity, 2, gridBitmap));
                break;
            case 3:
                // Saves the edited picture off the UI thread and hands the result back
                PhotoEditActivity editActivity = (PhotoEditActivity) target;
                Handler saveHandler = (Handler) extra;
                // The thread blocks for 350 ms before and again after saving.
                ThreadUtils.sleep(350);

                final Bitmap editedBitmap = editActivity.captureEditorBitmap();

                // The folder is created before either save path runs.
                FileUtils.ensureDirectory(AppConfig.getFolderPath(editActivity.getBaseContext()));

                // uri stays null if the save throws on Q or later, and that null is still posted,
                // so the receiver must handle it.
                Uri uri = null;
                // Q is API 29. From there on the bitmap goes through the gallery save helper by
                // file name, and earlier versions write into the app folder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    try {
                        Log.e("AAA", "1 " + editActivity.fileName);
                        uri = ImageUtils.saveBitmapToGallery(editActivity, editedBitmap, editActivity.fileName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.e("AAA", "2 " + editActivity.fileName);
                    uri = ImageUtils.saveBitmapToFile(editActivity, AppConfig.getFolderPath(editActivity.getBaseContext()), editActivity
                            .fileName, editedBitmap);
                }

                ThreadUtils.sleep(350);

                saveHandler.post(new TypedRunnable(editActivity, 2, uri));
                break;
            // Covers every kind other than 0 to 3.
            default:
                PhotoEditActivity baseActivity = (PhotoEditActivity) target;
                NE_Photo basePhoto = (NE_Photo) extra;
                Log.e("AAA", "Load sever 2 : " + basePhoto.getFullFrameUrl());
                com.bumptech.glide.RequestBuilder<Bitmap> request = com.bumptech.glide.Glide.with(baseActivity.getApplicationContext())
                        .asBitmap().load(basePhoto.getFullFrameUrl()).priority(com.bumptech.glide.Priority.HIGH);
                // Center-cropped at high priority, and BaseImageLoadListener receives the outcome.
                request.centerCrop().listener(new BaseImageLoadListener(baseActivity)).into(baseActivity.baseImage);
        }
    }
}
