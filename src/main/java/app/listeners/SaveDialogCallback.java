/*
 * Ad-close listener that, once the AdDialog shown after a save closes, passes the save task's
 * activity and the saved uri to CatalogHelper.openResult.
 */
package app.listeners;

import android.net.Uri;

import com.google.android.gms.internal.ads.CatalogHelper;

import app.dialogs.AdDialog;

public final class SaveDialogCallback implements AdDialog.AdCloseListener {
    public final SaveImageTask owner;
    public final Uri uri;

    public SaveDialogCallback(SaveImageTask owner, Uri uri) {
        this.owner = owner;
        this.uri = uri;
    }

    @Override
    public final void onAdClosed() {
        CatalogHelper.openResult(owner.activity, uri);
    }

}
