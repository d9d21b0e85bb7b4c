/*
 * Toggle handler for the grid screen's layer controls. Checking hides the layer list and the panel
 * and selects the frame radio button. Unchecking shows both again and selects the sticker radio
 * button. Each branch sets both views, so a repeated event with the same state leaves the screen
 * as it is.
 */
package app.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.next.main.NE_GridActivity;

import photoframe.ImageUtils;

public final class GridCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final NE_GridActivity activity;

    public GridCheckedChangeListener(NE_GridActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            ImageUtils.setVisibilityIfChanged(activity.layerList, View.GONE);
            ImageUtils.setVisibilityIfChanged(activity.panel, View.GONE);
            activity.selectRadio(activity.frameRadio);
        } else {
            ImageUtils.setVisibilityIfChanged(activity.layerList, View.VISIBLE);
            ImageUtils.setVisibilityIfChanged(activity.panel, View.VISIBLE);
            activity.selectRadio(activity.stickerRadio);
        }
    }
}
