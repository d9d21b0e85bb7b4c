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
        CropImageView cropImageView = baseActivity.cropImageView;
        // The flag picks 4 when true and 1 when false; the second argument passes the view's own
        // v0 back.
        cropImageView.r(z ? 4 : 1, cropImageView.v0);
    }
}
