package app.listeners;

import android.content.Context;

import app.crop.CropErrorListener;
import com.google.android.gms.internal.ads.h6_2;
import com.next.main.NE_CropActivity;
import photoframe.DialogStyler;

/**
 * Same handling as ErrorCallback but bound to the crop activity directly; ErrorCallback reaches
 * this activity through an instance of this class.
 */
public final class CropErrorHandler implements CropErrorListener {
    public final NE_CropActivity activity;
    @Override
    public final void onError(Throwable throwable) {
        Context base = activity.getBaseContext();
        // getMessage() can be null for a throwable built without a message.
        h6_2.b(base,throwable.getMessage());
        DialogStyler.apply(activity.waitDialog);
    }

    public CropErrorHandler(NE_CropActivity activity) {
        this.activity = activity;
    }
}
