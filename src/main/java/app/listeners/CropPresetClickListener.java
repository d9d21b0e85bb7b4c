/*
 * Applies one crop ratio preset on click and highlights its button. A preset with a zero side
 * leaves the crop view's ratio untouched but still moves the highlight. Every other button in
 * ratioButtons gets border color 0, and only the clicked one gets selectedColor.
 */
package app.listeners;

import android.view.View;

import com.github.nikartm.button.FitButton;
import com.next.main.NE_CropActivity;

public final class CropPresetClickListener implements View.OnClickListener {
    public final int x;
    public final int y;
    public final FitButton button;
    public final NE_CropActivity activity;

    public CropPresetClickListener(NE_CropActivity activity, int x, int y, FitButton button) {
        this.activity = activity;
        this.x = x;
        this.y = y;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        // only a preset with both sides set switches to a custom ratio
        if (!(x == 0 || y == 0)) {
            // Example: a 16 by 9 preset calls setCustomRatio(16, 9, 200).
            activity.cropView.setCustomRatio(x, y, 200);
        }
        for (FitButton other : activity.ratioButtons) {
            other.setBorderColor(other.equals(button) ? activity.selectedColor : 0);
        }
    }
}
