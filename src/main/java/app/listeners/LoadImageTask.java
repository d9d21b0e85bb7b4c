package app.listeners;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.next.bean.NE_Photo;
import com.next.main.PhotoEditActivity;
import com.next.main.PhotoEditActivity.LoadListener;
import com.next.main.PhotoEditLoadCallback;
import views.ZoomImageView;
import photoframe.ImageUtils;

/**
 * Dual-mode task for PhotoEditActivity.
 * Mode 0 decodes a bitmap from a Uri and hands it to the Handler;
 * any other mode loads a photo's image with Glide into a ZoomImageView.
 */

public final class LoadImageTask implements Runnable {

    private final int taskMode; // 0 = bitmap load, otherwise Glide load
    private final Object taskHost;
    private final Object taskUri;
    private final Object taskHandler;
    
    /**
     * Argument types depend on mode: 0 takes (PhotoEditActivity, Uri, Handler), any other takes
     * (LoadListener, NE_Photo, ZoomImageView). A mismatch fails the casts in run().
     */
    public LoadImageTask(Object host, Object param2, Object param3, int mode) {
        this.taskMode = mode;
        this.taskHost = host;
        this.taskUri = param2;
        this.taskHandler = param3;
    }
    
    @Override
    public void run() {
        int mode = taskMode;
        Object param3 = taskHandler;
        Object param2 = taskUri;
        Object host = taskHost;
        switch (mode) {
            case 0: {
                PhotoEditActivity editActivity = (PhotoEditActivity) host;
                Uri uri = (Uri) param2;
                Handler handler = (Handler) param3;

                // Decoding runs on the thread executing this task. The result is posted through
                // the handler, so it reaches the activity on that handler's thread.
                Bitmap loadedBitmap = ImageUtils.loadScaledBitmap(editActivity, uri);
                handler.post(new DispatchRunnable(editActivity, 2, loadedBitmap));
                return;
            }
            default: {
                LoadListener loadListener = (LoadListener) host;
                NE_Photo photo = (NE_Photo) param2;
                ZoomImageView zoom = (ZoomImageView) param3;

                Log.e("AAA", "Load sever 2 : " + photo.getFullFrameUrl());
                PhotoEditActivity parentActivity = loadListener.activity;
                // Glide sizes the image to photoSize by photoSize and reports the outcome for this
                // view to PhotoEditLoadCallback.
                Glide.with(parentActivity.getApplicationContext()).load(photo.getFullFrameUrl()).priority(Priority.HIGH).override(parentActivity.photoSize, parentActivity.photoSize).listener(new PhotoEditLoadCallback(loadListener.activity, zoom)).into(zoom);
                return;
            }
        }
    }
}
