package app.listeners;

import android.app.Activity;
import android.graphics.Bitmap;

import app.dialogs.BorderDialog;
import com.next.main.NE_MainActivity;
import com.next.main.PhotoEditActivity;

/**
 * Callback for PhotoEditActivity: adds a delivered bitmap as a sticker
 * and relays an action request to the hosting {@link NE_MainActivity}.
 */

public final class BitmapCallback implements BorderDialog.BitmapCallback {

    private final Activity hostActivity;
    
    /**
     * Built with a PhotoEditActivity, but onActionRequested casts the host to NE_MainActivity,
     * which must hold or a ClassCastException is thrown.
     */
    public BitmapCallback(PhotoEditActivity act) {
        super();
        hostActivity = act;
    }
    
    @Override
    public void accept(Bitmap bitmap) {
        ((PhotoEditActivity) hostActivity).addBitmapSticker(bitmap);
    }
    
    public void onActionRequested() {
        ((NE_MainActivity) hostActivity).pickPhoto();
    }
}
