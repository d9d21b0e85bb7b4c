/*
 * When the ad dialog closes, opens the given uri with CatalogHelper.openResult, using the activity
 * reached through ErrorCallback's owner chain.
 */
package app.listeners;

import android.net.Uri;

import com.google.android.gms.internal.ads.CatalogHelper;
import app.dialogs.AdDialog;

public final class ConfirmUriCallback implements AdDialog.AdCloseListener {
    public final ErrorCallback owner;
    public final Uri uri;

    public ConfirmUriCallback(ErrorCallback owner, Uri uri) {
        this.owner = owner;
        this.uri = uri;
    }

    @Override
    public final void onAdClosed() {
        CatalogHelper.openResult(this.owner.owner.activity, this.uri);
    }
}
