/*
 * Click listener for the crop screen's rotate buttons; one instance is made for each direction.
 */
package app.listeners;

import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;
import com.next.main.NE_CropActivity;

public final class CropRotateClickListener implements View.OnClickListener {
    public final NE_CropActivity activity;
    /**
     * Chosen at construction and fixed, so a single button always rotates in the same direction.
     */
    public final boolean rotateLeft;

    public CropRotateClickListener(NE_CropActivity activity, boolean rotateLeft) {
        this.activity = activity;
        this.rotateLeft = rotateLeft;
    }

    @Override
    public final void onClick(View view) {
        // rotateLeft turns the image 90 degrees left when true and 90 degrees right when false, at
        // the view's own animation duration.
        activity.cropView.rotateImage(rotateLeft ? CropImageView.RotateDegrees.ROTATE_M90D : CropImageView.RotateDegrees.ROTATE_90D);
    }
}
