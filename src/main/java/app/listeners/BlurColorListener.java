/*
 * Receives the colour chosen in the picker that BlurPickerListener opens and repaints the blur
 * screen with it, reaching the activity through that listener.
 */
package app.listeners;

import android.graphics.PorterDuff;

import app.dialogs.ColorPickerDialog;
import com.next.main.NE_BlurActivity;

public final class BlurColorListener implements ColorPickerDialog.ColorSelectListener {
    public final BlurPickerListener holder;

    public BlurColorListener(BlurPickerListener holder) {
        this.holder = holder;
    }

    @Override
    public final void onColorSelected(int color) {
        NE_BlurActivity activity = this.holder.activity;
        // The colour is saved on the activity first, so the filters below read it and the next
        // picker opening starts from it.
        activity.borderColor = color;
        // The current layout needs at least two holders. MULTIPLY tints the existing backgrounds
        // rather than replacing them, while the title views get the plain colour.
        activity.currentLayout.holders.get(0).getFrameView().getBackground().setColorFilter(activity.borderColor, PorterDuff.Mode.MULTIPLY);
        activity.currentLayout.holders.get(1).getFrameView().getBackground().setColorFilter(activity.borderColor, PorterDuff.Mode.MULTIPLY);
        activity.currentLayout.holders.get(0).getTitleView().setBackgroundColor(activity.borderColor);
        activity.currentLayout.holders.get(1).getTitleView().setBackgroundColor(activity.borderColor);
        activity.mainPanelSub.getBackground().setColorFilter(activity.borderColor, PorterDuff.Mode.MULTIPLY);
    }
}
