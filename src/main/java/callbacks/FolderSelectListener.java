/*
 * Stores the gallery activity for FolderNameDialog; no interface method is implemented here.
 */
package callbacks;

import app.dialogs.FolderNameDialog;
import com.next.main.NE_GalleryActivity;

/**
 * Host handed to FolderNameDialog by the gallery: holds the gallery activity that the saved folder
 * name reloads.
 */
public final class FolderSelectListener implements FolderNameDialog.GalleryHost {
    public final NE_GalleryActivity target;

    public FolderSelectListener(NE_GalleryActivity target) {
        this.target = target;
    }
}
