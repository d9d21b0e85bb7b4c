package app.dialogs;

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
                // Kind 0 only saves the preference; any other kind expects an NE_BlurActivity.
                PrefsUtils.putBoolean(((SettingsDialog) target).activity, "KEY_DialogRow", isChecked);
                return;
            default: {
                NE_BlurActivity a = (NE_BlurActivity) target;

                // Checked hides the layer list and panel and highlights frameRadio; unchecked
                // shows them and highlights stickerRadio.
                if (isChecked) {
                    ImageUtils.setVisibilityIfChanged(a.layerList, 8);
                    ImageUtils.setVisibilityIfChanged(a.layerPanel, 8);
                    a.animateRadioButton(a.frameRadio);
                } else {
                    ImageUtils.setVisibilityIfChanged(a.layerList, 0);
                    ImageUtils.setVisibilityIfChanged(a.layerPanel, 0);
                    a.animateRadioButton(a.stickerRadio);
                }
                return;
            }
        }
    }
}
