/*
 * Works on the photo the pager currently shows. It rebuilds the file path from the activity's
 * folder and name list, then either offers the file to the system as set-as data or shows it in a
 * details dialog.
 */
package menu;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.next.main.NE_Gallery2Activity;

import java.io.File;

import app.dialogs.PhotoDetailsDialog;
import app.menu.ActionMenu;

/**
 * The photo viewer's menu: 1 sets the shown photo as wallpaper (system chooser), 2 shows its details.
 */
public final class GalleryMenuListener implements ActionMenu.OnActionItemClickListener {
    public final NE_Gallery2Activity activity;

    public GalleryMenuListener(NE_Gallery2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuAction(int actionId) {
        // The folder and the stored name are joined as they are. The pager index must lie within
        // photoPaths, or get throws.
        File file = new File(activity.photoDirPath + activity.photoPaths.get(activity.pager.getCurrentItem()));
        if (actionId == 1) {
            Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // Shares the file through the app's FileProvider authority (package name plus
            // .provider) and grants read access, because a plain file Uri cannot be passed to
            // other apps on current Android versions.
            intent.setDataAndType(FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file), "image/jpeg");
            intent.putExtra("mimeType", "image/jpeg");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, "Set as:"));
        } else if (actionId == 2) {
            // The details dialog stays inside the app, so a plain file Uri is enough here.
            new PhotoDetailsDialog(activity, Uri.fromFile(file)).show();
        }
    }
}
