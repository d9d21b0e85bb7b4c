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

/**
 * Background capture of the main panel into a bitmap. The bitmap is saved and the Uri is handed to
 * SaveImageTask through the handler.
 */
public final class ScreenshotRunnable implements Runnable {
    public final NE_BlurActivity activity;
    public final Handler handler;
    @Override
    public final void run() {
        int rw = NE_BlurActivity.ZERO_VALUE;
        NE_BlurActivity a = activity;
        Bitmap bitmap = null;
        ThreadUtils.sleep(350);
        try {
            int mw, mh;
            a.mainPanel.setDrawingCacheEnabled(true);
            a.mainPanel.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            a.runOnUiThread(new androidx.appcompat.widget.StripScrollOrHideTask(3, a));
            if (a.mainPanel == null)
                a.mainPanel = (FrameLayout) a.findViewById(R.id.mainpanel);
            mw = a.mainPanel.getMeasuredWidth();
            mh = a.mainPanel.getMeasuredHeight();
            try {
                Thread.sleep(400L);
            } catch (final InterruptedException e) {
                e.printStackTrace();
            }
            // A measured size of zero makes createBitmap throw. That is caught below, leaving
            // bitmap null, and the save still runs.
            bitmap = Bitmap.createBitmap(mw, mh, Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bitmap);
            a.mainPanel.layout(0, 0, mw, mh);
            a.mainPanel.draw(canvas);
            a.mainPanel.setDrawingCacheEnabled(false);
            a.runOnUiThread(new androidx.activity.BlurRelayoutTask(1, a));

        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
        }

        // The folder is created even when the MediaStore path is taken.
        String saveFolder = AppConfig.getFolderPath(a.getBaseContext());
        FileUtils.ensureDirectory(saveFolder);
        Uri uri = null;
        // On API 29 and later the image is saved through MediaStore, and a failure leaves uri
        // null.
        if(Build.VERSION.SDK_INT >= 29) {
            try {
                uri = ImageUtils.saveBitmapToGallery(a,bitmap, a.savedFileName);
            } catch (Exception e1) {
                e1.printStackTrace();
            }

        }else uri = ImageUtils.saveBitmapToFile(a,saveFolder, a.savedFileName, bitmap);

        ThreadUtils.sleep(350);
        // uri may be null when capture or saving failed.
        SaveImageTask task = new SaveImageTask(a,uri);
        handler.post(task);
    }

    public ScreenshotRunnable(NE_BlurActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }
}
