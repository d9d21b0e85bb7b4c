package app.listeners;

import android.view.View;

import com.mobeta.android.dslv.DragSortListView;
import com.next.main.NE_GridActivity;
import views.ZoomImageView;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Drag-sort callback for the layer list: drop(from, to) moves one entry of activity.layers and keeps
 * the panel children and touch selection in step with it.
 */
public final class GridDragListener implements DragSortListView.DropListener {
    public final NE_GridActivity activity;

    public GridDragListener(NE_GridActivity nE_GridActivity) {
        this.activity = nE_GridActivity;
    }

    @Override
    public final void drop(int from, int to) {
        NE_GridActivity activity = this.activity;
        ArrayList<View> list = activity.layers;
        // Dragged toward the front. Entries to..from-1 each shift up one index. For example,
        // from=4, to=1 moves entries 1..3 to 2..4 and puts the dragged view at 1.
        if (from > to) {
            View view = (View) list.get(from);
            for (int i = from - 1; i >= to; i--) {
                list.set(i + 1, (View) list.get(i));
            }
            list.set(to, view);
            // Posted tasks run later, in posting order, starting from the last child.
            for (int i2 = activity.panel.getChildCount() - 1; i2 >= to; i2--) {
                activity.panel.post(new ChildViewRunnable(activity, i2, 1));
            }
            activity.panel.post(new ReorderViewTask(activity, to, 0));
            // Only a moved ZoomImageView becomes the touch target. Every ZoomImageView in the list
            // loses click and touch handling first.
            if (view instanceof ZoomImageView) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    View view2 = (View) it.next();
                    if (view2 instanceof ZoomImageView) {
                        view2.setClickable(false);
                        view2.setOnTouchListener(null);
                    }
                }
                try {
                    view.setClickable(true);
                    view.setOnTouchListener(activity);
                    activity.selectedView = (ZoomImageView) view;
                    activity.selectedViewIndex = -1;
                } catch (ClassCastException unused) {
                }
            }
        } else if (from < to) {
            // Dragged toward the end. For example, from=1, to=4 moves entries 2..4 to 1..3 and
            // puts the dragged view at 4.
            View view3 = (View) list.get(from);
            int i3 = from;
            while (i3 < to) {
                int i4 = i3 + 1;
                list.set(i3, (View) list.get(i4));
                i3 = i4;
            }
            list.set(to, view3);
            for (int i5 = activity.panel.getChildCount() - 1; i5 >= from; i5--) {
                activity.panel.post(new DeferredViewTask(activity, i5, 0));
            }
            activity.panel.post(new ReorderViewTask(activity, from, 0));
            if (view3 instanceof ZoomImageView) {
                Iterator it3 = list.iterator();
                while (it3.hasNext()) {
                    View view4 = (View) it3.next();
                    if (view4 instanceof ZoomImageView) {
                        view4.setClickable(false);
                        view4.setOnTouchListener(null);
                    }
                }
                try {
                    view3.setClickable(true);
                    view3.setOnTouchListener(activity);
                    activity.selectedView = (ZoomImageView) view3;
                    activity.selectedViewIndex = -1;
                } catch (ClassCastException unused3) {
                }
            }
        }
        // Equal positions move nothing, so the adapter is refreshed only on a real move.
        if (from != to) {
            activity.layerAdapter.notifyDataSetChanged();
        }
        // Any index-based selection is cleared after every call, even when from equals to.
        if (activity.selectedViewIndex != -1) {
            activity.selectedViewIndex = -1;
        }
    }
}
