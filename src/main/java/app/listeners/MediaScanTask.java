/*
 * Scans the device's external image store ordered by _id and fills the picker activity's folder
 * and photo lists row by row. When the scan ends it posts a UiTask with code 2 to the handler. As
 * a plain Runnable it appends to context.folders and context.photos on whatever thread runs it.
 */
package app.listeners;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Handler;
import android.provider.MediaStore;

import app.tasks.UiTask;
import com.next.bean.Folder;
import com.next.bean.ViewData;
import com.next.main.MultiChoiceActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class MediaScanTask implements Runnable {
    public final String[] projection;
    public final MultiChoiceActivity context;
    public final Handler handler;

    public MediaScanTask(MultiChoiceActivity context, String[] projection, Handler handler) {
        this.context = context;
        this.projection = projection;
        this.handler = handler;
    }

    @Override
    public final void run() {
        ContentResolver contentResolver = this.context.getContentResolver();
        // The projection must include _id, _data, bucket_display_name and bucket_id, because each
        // row reads those four columns by name. The query itself may return null.
        Cursor query = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, this.projection, null, null, "_id");
        // A null cursor or zero rows skips the loop; an empty, non-null cursor is still closed.
        if (query != null && query.getCount() > 0) {
            while (query.moveToNext()) {
                int idColumn = query.getColumnIndex("_id");
                int pathColumn = query.getColumnIndex("_data");
                int bucketNameColumn = query.getColumnIndex("bucket_display_name");
                int bucketIdColumn = query.getColumnIndex("bucket_id");
                String id = query.getString(idColumn);
                String path = query.getString(pathColumn);
                String bucketName = query.getString(bucketNameColumn);
                String bucketId = query.getString(bucketIdColumn);
                ArrayList<Folder> folders = this.context.folders;
                Iterator<Folder> it = folders.iterator();
                Folder album = null;
                // Linear search of the folders by bucket id; the first match wins.
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Folder candidate = it.next();
                    if (candidate.id.equals(bucketId)) {
                        album = candidate;
                        break;
                    }
                }
                // An unseen bucket id adds a new Folder built with 1 and this row's path. A known
                // one gets count incremented and coverPath replaced, so the cover ends as that
                // bucket's row with the highest _id.
                if (album == null) {
                    folders.add(new Folder(1, bucketId, bucketName, path));
                } else {
                    album.coverPath = path;
                    album.count++;
                }
                // Every row also becomes one ViewData in photos, in _id order, whichever folder it
                // went to.
                ViewData viewData = new ViewData(id, path, bucketId);
                this.context.photos.add(viewData);
            }
            query.close();
        } else if (query != null) {
            query.close();
        }
        // This also runs when the query returned null or no rows, so the UI side hears that the
        // scan ended even with nothing found.
        this.handler.post(new UiTask(2, this.context));
    }
}
