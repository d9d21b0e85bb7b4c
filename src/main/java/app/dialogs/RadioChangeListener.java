/*
 * Handles a radio-group change in one of two ways. For kind 0 it saves the photo-selection method
 * from the settings dialog. For any other kind it switches the grid screen between frame and
 * sticker mode.
 */
package app.dialogs;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.RadioGroup;

import com.google.android.gms.internal.ads.AppHelper;
import com.next.babyphotoframes.R;
import com.next.main.NE_GridActivity;

import photoframe.ImageUtils;
import photoframe.PrefsUtils;

/**
 * Unified radio-selection listener.
 */
public final class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {

    public final int kind;
    public final Object target;

    public RadioChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (kind) {
            case 0: {
                Activity activity = ((SettingsDialog) target).activity;

                // Each option stores its own code. The 170 stored for radio2 is also the default
                // that SettingsDialog reads back, and an id matching none of the three writes
                // nothing.
                if (checkedId == R.id.radio0) {
                    PrefsUtils.putInt(180, activity, "KEY_METHOD_SELECTPHOTO");
                }
                if (checkedId == R.id.radio1) {
                    PrefsUtils.putInt(190, activity, "KEY_METHOD_SELECTPHOTO");
                }
                if (checkedId == R.id.radio2) {
                    PrefsUtils.putInt(170, activity, "KEY_METHOD_SELECTPHOTO");
                }
                return;
            }
            default: {
                NE_GridActivity activity = (NE_GridActivity) target;

                if (checkedId == R.id.rdiFrame) {
                    // Frame

                    activity.hideLayerToggle.setChecked(true);
                    // Frame mode checks the hide-layer toggle and hides both the layer list and
                    // the panel.
                    ImageUtils.setVisibilityIfChanged(activity.layerList, View.GONE);
                    ImageUtils.setVisibilityIfChanged(activity.panel, View.GONE);
                } else if (checkedId == R.id.rdiStickee) {
                    // Sticker

                    if (activity.layers.size() == 0) {
                        // With no layers, a toast is shown and FrameModeTask is posted two seconds
                        // later on a handler for the calling thread, which is the main thread for
                        // this callback. The sticker views below are still made visible in the
                        // meantime.
                        AppHelper.showLongToast(activity.getBaseContext(), "no have sticker");

                        new Handler().postDelayed(new androidx.lifecycle.FrameModeTask(1, activity), 2000L);
                    }

                    activity.hideLayerToggle.setChecked(false);
                    ImageUtils.setVisibilityIfChanged(activity.layerList, View.VISIBLE);
                    ImageUtils.setVisibilityIfChanged(activity.panel, View.VISIBLE);
                }
                return;
            }
        }
    }
}
