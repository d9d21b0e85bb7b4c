/*
 * Static file helpers built around the app's temp folder and the MediaStore. getPathFromUri
 * resolves a picked Uri through the _data column, and getFallbackPath copies the content into the
 * temp folder when no path comes back. getMediaId looks a path up in the image index, and scanFile
 * asks the scanner to update that index after a write or delete. Errors are printed and turned
 * into null or -1, never thrown.
 */
package photoframe;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import config.AppConfig;

/**
 * File helpers: paths from Uris, delete, make folders, media scan, MediaStore ids.
 */
public final class FileUtils {

    /** Deletes the file at path if it exists. */
    public static void deleteFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            // The result of delete is ignored, so a file that cannot be removed stays in place
            // without notice.
            file.delete();
        }
    }

    /** Makes the folder at path and its parents. */
    public static void ensureDirectory(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            // Parent folders are created as well. A failed creation is not reported here and only
            // shows when a file is later written.
            dir.mkdirs();
        }
    }

    /** Makes the app's temp folder. */
    public static void ensureDirectories() {
        ensureDirectory(AppConfig.dir);
    }

    /**
     * The file path behind a file or content Uri, from its _data column; null when the provider
     * gives none.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri carries the path itself. Every other scheme goes to the content resolver.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            // Asks only for the _data column. A provider that lacks it either gives no usable
            // column or throws, and both cases end in null.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // getColumnIndex returns -1 for a column the cursor lacks, and that value must not
                // reach getString.
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the cursor on every path, including the early return inside try.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * For a Uri with no file path: copies its content to a file in the temp folder and returns
     * that path, or null when it cannot be read.
     */
    public static String getFallbackPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        ensureDirectories();
        // The millisecond clock gives each copy a new name, picked_<millis>.jpg, inside the temp
        // folder created just above.
        File out = new File(AppConfig.dir, "picked_" + System.currentTimeMillis() + ".jpg");
        // Both streams close automatically. A null resource is skipped at close.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            // When the resolver gives no stream, the output file already exists empty and the
            // method answers null.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
            // Callers get an absolute path they can decode like any other image file.
            return out.getAbsolutePath();
        } catch (Exception e) {
            // Any read or write error, such as lost access to the Uri, is printed and gives null.
            // The partly written file is not removed.
            e.printStackTrace();
            return null;
        }
    }

    /** Asks the media scanner to (re)index the file at path, so galleries see it or drop it. */
    public static void scanFile(Context context, String path) {
        // Passes no MIME types and no completion callback. The scan runs asynchronously, so the
        // index can lag just after this returns.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /** The MediaStore image _id of the file at path, or -1 when it is not indexed. */
    public static long getMediaId(Context context, String path) {
        Cursor cursor = null;
        try {
            // Matches the absolute form of the path against the _data column of external images
            // and takes the first row's _id.
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?",
                    new String[]{new File(path).getAbsolutePath()}, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // -1 covers a file that is not indexed, a failed query and a null cursor alike.
        return -1;
    }
}
