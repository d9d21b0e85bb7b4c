/*
 * Callback for the crop step of the crop screen. On failure it shows the error message as a short
 * toast and dismisses the progress dialog. On success it hands the cropped bitmap to the crop
 * view's save task, whose outcome goes to ErrorCallback.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Bitmap;

import com.isseiaoki.simplecropview.callback.CropCallback;
import com.google.android.gms.internal.ads.AppHelper;
import com.next.main.NE_CropActivity;
import photoframe.DialogStyler;

public final class CropErrorHandler implements CropCallback {
    public final NE_CropActivity activity;
    @Override
    public final void onError(Throwable throwable) {
        Context base = activity.getBaseContext();
        AppHelper.showShortToast(base,throwable.getMessage());
        DialogStyler.dismiss(activity.progressDialog);
    }

    /**
     * The cropped bitmap is saved to the activity's save Uri; ErrorCallback hears how that went.
     */
    @Override
    public final void onSuccess(Bitmap cropped) {
        activity.cropView.save(cropped).execute(activity.saveUri, new ErrorCallback(this));
    }

    public CropErrorHandler(NE_CropActivity activity) {
        this.activity = activity;
    }
}
