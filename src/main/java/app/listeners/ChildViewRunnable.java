/*
 * Changes one activity's view tree by index. Mode 0 adds the blur activity's layer at index to its
 * layer panel, and any other mode removes the grid panel's child at that index. The mode decides
 * which activity type is cast, so a mismatch throws ClassCastException.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.next.main.NE_BlurActivity;
import com.next.main.NE_GridActivity;

public final class ChildViewRunnable implements Runnable {
    public final Activity activity;
    /**
     * For mode 0 this is a position in layers; for any other mode it is a child position in the
     * grid panel.
     */
    public final int index;
    public final int mode;
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                NE_BlurActivity blurActivity = (NE_BlurActivity) activity;
                ViewGroup viewGroup = blurActivity.layerPanel;
                View view = blurActivity.layers.get(index);
                viewGroup.addView(view);
                return;
            default:
                NE_GridActivity gridActivity = (NE_GridActivity) activity;
                ViewGroup panel = gridActivity.panel;
                panel.removeView(panel.getChildAt(index));
        }
    }

    public ChildViewRunnable(Activity activity, int index, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.index = index;
    }

}
