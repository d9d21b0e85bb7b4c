package app.listeners;

import android.graphics.PointF;
import android.view.View;

import com.github.nikartm.button.FitButton;
import com.isseiaoki.simplecropview.CropImageView;
import com.next.main.NE_CropActivity;

import java.util.ArrayList;

/**
 * Click listener for a crop-aspect-ratio button.
 * The custom mode uses a 1:1 ratio; the chosen button is highlighted.
 */

public final class CropRatioClickListener implements View.OnClickListener {

	private final NE_CropActivity cropActivity;
	private final CropImageView.CropMode ratioMode;
	private final FitButton ratioButton;
    
	public CropRatioClickListener(NE_CropActivity act, CropImageView.CropMode mode, FitButton button) {
        super();
        this.cropActivity = act;
        this.ratioMode = mode;
        this.ratioButton = button;
    }
    
    @Override
    public void onClick(View v) {
        NE_CropActivity act = cropActivity;
        CropImageView.CropMode ratioMode = this.ratioMode;
        FitButton button = ratioButton;
        // CUSTOM resets the custom ratio to 1:1 and passes v0 back through p(). Every other mode
        // passes 200.
        if (ratioMode == CropImageView.CropMode.CUSTOM) {
            int savedValue = act.cropView.v0;
            act.cropView.b0 = CropImageView.CropMode.CUSTOM;
            act.cropView.l0 = new PointF(1.0f, 1.0f);
            act.cropView.p(savedValue);
        } else {
            act.cropView.b0 = ratioMode;
            act.cropView.p(200);
        }
        // The clicked button gets selectedValue and all others get 0, so exactly one is
        // highlighted.
        for (FitButton btn : (ArrayList<FitButton>) act.ratioButtons) {
            btn.a(btn.equals(button) ? act.selectedValue : 0);
        }
    }
}
