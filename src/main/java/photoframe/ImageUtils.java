/*
 * Static helpers for an image-editing screen. They size stacked layout layers to the main
 * ScaleImageView and write bitmaps as JPEG either to MediaStore or to the app's folder. They also
 * decode a Uri at a reduced sample size with a 90 degree turn, flip or rotate bitmaps, and build
 * time-based file names. The only state they share is the app folder given by AppConfig.
 */
package photoframe;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.next.bean.ScaledView;
import com.next.view.ScaleImageView;

import config.AppConfig;
import views.ZoomImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;

public final class ImageUtils {

    /**
     * Sizes the before and overlay layouts to afterImage's declared layout size, and the other
     * layers to its measured size. Does nothing when afterImage is null.
     */
    public static void layoutViews(FrameLayout beforeImageLayout,
                                   FrameLayout overlayImageLayout,
                                   ScaleImageView afterImage,
                                   ArrayList<ScaledView> scaledViews,
                                   ImageView topRightImageView,
                                   ImageView logoImageView) {
        if (afterImage != null) {
            // The width and height here are the declared layout values, which may be match or wrap
            // constants rather than pixels.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    afterImage.getLayoutParams().width,
                    afterImage.getLayoutParams().height);
            // beforeImageLayout must sit in a RelativeLayout, because it receives RelativeLayout
            // params centered in that parent.
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(
                    afterImage.getLayoutParams().width,
                    afterImage.getLayoutParams().height);

            if (beforeImageLayout != null) {
                beforeImageLayout.setLayoutParams(params);
            }

            if (overlayImageLayout != null) {
                overlayImageLayout.setLayoutParams(frameLayoutParams);
            }

            // getWidth and getHeight are 0 until afterImage has been laid out, so calling this
            // earlier collapses these layers.
            FrameLayout.LayoutParams layerParams = new FrameLayout.LayoutParams(afterImage.getWidth(), afterImage.getHeight());

            // Each layer other than afterImage gets its measured pixel size, so afterImage keeps
            // its own params.
            if (scaledViews != null && scaledViews.size() > 0) {
                for (ScaledView entry : scaledViews) {
                    if (!entry.view.equals(afterImage)) {
                        entry.view.setLayoutParams(layerParams);
                    }
                }
            }

            if (topRightImageView != null) {
                topRightImageView.setLayoutParams(layerParams);
            }

            if (logoImageView != null) {
                logoImageView.setLayoutParams(layerParams);
            }
        }
    }

    /**
     * Removes the first entry whose view equals the given view. If none matches, found stays null
     * and the list is left as it is.
     */
    public static void removeEntryForView(ZoomImageView view, ArrayList<ScaledView> itemsList) {
        ScaledView found = null;
        for (ScaledView entry : itemsList) {
            if (entry.view.equals(view)) {
                found = entry;
                break;
            }
        }
        itemsList.remove(found);
    }

    /**
     * Writes the bitmap as JPEG at quality 95. If fileName already exists in the app folder, it is
     * overwritten through a file Uri. Otherwise a new MediaStore row is created under
     * Pictures/<folder>. Returns the Uri written.
     */
    public static Uri saveBitmapToGallery(Activity activity, Bitmap bitmap, String fileName) throws IOException {
        // These values are used only when a new MediaStore row is inserted. An existing file keeps
        // its own name and place.
        ContentValues contentValues = new ContentValues();
        contentValues.put("_display_name", fileName);
        contentValues.put("mime_type", "image/jpeg");
        contentValues.put("relative_path", Environment.DIRECTORY_PICTURES + "/" + AppConfig.getFolderName(activity));
        ContentResolver contentResolver = activity.getContentResolver();
        Uri uri = null;
        String path;
        MediaScannerConnection.MediaScannerConnectionClient mediaScannerConnectionClient;

        try {
            Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // The folder path and file name are joined with no separator added here.
            boolean isExist = new File(AppConfig.getFolderPath(activity) + fileName).exists();
            if (isExist) {
                uri = Uri.fromFile(new File(AppConfig.getFolderPath(activity) + fileName));
            } else
                uri = contentResolver.insert(collection, contentValues);

            if (uri == null) {
                throw new IOException("Failed to create new MediaStore record.");
            }
            OutputStream openOutputStream = contentResolver.openOutputStream(uri);
            try {
                if (openOutputStream == null) {
                    throw new IOException("Failed to open output stream.");
                }
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, openOutputStream)) {
                    throw new IOException("Failed to save bitmap.");
                }
            } catch (Throwable error) {
                if (openOutputStream != null) {
                    try {
                        openOutputStream.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                }
                throw error;
            }
            openOutputStream.close();
            // A freshly inserted MediaStore row needs no scan, so its Uri is returned at once.
            if (!isExist) {
                return uri;
            }
            // An existing file was overwritten, so it has to be rescanned
            path = uri.getPath();
            mediaScannerConnectionClient = new MediaScannerConnection.MediaScannerConnectionClient() {
                @Override
                public final void onMediaScannerConnected() {
                }

                @Override
                public final void onScanCompleted(String scannedPath, Uri scannedUri) {
                }
            };
        } catch (IOException e) {
            // Any IOException, including a failed compress, deletes through the content resolver
            // the Uri that was being written, then rethrows.
            if (uri != null) {
                contentResolver.delete(uri, null, null);
            }
            throw e;
        }
        try {
            // Scan failures are swallowed. The file has already been written, so the Uri is
            // returned anyway.
            MediaScannerConnection.scanFile(activity, new String[]{path}, null, mediaScannerConnectionClient);
        } catch (Exception e) {
        }
        return uri;
    }

    /**
     * Writes the bitmap as JPEG at quality 100 to the app folder under the name fileName. folderPath only
     * forms the path passed to FileUtils.scanFile. Returns null for a null bitmap or when
     * writing throws.
     */
    public static Uri saveBitmapToFile(final Activity activity, String folderPath, String fileName, final Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Makes sure DCIM/Camera exists. The bitmap itself is written to the app folder below, not
        // to that directory.
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        if (externalStorageDirectory != null) {
            File photoDirectory = new File(externalStorageDirectory, "DCIM");
            File cameraImagePath = new File(photoDirectory, "Camera");
            if (!cameraImagePath.exists()) {
                cameraImagePath.mkdir();
            }
        }
        File file = new File(AppConfig.getFolderPath(activity) + "/" + fileName);
        Log.e("AAA", file.getPath());
        try {
            // A failure to create the file is only printed. Opening the stream below either
            // creates the file or throws.
            if (!file.exists())
                file.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            OutputStream os;
            // java.nio.file.Files exists only from API 26, so older devices fall back to
            // FileOutputStream.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                os = Files.newOutputStream((file.toPath()));
            } else {
                os = new FileOutputStream(file);
            }
            // Closed even when the write fails, for example on a full storage.
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                os.flush();
            } finally {
                os.close();
            }
            // On success the file is handed to the media scanner and a file Uri is returned. Any
            // exception returns null.
            FileUtils.scanFile(activity, folderPath + fileName);
            return Uri.fromFile(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Bitmap flip(Bitmap bitmap, int type) {
        Matrix m = new Matrix();
        // Type 1 mirrors top to bottom and type 2 mirrors left to right. Any other type returns
        // null, and no bitmap is created.
        if (type == 1) {
            m.preScale(1, -1);
        } else {
            if (type != 2) {
                return null;
            }
            m.preScale(-1, 1);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    public static Bitmap loadScaledBitmap(Activity activity, Uri saveUri) {
        try {
            int reqHeight, size;
            ContentResolver cr = activity.getContentResolver();
            BitmapFactory.Options bfOpt = new BitmapFactory.Options();
            // The first pass reads only the image dimensions. The stream is then reopened for the
            // real decode, because the first one has been consumed.
            bfOpt.inJustDecodeBounds = true;

            try (InputStream boundsStream = cr.openInputStream(saveUri)) {
                BitmapFactory.decodeStream(boundsStream, null, bfOpt);
            }
            reqHeight = bfOpt.outHeight;
            int reqWidth = bfOpt.outWidth;

            bfOpt.inJustDecodeBounds = false;

            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int windowWidth = displayMetrics.widthPixels;
            // The smaller image side is compared with half the screen width.
            int windowWidthLimit = windowWidth / 2;

            if (reqWidth > reqHeight) {
                size = reqHeight;
            } else {
                size = reqWidth;
            }

            if (size > windowWidthLimit) {
                Bitmap sbitmap;
                // Example: a 1080-pixel-wide screen gives a limit of 540. A 4000 by 3000 image has
                // size 3000, so 3000/540 - 0.3 = 5.26, which rounds to 5.
                int simpleRatio = Math.round(size * 1.0f / windowWidthLimit - 0.3f);

                // BitmapFactory rounds sample sizes down to powers of two, so 3 is replaced by 2
                // or 4. Example: size 1900 gives round(3.52 - 0.3) = 3, and 950 is less than 1080,
                // so the ratio becomes 2.
                if (simpleRatio == 3) {
                    if (size / 2 >= windowWidthLimit * 2) {
                        simpleRatio = 4;
                    } else {
                        simpleRatio = 2;
                    }
                }
                bfOpt.inSampleSize = simpleRatio;

                try (InputStream in = cr.openInputStream(saveUri)) {
                    sbitmap = BitmapFactory.decodeStream(in, null, bfOpt);
                }
                // Both branches turn the decoded bitmap by 90 degrees. If the decode fails, the
                // resulting error is caught below and null is returned.
                return rotate90(sbitmap);
            } else {
                Bitmap bitmap;
                try (InputStream in = cr.openInputStream(saveUri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                return rotate90(bitmap);
            }

        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a name from the current time. Calendar.MONTH is zero-based and no field is padded, so
     * 5 March at 14:07:09 gives "photo 5-2 14-7-9.jpg"; the dash keeps 1 December and 11 February
     * apart. No year is included, and calls within the same second return the same name.
     */
    public static String createPhotoFileName() {
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        final int hour = calendar.get(Calendar.HOUR_OF_DAY);
        final int minute = calendar.get(Calendar.MINUTE);
        final int second = calendar.get(Calendar.SECOND);
        return "photo " + day + "-" + month + " " + hour + "-" + minute + "-" + second + ".jpg";
    }

    public static Bitmap rotate90(Bitmap bitmap) {
        Matrix m = new Matrix();
        // Positive angles turn clockwise in Android's screen coordinates, and the result has width
        // and height swapped.
        m.postRotate(90);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    public static void setVisibilityIfChanged(View v, int visibility) {
        // A null view is skipped, and the visibility is set only when it differs from the current
        // one.
        if (v != null && v.getVisibility() != visibility) {
            v.setVisibility(visibility);
        }
    }
}
