package app.listeners;

import android.content.Context;
import android.net.Uri;

import app.dialogs.AdDialog;
import app.promo.AdManager;
import com.google.android.gms.internal.ads.CatalogHelper;
import com.isseiaoki.simplecropview.callback.SaveCallback;
import com.next.main.NE_CropActivity;
import com.google.android.gms.internal.ads.AppHelper;
import photoframe.DialogStyler;

/**
 * Crop save step: on error, passes the message on through the owner's activity, then dismisses
 * its progress dialog.
 */
public final class ErrorCallback implements SaveCallback {
    public final CropErrorHandler owner;
    @Override
    public final void onError(Throwable e) {
        Context cxt = owner.activity.getBaseContext();
        // getMessage() can be null for a throwable built without a message.
        AppHelper.showShortToast(cxt,e.getMessage());
        DialogStyler.dismiss(owner.activity.progressDialog);
    }

    /**
     * Saved: a loaded popup ad comes first, then the promo dialog, then no ad. Every path ends by
     * passing uri to CatalogHelper.openResult.
     */
    @Override
    public final void onSuccess(Uri uri) {
        NE_CropActivity activity = owner.activity;
        DialogStyler.dismiss(activity.progressDialog);
        if (activity.adHelper != null && activity.adHelper.isAdLoaded()) {
            activity.adHelper.setCloseCallback(new SaveUriCompleteCallback(this, uri));
        } else if (AdManager.schedule != null) {
            new AdDialog(activity, new ConfirmUriCallback(this, uri)).show();
        } else {
            CatalogHelper.openResult(activity, uri);
        }
    }

    public ErrorCallback(CropErrorHandler owner) {
        this.owner = owner;
    }
}
