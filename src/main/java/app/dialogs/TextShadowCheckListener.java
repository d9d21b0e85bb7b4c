/*
 * Adds or removes a drop shadow on the text dialog's input field whenever the checkbox changes,
 * and stores the new checked state so that it persists.
 */
package app.dialogs;

import android.graphics.Color;
import android.widget.CompoundButton;

import photoframe.PrefsUtils;

public final class TextShadowCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The dialog that owns the checkbox: its textInput receives the shadow and its activity is the
     * context for the saved preference.
     */
    public final TextEditDialog owner;
    public TextShadowCheckListener(TextEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked gives a 2 px blur offset by (1, 1) in opaque black; radius 0 removes the shadow.
        // The state is saved under KEY_SHADOW2, which TextEditDialog reads when it builds its
        // layout.
        if (isChecked) {
            this.owner.textInput.setShadowLayer(2.0F, 1.0F, 1.0F, Color.BLACK);
        } else {
            this.owner.textInput.setShadowLayer(0.0F, 0.0F, 0.0F, Color.BLACK);
        }
        PrefsUtils.putBoolean(this.owner.activity, "KEY_SHADOW2", isChecked);
    }
}
