/*
 * When the popup closes, finishes the activity reached through ErrorCallback and CropErrorHandler,
 * then opens the uri with that same activity. finish only requests closing, so the activity can
 * still be used for openResult on the next line.
 */
package app.listeners;

import android.net.Uri;

import app.ads.PopupAdManager;
import com.google.android.gms.internal.ads.CatalogHelper;

public final class SaveUriCompleteCallback implements PopupAdManager.PopupCloseCallback {
    public final ErrorCallback owner;
    public final Uri uri;

    public SaveUriCompleteCallback(ErrorCallback owner, Uri uri) {
        this.owner = owner;
        this.uri = uri;
    }

    @Override
    public final void onClosed() {
        CropErrorHandler handler = this.owner.owner;
        handler.activity.finish();
        CatalogHelper.openResult(handler.activity, this.uri);
    }
}
