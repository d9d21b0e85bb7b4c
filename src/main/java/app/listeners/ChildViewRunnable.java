package app.listeners;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.next.main.NE_BlurActivity;
import com.next.main.NE_GridActivity;

import java.util.ArrayList;

/**
 * Posted view-tree change. Mode 0 expects an NE_BlurActivity; any other mode expects an
 * NE_GridActivity, and a mismatch fails the cast.
 */
public final class ChildViewRunnable implements Runnable {
    public final Activity activity;
    public final int index;
    public final int mode;
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                NE_BlurActivity activity1 = (NE_BlurActivity) activity;
                ViewGroup viewGroup = activity1.layerPanel;
                ArrayList list = activity1.layers;
                int index1 = index;
                // index must be valid in layers, and the view must have no parent yet, or addView
                // throws.
                View view = (View) list.get(index1);
                viewGroup.addView(view);
                return;
            default:
                NE_GridActivity activity2 = (NE_GridActivity) activity;
                ViewGroup viewGroup2 = activity2.panel;
                // Removes by position at run time, so earlier removals change which child this
                // hits.
                viewGroup2.removeView(viewGroup2.getChildAt(index));
        }
    }

    public ChildViewRunnable(Activity activity, int index, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.index = index;
    }

}
