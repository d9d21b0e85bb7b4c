// Stands in for the device's media store: the "media" content provider behind android.provider.MediaStore.Images.
package com.next.stubmedia;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The images of the device's external storage (its Pictures and DCIM folders; the app's save
 * folder lies under Pictures), indexed from the files on disk at every call. Ids are stable per
 * file: a file gets the next id when first seen and keeps it while it exists (a path-to-id list
 * kept in this provider's own folder, ids never reused). Only what the app asks for: query of the
 * images collection or one image (columns _id, _data, bucket_id, bucket_display_name; no selection
 * or "_data=?"; order by nothing or "_id"), the thumbnails table (empty: no thumbnail was made, so
 * a loader falls back to the image itself), insert (display name, mime type, relative path),
 * openFile, delete of one image, and the call behind MediaStore.createDeleteRequest, whose
 * PendingIntent opens DeleteRequestActivity. Asked anything else, it throws.
 */
public class MediaProvider extends ContentProvider {
    static final String[] FOLDERS = {Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM};
    static final List<String> COLUMNS = Arrays.asList(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
    static final List<String> IMAGE_TYPES = Arrays.asList("jpg", "jpeg", "png", "webp", "gif", "bmp");

    private final Map<String, Long> ids = new LinkedHashMap<>();
    private long nextId = 1;
    private int requests;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (uri.getPathSegments().size() == 3 && "thumbnails".equals(uri.getPathSegments().get(2))) {
            return new MatrixCursor(projection == null ? new String[]{MediaStore.Images.Thumbnails.DATA} : projection);
        }
        long id = imageId(uri);
        String path = null;
        if (selection != null) {
            // Only "_data=?" with exactly one argument passes, with spaces ignored, so "_data = ?"
            // is also accepted; the system media store takes any SQL selection.
            if (!selection.replace(" ", "").equals(MediaStore.Images.Media.DATA + "=?") || selectionArgs == null || selectionArgs.length != 1) {
                throw new IllegalArgumentException("Unsupported selection: " + selection);
            }
            path = selectionArgs[0];
        }
        if (sortOrder != null && !sortOrder.trim().equals(MediaStore.Images.Media._ID)) {
            throw new IllegalArgumentException("Unsupported sort order: " + sortOrder);
        }
        String[] columns = projection == null ? COLUMNS.toArray(new String[0]) : projection;
        for (String column : columns) {
            if (!COLUMNS.contains(column)) throw new IllegalArgumentException("No such column: " + column);
        }
        MatrixCursor cursor = new MatrixCursor(columns);
        // Every query rescans the folders on disk, so files written or removed outside the app
        // show up at once, with no media scan as a device would need.
        for (Map.Entry<String, Long> image : scan().entrySet()) {
            if (id != -1 && image.getValue() != id || path != null && !image.getKey().equals(path)) continue;
            File file = new File(image.getKey());
            MatrixCursor.RowBuilder row = cursor.newRow();
            row.add(MediaStore.Images.Media._ID, image.getValue());
            row.add(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            row.add(MediaStore.Images.Media.BUCKET_ID, file.getParent().toLowerCase(Locale.ROOT).hashCode());
            row.add(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, file.getParentFile().getName());
        }
        return cursor;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        // The empty file is created at once and all other values are ignored. A name already on
        // disk reuses that file, where the system store would choose a new name.
        if (imageId(uri) != -1) throw new IllegalArgumentException("Insert into an item: " + uri);
        String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        String mime = values.getAsString(MediaStore.MediaColumns.MIME_TYPE);
        String folder = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        if (name == null || mime != null && !mime.startsWith("image/")) {
            throw new IllegalArgumentException("Not an image: " + values);
        }
        String[] parts = (folder == null ? Environment.DIRECTORY_PICTURES : folder).split("/", 2);
        File dir = new File(Environment.getExternalStoragePublicDirectory(parts[0]), parts.length > 1 ? parts[1] : "");
        File file = new File(dir, name);
        try {
            dir.mkdirs();
            file.createNewFile();
        } catch (IOException e) {
            return null;
        }
        Long id = scan().get(file.getAbsolutePath());
        return id == null ? null : ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = fileOf(imageId(uri));
        if (file == null) throw new FileNotFoundException("No image " + uri);
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        long id = imageId(uri);
        // Only a single image Uri with no selection is accepted; the system store also deletes by
        // collection and selection.
        if (id == -1 || selection != null) throw new IllegalArgumentException("Only one image is deleted at a time: " + uri);
        File file = fileOf(id);
        if (file == null || !file.delete()) return 0;
        scan();
        return 1;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("update is not used by the app");
    }

    @Override
    public synchronized String getType(Uri uri) {
        File file = fileOf(imageId(uri));
        // The type is guessed from the file name rather than read from a stored column as the
        // system store does, so a name missing from the JDK's table gives null.
        return file == null ? null : URLConnection.guessContentTypeFromName(file.getName());
    }

    /**
     * MediaStore.createDeleteRequest calls "create_delete_request" with the images as "clip_data" and
     * takes the PendingIntent under "result". The intent opens DeleteRequestActivity, which stands in
     * for the system's delete confirmation.
     */
    @Override
    public synchronized Bundle call(String method, String arg, Bundle extras) {
        if (!"create_delete_request".equals(method)) throw new UnsupportedOperationException("Unsupported call: " + method);
        ClipData clip = extras.getParcelable("clip_data");
        ArrayList<Uri> uris = new ArrayList<>();
        for (int i = 0; i < clip.getItemCount(); i++) {
            uris.add(clip.getItemAt(i).getUri());
        }
        Context context = getContext();
        Intent intent = new Intent(context, DeleteRequestActivity.class)
                .putParcelableArrayListExtra(DeleteRequestActivity.EXTRA_URIS, uris);
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(context, ++requests, intent, PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    /** The id at the end of an images Uri; -1 for the collection itself, -2 for an id that is no number. */
    private static long imageId(Uri uri) {
        List<String> segments = uri.getPathSegments();
        // Any volume whose name starts with "external", such as external_primary, is accepted, but
        // not "internal", which the system store also serves.
        if (segments.size() < 3 || !"images".equals(segments.get(1)) || !"media".equals(segments.get(2))
                || !segments.get(0).startsWith("external") || segments.size() > 4) {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        if (segments.size() == 3) return -1;
        try {
            long id = Long.parseLong(segments.get(3));
            return id < 0 ? -2 : id;
        } catch (NumberFormatException e) {
            return -2;
        }
    }

    private File fileOf(long id) {
        for (Map.Entry<String, Long> image : scan().entrySet()) {
            if (image.getValue() == id) return new File(image.getKey());
        }
        return null;
    }

    /**
     * The image files now on disk, path to id in id order. New files get the next ids, oldest
     * first; files gone lose theirs. The list is kept in this provider's own folder.
     */
    private Map<String, Long> scan() {
        File store = new File(getContext().getDir("stubmedia", Context.MODE_PRIVATE), "ids.txt");
        if (ids.isEmpty() && store.exists()) {
            try {
                List<String> lines = Files.readAllLines(store.toPath(), StandardCharsets.UTF_8);
                nextId = Long.parseLong(lines.get(0));
                for (String line : lines.subList(1, lines.size())) {
                    int tab = line.indexOf('\t');
                    ids.put(line.substring(tab + 1), Long.parseLong(line.substring(0, tab)));
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        List<File> found = new ArrayList<>();
        Set<File> folders = new LinkedHashSet<>();
        for (String folder : FOLDERS) {
            // The same folder on a device; two folders on the Robolectric host.
            folders.add(Environment.getExternalStoragePublicDirectory(folder));
            folders.add(new File(Environment.getExternalStorageDirectory(), folder));
        }
        for (File folder : folders) collect(folder, found);
        found.sort((a, b) -> a.lastModified() != b.lastModified() ? Long.compare(a.lastModified(), b.lastModified())
                : a.getAbsolutePath().compareTo(b.getAbsolutePath()));
        List<String> paths = new ArrayList<>();
        for (File file : found) paths.add(file.getAbsolutePath());
        boolean changed = ids.keySet().retainAll(paths);
        for (String path : paths) {
            if (!ids.containsKey(path)) {
                ids.put(path, nextId++);
                changed = true;
            }
        }
        if (changed) {
            StringBuilder text = new StringBuilder().append(nextId).append('\n');
            for (Map.Entry<String, Long> image : ids.entrySet()) {
                text.append(image.getValue()).append('\t').append(image.getKey()).append('\n');
            }
            try {
                Files.write(store.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return ids;
    }

    private static void collect(File dir, List<File> found) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            String name = file.getName();
            if (file.isDirectory()) {
                collect(file, found);
            } else if (IMAGE_TYPES.contains(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT))) {
                found.add(file);
            }
        }
    }
}
