/*
 * Handles the inner-border seek bar on the grid screen. Each progress change stores the value in
 * innerBorderSize and rebuilds the grid container's layout params, using the value as the margin
 * in pixels. When the user lets go, the last value is written to preferences under
 * KEY_BORDER2_SIZE.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import app.ads.AdHelper;
import com.next.main.NE_GridActivity;
import photoframe.PrefsUtils;

public final class GridSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final GridSelectionListener owner;
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        NE_GridActivity act = owner.activity;
        act.innerBorderSize = progress;
        int margin = progress;
        ViewGroup.MarginLayoutParams param;
        // layoutMode picks the container height. Mode 0 is a square of screen width, mode 1 adds
        // extraMargin to that, and mode 3 uses panelHeight. Any other mode gets height 0 with
        // weight 1, so the container fills the space left in its LinearLayout.
        int mode = act.layoutMode;
        if (mode == 0) {
            param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,AdHelper.screenWidth,0.0f);
        } else if (mode == 1) {
            param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,AdHelper.screenWidth + act.extraMargin,0.0f);
        } else if (mode == 3) {
            param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, act.panelHeight,0.0f);
        } else {
            param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f);
        }
        // While the caption shows, the bottom margin stays at zero.
        if (act.captionText.getVisibility() == View.VISIBLE) {
            param.setMargins(margin, margin, margin, 0);
        } else {
            // For example, progress 12 with the caption hidden gives a margin of 12 on all four
            // sides.
            param.setMargins(margin, margin, margin, margin);
        }
        act.gridContainer.setLayoutParams(param);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Writing only on release stores the value once per drag instead of on every progress step.
     */
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Context cxt = owner.activity.getBaseContext();
        PrefsUtils.putInt(owner.activity.innerBorderSize, cxt, "KEY_BORDER2_SIZE");
    }

    public GridSeekBarListener(GridSelectionListener owner) {
        this.owner = owner;
    }
}
