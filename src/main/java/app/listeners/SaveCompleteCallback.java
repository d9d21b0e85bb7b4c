/*
 * When the popup closes, opens the given uri in the edit activity through
 * CatalogHelper.openResult. Both values are fixed at construction, so each instance is bound to
 * one result.
 */
package app.listeners;

import android.net.Uri;

import app.ads.PopupAdManager;
import com.google.android.gms.internal.ads.CatalogHelper;
import com.next.main.PhotoEditActivity;

public final class SaveCompleteCallback implements PopupAdManager.PopupCloseCallback {
    public final PhotoEditActivity activity;
    public final Uri uri;

    public SaveCompleteCallback(PhotoEditActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public final void onClosed() {
        CatalogHelper.openResult(activity, this.uri);
    }
}
