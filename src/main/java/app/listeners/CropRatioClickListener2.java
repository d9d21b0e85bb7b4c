package app.listeners;

import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;
import com.next.main.NE_CropActivity;

public final class CropRatioClickListener2 implements View.OnClickListener {
    public final NE_CropActivity activity;
    public final boolean flag;

    public CropRatioClickListener2(NE_CropActivity activity, boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public final void onClick(View view) {
        NE_CropActivity baseActivity = this.activity;
        boolean z = this.flag;
        CropImageView cropImageView = baseActivity.cropView;
        // The flag turns the image 90 degrees left when true and 90 degrees right when false, at
        // the view's own animation duration.
        cropImageView.rotateImage(z ? CropImageView.RotateDegrees.ROTATE_M90D : CropImageView.RotateDegrees.ROTATE_90D);
    }
}
