/*
 * Popup-close callback for the grid screen that, once the popup closes, passes its payload with
 * the activity to CatalogHelper.openResult, so payload must be a Uri. It also carries the
 * StickerDialog.StickerTag type.
 */
package app.listeners;

import android.net.Uri;

import com.google.android.gms.internal.ads.CatalogHelper;
import com.next.main.NE_GridActivity;

import app.ads.PopupAdManager;
import app.dialogs.StickerDialog;

public final class GridSaveCallback implements StickerDialog.StickerTag, PopupAdManager.PopupCloseCallback {
    public final NE_GridActivity activity;
    public final Object payload;

    public GridSaveCallback(NE_GridActivity activity, Object payload) {
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public final void onClosed() {
        CatalogHelper.openResult(activity, (Uri) payload);
    }
}
