/*
 * Starts the external editor through its custom action with the photo path, and opens the store
 * page when no activity handles that action.
 */
package photoframe;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import app.promo.AppLauncher;

/**
 * Hands a photo to the external HD photo editor, whose action takes the file path under "patch".
 * Without that editor the store page for it opens instead.
 */
public final class EditorLauncher {
    public static final String EDITOR_PACKAGE = "com.atsdev.hdphotoeditor";

    public static void launch(Activity activity, String path) {
        try {
            Intent editorIntent = new Intent("go.com.atsdev.hdphotoeditor");
            // The editor's action reads the path under this exact extra key.
            editorIntent.putExtra("patch", path);
            activity.startActivity(editorIntent);
        } catch (ActivityNotFoundException e) {
            // startActivity throws ActivityNotFoundException when no app matches the action, which
            // is the not-installed case.
            AppLauncher.openStoreLink(activity, EDITOR_PACKAGE);
        }
    }
}
