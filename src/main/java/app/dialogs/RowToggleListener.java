/*
 * Handles a toggle in one of two ways. For kind 0 it saves the frame-message setting from the
 * settings dialog. For any other kind it swaps the blur screen between its frame and sticker
 * views.
 */
package app.dialogs;

import android.view.View;
import android.widget.CompoundButton;

import com.next.main.NE_BlurActivity;

import photoframe.ImageUtils;
import photoframe.PrefsUtils;

/**
 * Unified row-toggle listener.
 */
public final class RowToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final Object target;

    public RowToggleListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 0:
                PrefsUtils.putBoolean(((SettingsDialog) target).activity, "KEY_DialogRow", isChecked);
                return;
            default: {
                NE_BlurActivity activity = (NE_BlurActivity) target;

                // Checked hides the layer list and panel and animates the frame radio, while
                // unchecked shows both and animates the sticker radio. The views and the radio
                // animation therefore always change together.
                if (isChecked) {
                    ImageUtils.setVisibilityIfChanged(activity.layerList, View.GONE);
                    ImageUtils.setVisibilityIfChanged(activity.layerPanel, View.GONE);
                    activity.animateRadioButton(activity.frameRadio);
                } else {
                    ImageUtils.setVisibilityIfChanged(activity.layerList, View.VISIBLE);
                    ImageUtils.setVisibilityIfChanged(activity.layerPanel, View.VISIBLE);
                    activity.animateRadioButton(activity.stickerRadio);
                }
                return;
            }
        }
    }
}
