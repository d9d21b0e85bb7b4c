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

/**
 * kind decides what target and extra are and what runs, so a mismatch throws ClassCastException.
 * Cases 0, 2 and 3 block on bitmap work and report back through the Handler passed as extra.
 */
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
        switch (kind) {
            case 0:
                NE_BlurActivity activity0 = (NE_BlurActivity) target;
                Handler handler0 = (Handler) extra;
                int kind0 = NE_BlurActivity.ZERO_VALUE;
                // The bitmap is decoded here, and only the result is posted to handler0.
                final Bitmap bitmap0 = ImageUtils.loadScaledBitmap(activity0, activity0.imageUri);
                handler0.post(new DispatchRunnable(activity0, 0, bitmap0));
                break;
            case 1:
                // This case is the retry posted by PhotoGlideListener.onLoadFailed.
                // PhotoGlideCallback ends the chain, so a second failure does not loop.
                PhotoGlideListener task = (PhotoGlideListener) target;
                NE_Photo photo = (NE_Photo) extra;
                Log.e("AAA", "Load sever 2 : " + photo.getFullFrameUrl());
                BlurPhotoListener holder = task.holder;
                com.bumptech.glide.Glide.with(holder.activity.getApplicationContext())
                        .load(photo.getFullFrameUrl()).listener(new PhotoGlideCallback(task)).into(holder.activity.frameView);
                break;
            case 2:
                NE_GridActivity activity1 = (NE_GridActivity) target;
                Handler handler1 = (Handler) extra;
                int kind1 = NE_GridActivity.DEFAULT_VALUE;
                final Bitmap bitmap1 = ImageUtils.loadScaledBitmap(activity1, activity1.pickedUri);
                handler1.post(new UiTask(activity1, 2, bitmap1));
                break;
            case 3:
                // Saves the edited picture off the UI thread and hands the result back
                PhotoEditActivity activity2 = (PhotoEditActivity) target;
                Handler handler2 = (Handler) extra;
                int kind2 = PhotoEditActivity.INITIAL_MODE;
                // Together with the pause after saving, this adds 700 ms to every save.
                ThreadUtils.sleep(350);

                final Bitmap bitmap2 = activity2.captureEditorBitmap();

                FileUtils.ensureDirectory(AppConfig.getFolderPath(activity2.getBaseContext()));

                Uri uri = null;
                // API 29 and up saves through MediaStore, and an exception there leaves uri null.
                // Older versions write a file into the output directory.
                if (Build.VERSION.SDK_INT >= 29) {
                    try {
                        Log.e("AAA", "1 " + activity2.fileName);
                        uri = ImageUtils.saveBitmapToGallery(activity2, bitmap2, activity2.fileName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.e("AAA", "2 " + activity2.fileName);
                    uri = ImageUtils.saveBitmapToFile(activity2, AppConfig.getFolderPath(activity2.getBaseContext()), activity2
                            .fileName, bitmap2);
                }

                ThreadUtils.sleep(350);

                // uri can be null after a failed save, and it is posted anyway.
                handler2.post(new TypedRunnable(activity2, 2, uri));
                break;
            // Kind 4 and any unknown kind land here, with target as PhotoEditActivity and extra as
            // NE_Photo. The load is requested at HIGH priority.
            default:
                PhotoEditActivity activity3 = (PhotoEditActivity) target;
                NE_Photo photo3 = (NE_Photo) extra;
                int kind3 = PhotoEditActivity.INITIAL_MODE;
                Log.e("AAA", "Load sever 2 : " + photo3.getFullFrameUrl());
                com.bumptech.glide.RequestBuilder<Bitmap> request = com.bumptech.glide.Glide.with(activity3.getApplicationContext())
                        .asBitmap().load(photo3.getFullFrameUrl()).priority(com.bumptech.glide.Priority.HIGH);
                request.centerCrop().listener(new BaseImageLoadListener(activity3)).into(activity3.baseImage);
        }
    }
}
