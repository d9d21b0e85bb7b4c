/*
 * Finishes a save of the editor picture on the main thread. It closes the progress dialog first.
 * On success it marks the picture saved and hands the uri to the popup ad, the promo dialog or the
 * result screen. On failure it marks the picture unsaved and shows one of two failure messages.
 */
package common;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.internal.ads.AppHelper;
import com.google.android.gms.internal.ads.CatalogHelper;
import com.next.main.PhotoEditActivity;

import java.util.Random;

import app.dialogs.AdDialog;
import app.listeners.SaveCompleteCallback;
import app.listeners.ViewActionCallback;
import app.promo.AdManager;
import photoframe.DialogStyler;

/**
 * Posted back to the main thread when MainThreadRunner kind 3 has saved the editor picture (kind 2
 * here). A null uri means the save failed.
 */
public final class TypedRunnable implements Runnable {
    public final PhotoEditActivity activity;
    public final int kind;
    public final Uri uri;

    public TypedRunnable(PhotoEditActivity activity, int kind, Uri uri) {
        this.activity = activity;
        this.kind = kind;
        this.uri = uri;
    }

    @Override
    public final void run() {
        // The progress dialog is closed first, on success and failure alike.
        DialogStyler.dismiss(activity.progressDialog);
        if (uri != null) {
            // isSaved is set before any of the three next steps starts.
            activity.isSaved = true;
            // A loaded popup ad comes first, then the promo dialog, then the result screen at once.
            if (activity.adHelper != null && activity.adHelper.isAdLoaded()) {
                activity.adHelper.setCloseCallback(new SaveCompleteCallback(activity, uri));
            } else if (AdManager.schedule != null) {
                new AdDialog(activity, new ViewActionCallback(activity, uri)).show();
            } else {
                CatalogHelper.openResult(activity, uri);
            }
        } else {
            activity.isSaved = false;
            Context baseContext = activity.getBaseContext();
            String[] messages = {"Save fail! Please check space storage for saving photo.",
                    "Save fail! Not enough space storage."};
            // nextInt(2) gives 0 or 1, so each failure picks one of the two messages at random.
            AppHelper.showShortToast(baseContext, messages[new Random().nextInt(2)]);
        }
    }
}
