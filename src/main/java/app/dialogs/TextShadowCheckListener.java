package app.dialogs;

import android.widget.CompoundButton;

import photoframe.PrefsUtils;

public final class TextShadowCheckListener implements CompoundButton.OnCheckedChangeListener {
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
            this.owner.textInput.setShadowLayer((float)2, (float)1, (float)1, 0xFF000000);
        } else {
            this.owner.textInput.setShadowLayer((float)0, 0.0f, 0.0f, 0xFF000000);
        }
        PrefsUtils.putBoolean(this.owner.activity, "KEY_SHADOW2", isChecked);
    }
}
