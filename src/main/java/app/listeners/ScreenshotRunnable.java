/*
 * Background job that saves the blur screen as an image. It renders the main panel into a bitmap
 * of its measured size and saves it under savedFileName. A StripScrollOrHideTask (3) is sent to
 * the UI thread before drawing and a BlurRelayoutTask (1) after. The result Uri then goes to a
 * SaveImageTask posted on the handler. Pauses of 350, 400 and 350 ms separate the steps.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import config.AppConfig;
import com.next.babyphotoframes.R;
import com.next.main.NE_BlurActivity;
import photoframe.FileUtils;
import photoframe.ImageUtils;
import photoframe.ThreadUtils;

public final class ScreenshotRunnable implements Runnable {
    public final NE_BlurActivity activity;
    public final Handler handler;
    @Override
    public final void run() {
        Bitmap bitmap = null;
        ThreadUtils.sleep(350);
        try {
            int width, height;
            activity.mainPanel.setDrawingCacheEnabled(true);
            activity.mainPanel.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            // runOnUiThread called from this thread only queues the task, so it may run at any
            // point during the pause below.
            activity.runOnUiThread(new androidx.appcompat.widget.StripScrollOrHideTask(3, activity));
            if (activity.mainPanel == null)
                activity.mainPanel = (FrameLayout) activity.findViewById(R.id.mainpanel);
            width = activity.mainPanel.getMeasuredWidth();
            height = activity.mainPanel.getMeasuredHeight();
            try {
                // The pause gives the queued UI task time to run before the panel is drawn.
                Thread.sleep(400L);
            } catch (final InterruptedException e) {
                e.printStackTrace();
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bitmap);
            // Laying the panel out at 0,0 with the measured size makes draw fill exactly the
            // bitmap's area.
            activity.mainPanel.layout(0, 0, width, height);
            activity.mainPanel.draw(canvas);
            activity.mainPanel.setDrawingCacheEnabled(false);
            activity.runOnUiThread(new androidx.activity.BlurRelayoutTask(1, activity));

        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
        }

        String saveFolder = AppConfig.getFolderPath(activity.getBaseContext());
        FileUtils.ensureDirectory(saveFolder);
        // uri stays null when the gallery save throws.
        Uri uri = null;
        // Android 10 (Q) and newer save through the gallery; older versions write a file in the
        // app folder.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                uri = ImageUtils.saveBitmapToGallery(activity,bitmap, activity.savedFileName);
            } catch (Exception e1) {
                e1.printStackTrace();
            }

        }else uri = ImageUtils.saveBitmapToFile(activity,saveFolder, activity.savedFileName, bitmap);

        ThreadUtils.sleep(350);
        SaveImageTask task = new SaveImageTask(activity,uri);
        // SaveImageTask runs on the handler's thread with the Uri, which may be null.
        handler.post(task);
    }

    public ScreenshotRunnable(NE_BlurActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }
}
