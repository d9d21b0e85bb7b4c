package app.listeners;

import android.graphics.drawable.Drawable;

import app.images.ImageLoadListener;
import com.google.android.gms.internal.ads.ro;
import com.next.babyphotoframes.R;
import com.next.main.NE_CropActivity;

/**
 * After the image loads, hides the progress bar and reapplies the stored rotation as quarter
 * turns.
 */
public final class CropLoadListener implements ImageLoadListener<Drawable> {
    public final NE_CropActivity activity;
    @Override
    public final void onSuccess(Drawable Drawable) {
        NE_CropActivity activity2 = activity;
        ro.H(activity2, R.id.progressBar, 8);
        int rotate = 0;
        float current_rotation = activity2.rotation;
        // Only exactly -90, -180 and -270 are handled, giving 1, 2 and 3. Zero, positive or other
        // angles apply no turn.
        if (current_rotation == -90) {
            rotate = 1;
            activity.cropImageView.r(rotate,0);
        }else if (current_rotation == -180) {
            rotate = 2;
            activity.cropImageView.r(rotate,0);
        }else if (current_rotation == -270) {
            rotate = 3;
            activity.cropImageView.r(rotate,0);
        }
    }
    /**
     * A failed load leaves the progress bar as it is.
     */
    @Override
    public final void onFailure() {}
    public CropLoadListener(NE_CropActivity activity) {
        this.activity = activity;
    }
}
