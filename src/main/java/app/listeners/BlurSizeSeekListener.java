/*
 * Applies the blur screen's second border size live while its seek bar moves, and saves it when
 * the drag ends. Each progress change rebuilds the layout container's LinearLayout params:
 * layoutType picks the height, and the progress becomes the left, top and right margin, plus the
 * bottom one unless the caption is visible. Preferences are written only in onStopTrackingTouch,
 * so during a drag border2Size in memory runs ahead of the stored value.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import app.ads.AdHelper;
import com.next.main.NE_BlurActivity;
import photoframe.PrefsUtils;

public final class BlurSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final BlurMenuItemListener owner;

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    public BlurSizeSeekListener(BlurMenuItemListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        NE_BlurActivity activity = this.owner.activity;
        // Stored first because the margins below read it back from the activity.
        activity.border2Size = progress;
        LinearLayout.LayoutParams layoutParams;
        // layoutType sets the height: 0 uses the screen width, 1 the screen width plus extraHeight,
        // 3 panelHeight, and any other value fills the remaining space with weight 1.
        int layoutType = activity.layoutType;
        if (layoutType == 0) {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AdHelper.screenWidth, 0.0f);
        } else if (layoutType == 1) {
            // Example: a screen width of 1080 and extraHeight 200 give a container 1280 px high.
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AdHelper.screenWidth + activity.extraHeight, 0.0f);
        } else {
            if (layoutType == 3) {
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity.panelHeight, 0.0f);
            } else {
                // Height 0 with weight 1 lets the parent LinearLayout give this container whatever
                // height is left over.
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f);
            }
        }

        // no bottom margin while the caption is shown
        if (activity.captionLabel.getVisibility() == View.VISIBLE) {
            // Example: at progress 12 with the caption shown, the margins are 12, 12, 12, 0.
            layoutParams.setMargins(activity.border2Size, activity.border2Size, activity.border2Size, 0);
        } else {
            layoutParams.setMargins(activity.border2Size, activity.border2Size, activity.border2Size, activity.border2Size);
        }

        activity.layoutContainer.setLayoutParams(layoutParams);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Context context = this.owner.activity.getBaseContext();
        // Only the value at release is persisted; intermediate drag values never reach
        // preferences.
        PrefsUtils.putInt(this.owner.activity.border2Size, context, "KEY_BORDER2_SIZEblur");
    }
}
