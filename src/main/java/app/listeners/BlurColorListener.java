package app.listeners;

import android.graphics.PorterDuff;

import app.dialogs.ColorPickerDialog;
import com.next.bean.FrameViewHolder;
import com.next.main.NE_BlurActivity;

public final class BlurColorListener implements ColorPickerDialog.ColorSelectListener {
    public final BlurPickerListener holder;

    public BlurColorListener(BlurPickerListener blurPickerListener) {
        this.holder = blurPickerListener;
    }

    /**
     * Stores the picked color and applies it to both holders' frames and titles and to
     * mainPanelSub. currentLayout must hold at least two holders, or get(1) throws.
     */
    @Override
    public final void onColorSelected(int i2) {
        NE_BlurActivity nE_BlurActivity = this.holder.activity;
        nE_BlurActivity.borderColor = i2;
        ((FrameViewHolder) nE_BlurActivity.currentLayout.holders.get(0)).getFrameView().getBackground().setColorFilter(nE_BlurActivity.borderColor, PorterDuff.Mode.MULTIPLY);
        ((FrameViewHolder) nE_BlurActivity.currentLayout.holders.get(1)).getFrameView().getBackground().setColorFilter(nE_BlurActivity.borderColor, PorterDuff.Mode.MULTIPLY);
        ((FrameViewHolder) nE_BlurActivity.currentLayout.holders.get(0)).getTitleView().setBackgroundColor(nE_BlurActivity.borderColor);
        ((FrameViewHolder) nE_BlurActivity.currentLayout.holders.get(1)).getTitleView().setBackgroundColor(nE_BlurActivity.borderColor);
        // MULTIPLY tints the existing backgrounds, while the titles get the plain color.
        nE_BlurActivity.mainPanelSub.getBackground().setColorFilter(nE_BlurActivity.borderColor, PorterDuff.Mode.MULTIPLY);
    }
}
