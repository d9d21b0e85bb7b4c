/*
 * Runs one of four UI tasks chosen by taskId, each of which casts the two untyped arguments it
 * carries. Branches 0 and 2 open a BorderDialog for a bitmap in the blur screen and the edit
 * screen, or show a failure toast when the bitmap is null. Branch 1 loads a frame image with Glide
 * into the frame view of the activity reached through ThumbnailPostListener. The default branch
 * finishes a save: it shows the base image, dismisses the progress dialog and records isSaved,
 * then for a non-null uri either hands it to an ad close callback, shows an AdDialog first, or
 * opens it directly.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.ads.AppHelper;
import com.google.android.gms.internal.ads.CatalogHelper;
import com.google.android.gms.internal.ads.ViewHelper;
import com.next.babyphotoframes.R;
import com.bumptech.glide.Glide;
import com.next.bean.NE_Photo;
import com.next.main.NE_BlurActivity;
import com.next.main.PhotoEditActivity;
import com.next.main.PhotoEditActivity.FrameBitmapTarget;
import app.dialogs.AdDialog;
import app.dialogs.BorderDialog;
import app.dialogs.RewardCallbacks;
import photoframe.DialogStyler;
import app.promo.AdManager;

import java.util.Random;

/**
 * taskId sets the runtime types of arg1 and arg2: 0 is NE_BlurActivity and Bitmap, 1 is
 * ThumbnailPostListener and NE_Photo, 2 is PhotoEditActivity and Bitmap, anything else is
 * FrameBitmapTarget and Uri.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Typed only by taskId; a taskId that does not match the runtime types makes the casts in run
     * throw ClassCastException.
     */
    public final Object arg1;
    public final Object arg2;
    public final int taskId;

    public DispatchRunnable(Object arg1, int taskId, Object arg2) {
        this.taskId = taskId;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                final NE_BlurActivity baseActivity = (NE_BlurActivity) arg1;
                final Bitmap bitmap = (Bitmap) arg2;
                // A null bitmap means the photo could not be obtained, so a toast is shown instead
                // of the dialog.
                if (bitmap != null) {
                    BorderDialog border2Dialog = new BorderDialog(baseActivity, bitmap,
                            new RewardCallbacks(baseActivity));
                    border2Dialog.show();
                    return;
                } else {
                    AppHelper.showShortToast(baseActivity.getBaseContext(), baseActivity.getString(R.string.getphotofail));
                    return;
                }
            case 1:
                final ThumbnailPostListener listener = (ThumbnailPostListener) arg1;
                final NE_Photo photo = (NE_Photo) arg2;
                Log.e("AAA", "Load sever 2 : " + photo.getFullFrameUrl());
                // Glide request for the full frame url, with ThumbnailLoadListener attached before
                // the frame view target.
                Glide.with(
                        listener.photoListener.activity.getApplicationContext())
                        .load(photo.getFullFrameUrl())
                        .listener(new ThumbnailLoadListener(listener))
                        .into(listener.photoListener.activity.frameView);
                return;
            case 2:
                final PhotoEditActivity activity = (PhotoEditActivity) arg1;
                final Bitmap bitmap2 = (Bitmap) arg2;
                if (bitmap2 != null) {
                    final BorderDialog borderDialog = new BorderDialog(activity,
                            bitmap2, new BitmapCallback(activity));
                    borderDialog.show();
                    return;
                } else {
                    AppHelper.showShortToast(activity.getBaseContext(),
                            activity.getString(R.string.getphotofail));
                    return;
                }
            default:
                final FrameBitmapTarget target = (FrameBitmapTarget) arg1;
                final Uri uri = (Uri) arg2;
                final PhotoEditActivity editActivity = target.activity;
                // Both steps run before the uri is checked, so success and failure leave the same
                // view state.
                ViewHelper.setVisibility(editActivity.baseImage, View.VISIBLE);
                DialogStyler.dismiss(editActivity.progressDialog);
                if (uri != null) {
                    // Records whether the last save produced a uri.
                    editActivity.isSaved = true;
                    AdDialog dialog;
                    // Order of choice: a loaded adHelper ad first, then a non-null
                    // AdManager.schedule, then opening the uri directly. In the first case this
                    // method only registers MultiActionCallback as the close callback and returns,
                    // without opening the uri itself.
                    if (editActivity.adHelper != null &&
                            editActivity.adHelper.isAdLoaded()) {
                        editActivity.adHelper.setCloseCallback(new MultiActionCallback(target, uri));
                        return;
                    } else if (AdManager.schedule != null) {
                        // ViewActionCallback receives the uri and is handed to the dialog.
                        dialog = new AdDialog(editActivity,
                                new ViewActionCallback(editActivity, uri));
                        dialog.show();
                        return;
                    } else {
                        CatalogHelper.openResult(editActivity, uri);
                        return;
                    }
                } else {
                    editActivity.isSaved = false;
                    final Context baseContext = editActivity.getBaseContext();
                    final String[] messages = new String[2];
                    messages[0] = "Save fail! Please check space storage for saving photo.";
                    messages[1] = "Save fail! Not enough space storage.";
                    // nextInt(2) returns 0 or 1, so either message can be picked and both indexes
                    // are valid.
                    AppHelper.showShortToast(baseContext, messages[new Random().nextInt(2)]);
                    return;
                }
        }
    }
}
