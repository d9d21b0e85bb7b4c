/*
 * Applies or clears a black drop shadow on the caption preview when the box toggles. It stores the
 * choice under the shadow key for the dialog's mode.
 */
package app.dialogs;

import android.app.Activity;
import android.graphics.Color;
import android.widget.CompoundButton;

import photoframe.PrefsUtils;

public final class ShadowCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CaptionDialog dialog;

    public ShadowCheckListener(CaptionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        CaptionDialog c = this.dialog;

        if (isChecked) {
            c.textField.setShadowLayer(2.0F, 1.0F, 1.0F, Color.BLACK);
        } else {
            // A radius of 0 removes the shadow layer entirely.
            c.textField.setShadowLayer(0.0F, 0.0F, 0.0F, Color.BLACK);
        }

        Activity activity;
        String key;
        if (c.mode == 1) {
            activity = c.activity;
            key = "KEY_SHADOW_GRID";
        } else {
            activity = c.activity;
            key = "KEY_SHADOW_BLUR";
        }

        // CaptionDialog reads this key when it is created and again when OK is tapped.
        PrefsUtils.putBoolean(activity, key, isChecked);
    }
}
