/*
 * Switches the blur screen between frame mode and sticker mode when the radio selection changes.
 * Frame mode checks the hide-layer toggle and hides the layer list and layer panel. Sticker mode
 * unchecks the toggle and shows both. With no layers, sticker mode also shows a long toast and
 * posts a BlurRefreshTask to run after 2000 ms.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;
import android.widget.RadioGroup;

import com.google.android.gms.internal.ads.AppHelper;
import com.next.babyphotoframes.R;
import com.next.main.NE_BlurActivity;
import photoframe.ImageUtils;

public final class FrameRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final NE_BlurActivity activity;
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int value;
        if (checkedId == R.id.rdiFrame) {
            activity.hideLayerToggle.setChecked(true);
            value = View.GONE;
            ImageUtils.setVisibilityIfChanged(activity.layerList, value);
            ImageUtils.setVisibilityIfChanged(activity.layerPanel, value);
        }
        else if (checkedId == R.id.rdiStickee) {
            // With zero layers the panels are still shown; the toast and the delayed refresh run
            // in addition.
            if (activity.layers.size() == 0) {
                AppHelper.showLongToast(activity.getBaseContext(), "no have sticker");
                new Handler().postDelayed(new BlurRefreshTask(activity), 2000L);
            }
            activity.hideLayerToggle.setChecked(false);
            value = View.VISIBLE;
            ImageUtils.setVisibilityIfChanged(activity.layerList, value);
            ImageUtils.setVisibilityIfChanged(activity.layerPanel, value);

        }else{
            // Any other checked id, including -1 when the group is cleared, changes nothing.
            return;
        }
    }

    public FrameRadioListener(NE_BlurActivity activity) {
        this.activity = activity;
    }
}
