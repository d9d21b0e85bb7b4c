/*
 * Applies a checkbox change either as the settings dialog's fullscreen setting (kind 0) or as the
 * visibility of the photo editor's layer list (any other kind).
 */
package app.dialogs;

import android.app.Activity;
import android.view.View;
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
                Activity activity = ((SettingsDialog) target).activity;
                // The preference is written first, so it already holds the new value when
                // applyFullscreen is called with only the activity.
                PrefsUtils.putBoolean(activity, "KEY_FULLSCREEN", isChecked);
                WindowUtils.applyFullscreen(activity);
                return;
            }
            default: {
                // Here the target is the photo-edit activity itself rather than a dialog, so its
                // layerList is reached directly.
                PhotoEditActivity activity = (PhotoEditActivity) target;
                // Checked hides the layer list; unchecked shows it.
                if (isChecked) {
                    ImageUtils.setVisibilityIfChanged(activity.layerList, View.GONE);
                } else {
                    ImageUtils.setVisibilityIfChanged(activity.layerList, View.VISIBLE);
                }
                return;
            }
        }
    }
}
