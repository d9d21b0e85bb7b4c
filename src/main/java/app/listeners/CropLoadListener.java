/*
 * Glide listener for the image shown in the crop view: once the drawable is ready, it hides the
 * progress bar and applies the activity's stored rotation to the crop view.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.internal.ads.ViewHelper;
import com.next.babyphotoframes.R;
import com.isseiaoki.simplecropview.CropImageView;
import com.next.main.NE_CropActivity;

public final class CropLoadListener implements RequestListener<Drawable> {
    public final NE_CropActivity activity;
    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        ViewHelper.setVisibility(activity, R.id.progressBar, View.GONE);
        int rotate = 0;
        float current_rotation = activity.rotation;
        // Only -90, -180 and -270 are matched exactly, and any other value, 0 included, leaves the
        // image as loaded. Each case turns the view by the matching positive angle, so -90 becomes
        // ROTATE_90D, passing 0 as the second argument.
        if (current_rotation == -90) {
            rotate = 1;
            activity.cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D, 0);
        }else if (current_rotation == -180) {
            rotate = 2;
            activity.cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_180D, 0);
        }else if (current_rotation == -270) {
            rotate = 3;
            activity.cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_270D, 0);
        }
        // Returning false tells Glide the listener did not consume the result, so Glide still sets
        // the drawable on its target. onLoadFailed does the same for failures.
        return false;
    }
    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) { return false; }
    public CropLoadListener(NE_CropActivity activity) {
        this.activity = activity;
    }
}
