/*
 * Runnable that finishes a save on the blur screen. It shows every slot's menu button again,
 * dismisses the progress dialog and then branches on the result uri. A uri marks the work saved
 * and leads, through an ad or directly, to CatalogHelper.openResult. A null uri marks the work
 * unsaved and shows one of two failure toasts.
 */
package app.listeners;

import android.net.Uri;
import android.view.View;

import com.google.android.gms.internal.ads.AppHelper;
import com.google.android.gms.internal.ads.CatalogHelper;
import com.next.bean.FrameViewHolder;
import com.next.main.NE_BlurActivity;

import java.util.Random;

import app.dialogs.AdDialog;
import app.promo.AdManager;
import photoframe.DialogStyler;
import photoframe.ImageUtils;

public final class SaveImageTask implements Runnable {
    public final NE_BlurActivity activity;
    public final Uri uri;

    public SaveImageTask(NE_BlurActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public final void run() {
        for (FrameViewHolder item : activity.currentLayout.holders) {
            ImageUtils.setVisibilityIfChanged(item.getMenuButton(), View.VISIBLE);
        }

        DialogStyler.dismiss(activity.progressDialog);

        // A null uri is the failure signal.
        if (uri != null) {
            activity.updateSaveStatus(true);

            // A loaded adHelper popup ad comes first, then the promo dialog when a schedule exists,
            // then no ad. Every path ends by passing uri to CatalogHelper.openResult.
            if (activity.adHelper != null && activity.adHelper.isAdLoaded()) {
                // The ad's close callback carries this task and the uri, so
                // ConfirmSaveCallback.onClosed can reach the activity.
                activity.adHelper.setCloseCallback(new ConfirmSaveCallback(SaveImageTask.this, uri));
            } else {
                if (AdManager.schedule != null) {
                    (new AdDialog(activity, new SaveDialogCallback(SaveImageTask.this, uri))).show();
                } else {
                    CatalogHelper.openResult(activity, uri);
                }
            }
        } else {
            activity.updateSaveStatus(false);
            // nextInt(2) gives 0 or 1, so each failure message is picked about half the time.
            int choice = new Random().nextInt(2);
            if (choice == 0) {
                AppHelper.showShortToast(activity.getBaseContext(), "Save fail! Please check space storage for saving photo.");
            } else {
                AppHelper.showShortToast(activity.getBaseContext(), "Save fail! Not enough space storage.");
            }
        }

    }
}
