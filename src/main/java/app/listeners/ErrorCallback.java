package app.listeners;

import android.content.Context;

import app.crop.CropStepErrorListener;
import com.google.android.gms.internal.ads.h6_2;
import photoframe.DialogStyler;

/**
 * Crop step error: passes the message on through the owner's activity, then applies DialogStyler
 * to its wait dialog.
 */
public final class ErrorCallback implements CropStepErrorListener {
    public final CropErrorHandler owner;
    @Override
    public final void onError(Throwable e) {
        Context cxt = owner.activity.getBaseContext();
        // getMessage() can be null for a throwable built without a message.
        h6_2.b(cxt,e.getMessage());
        DialogStyler.apply(owner.activity.waitDialog);
    }

    public ErrorCallback(CropErrorHandler owner) {
        this.owner = owner;
    }
}
