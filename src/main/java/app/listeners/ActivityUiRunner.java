/*
 * Runs one change to an activity's layer panel, chosen by kind: 0 removes the child at index from
 * the blur screen's panel, 1 appends the grid screen's layer at index, and any other value appends
 * the view wrapped by the edit screen's layer at index.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.next.bean.ScaledView;
import com.next.main.NE_BlurActivity;
import com.next.main.NE_GridActivity;
import com.next.main.PhotoEditActivity;

public final class ActivityUiRunner implements Runnable {
    public final int kind;
    public final Activity activity;
    public final int index;

    public ActivityUiRunner(Activity activity, int index, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void run() {
        // kind must match the concrete type of the activity, or the cast throws
        // ClassCastException. index must be valid for the panel or list that is read.
        switch (kind) {
            case 0:
                NE_BlurActivity blurActivity = (NE_BlurActivity) activity;
                ViewGroup group = blurActivity.layerPanel;
                View view = group.getChildAt(index);
                group.removeView(view);
                break;
            case 1:
                NE_GridActivity gridActivity = (NE_GridActivity) activity;
                View layer = gridActivity.layers.get(index);
                // addView appends at the end, so the panel's child order follows the order in
                // which these runners run.
                gridActivity.panel.addView(layer);
                break;
            default:
                PhotoEditActivity editActivity = (PhotoEditActivity) activity;
                ScaledView scaledView = (ScaledView) editActivity.layers.get(index);
                editActivity.panel.addView(scaledView.view);
        }
    }
}
