package app.listeners;

import android.view.View;

import com.github.nikartm.button.FitButton;
import com.isseiaoki.simplecropview.CropImageView;
import com.next.main.NE_CropActivity;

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
        // CUSTOM resets the custom ratio to 1:1 at the view's own animation duration. Every other
        // mode animates over 200 ms.
        if (ratioMode == CropImageView.CropMode.CUSTOM) {
            cropActivity.cropView.setCustomRatio(1, 1);
        } else {
            cropActivity.cropView.setCropMode(ratioMode, 200);
        }
        // The clicked button gets selectedColor and all others get 0, so exactly one is
        // highlighted.
        for (FitButton btn : cropActivity.ratioButtons) {
            btn.setBorderColor(btn.equals(ratioButton) ? cropActivity.selectedColor : 0);
        }
    }
}
