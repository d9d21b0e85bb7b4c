package app.dialogs;

import com.next.main.NE_GalleryActivity;
import com.next.main.NE_GridFrameActivity;
import com.next.main.NE_MainActivity;
import com.next.main.PermissionUtils;
import com.next.view.CPColorView;

import app.promo.AdManager;
import tasks.TaskHelper;

/**
 * Each callback casts `target` to a different type: onClosed needs NE_MainActivity, onDone
 * NE_GalleryActivity, onComplete NE_GridFrameActivity.
 */
public final class ColorPickerCallbacks implements CPColorView.OnColorChangedListener, PermissionUtils.Callback, TaskHelper.Listener, AdManager.Listener {

    public final Object target;

    public ColorPickerCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public final void onComplete() {
        NE_GridFrameActivity frameActivity = (NE_GridFrameActivity) target;
    }

    @Override
    public final void onClosed() {
        NE_MainActivity mainActivity = (NE_MainActivity) target;
        mainActivity.showRandomAd();
    }

    @Override
    public final void onDone() {
        NE_GalleryActivity galleryActivity = (NE_GalleryActivity) target;
        galleryActivity.loadImages();
    }
}
