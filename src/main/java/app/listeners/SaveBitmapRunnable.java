/*
 * Background job that builds and saves the framed photo. After a short pause it captures the
 * editor bitmap and draws the frame bitmap onto a new ARGB canvas of the frame's size. It then
 * draws the capture, stretched to that same size, on top and saves the result. Finally it posts a
 * DispatchRunnable in mode 3 with the resulting Uri through the given handler.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import com.next.main.PhotoEditActivity;
import photoframe.FileUtils;
import photoframe.ImageUtils;
import photoframe.ThreadUtils;
import config.AppConfig;

public final class SaveBitmapRunnable implements Runnable{
    public final PhotoEditActivity.FrameBitmapTarget owner;
    public final Bitmap bitmap;
    public final Handler handler;
    @Override
    public final void run() {
        ThreadUtils.sleep(350);
        PhotoEditActivity activity = owner.activity;
        Bitmap editedBitmap = activity.captureEditorBitmap();
        Bitmap frame = this.bitmap;
        Bitmap combined = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(combined);
        canvas.drawBitmap(frame,new Matrix(),null);

        // With filter false, the capture is stretched to exactly the frame's size. A 720x720
        // capture over a 1080x1350 frame becomes 1080x1350, so its aspect ratio is not kept.
        Bitmap photoBitmap = Bitmap.createScaledBitmap(editedBitmap, frame.getWidth(), frame.getHeight(),false);
        canvas.drawBitmap(photoBitmap, new Matrix(), null);
        String saveFolder = AppConfig.getFolderPath(activity.getBaseContext());
        FileUtils.ensureDirectory(saveFolder);

        // uri stays null when the gallery save throws, and the dispatch still runs with that null.
        Uri uri = null;
        // From Android 10 (Q) the image is saved through saveBitmapToGallery; older versions write
        // a file into the app folder, which is created first in both cases.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                uri = ImageUtils.saveBitmapToGallery(activity,combined,activity.fileName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else
            uri = ImageUtils.saveBitmapToFile(activity,saveFolder, activity.fileName, combined);

        ThreadUtils.sleep(100);
        DispatchRunnable r = new DispatchRunnable(owner,3,uri);
        // Posting through handler makes DispatchRunnable run on the handler's thread instead of
        // this one.
        handler.post(r);
    }

    public SaveBitmapRunnable(PhotoEditActivity.FrameBitmapTarget owner, Bitmap bitmap, Handler handler) {
        this.owner = owner;
        this.bitmap = bitmap;
        this.handler = handler;
    }}
