package app.dialogs;

import android.app.Activity;
import android.widget.CompoundButton;

import com.next.main.PhotoEditActivity;

import photoframe.ImageUtils;
import photoframe.PrefsUtils;
import photoframe.WindowUtils;

/**
 * Unified checkbox listener.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final Object target;

    public CheckChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 0: {
                SettingsDialog d = (SettingsDialog) target;
                Activity a = d.activity;
                // The preference is written first; applyFullscreen gets only the activity, not the
                // new value.
                PrefsUtils.putBoolean(a, "KEY_FULLSCREEN", isChecked);
                WindowUtils.applyFullscreen(a);
                return;
            }
            default: {
                PhotoEditActivity a = (PhotoEditActivity) target;
                // Checked hides the layer list (8 is View.GONE); unchecked shows it (0 is
                // View.VISIBLE).
                if (isChecked) {
                    ImageUtils.setVisibilityIfChanged(a.layerList, 8);
                } else {
                    ImageUtils.setVisibilityIfChanged(a.layerList, 0);
                }
                return;
            }
        }
    }
}
