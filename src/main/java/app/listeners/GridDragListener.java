/*
 * Applies a drag-sort move by shifting entries of the layer list in place. It then posts tasks to
 * the panel so its children follow, and rebinds touch handling if the moved layer is an image. The
 * panel tasks are posted rather than run, so they execute after drop returns, in posting order.
 */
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

    public GridDragListener(NE_GridActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void drop(int from, int to) {
        ArrayList<View> layers = activity.layers;
        if (from > to) {
            View view = layers.get(from);
            // Moving up shifts entries to..from-1 one place later. For example, from=3, to=1 turns
            // [A,B,C,D] into [A,D,B,C].
            for (int i = from - 1; i >= to; i--) {
                layers.set(i + 1, layers.get(i));
            }
            layers.set(to, view);
            // Posts one ChildViewRunnable with mode 1 for each panel child from the last down to
            // index to, then one ReorderViewTask at to.
            for (int i = activity.panel.getChildCount() - 1; i >= to; i--) {
                activity.panel.post(new ChildViewRunnable(activity, i, 1));
            }
            activity.panel.post(new ReorderViewTask(activity, to, 0));
            // Only image layers take touch. Every ZoomImageView layer loses click and touch
            // handling, then the moved one gets the activity as touch listener and becomes
            // selectedView.
            if (view instanceof ZoomImageView) {
                Iterator<View> it = layers.iterator();
                while (it.hasNext()) {
                    View layer = it.next();
                    if (layer instanceof ZoomImageView) {
                        layer.setClickable(false);
                        layer.setOnTouchListener(null);
                    }
                }
                try {
                    view.setClickable(true);
                    view.setOnTouchListener(activity);
                    activity.selectedView = (ZoomImageView) view;
                    // -1 marks that the selection is an image layer. SlotClickListener stores an
                    // index here only for non-image layers.
                    activity.selectedViewIndex = -1;
                } catch (ClassCastException unused) {
                }
            }
        } else if (from < to) {
            // Moving down shifts entries from+1..to one place earlier. For example, from=0, to=2
            // turns [A,B,C,D] into [B,C,A,D].
            View view = layers.get(from);
            int i = from;
            while (i < to) {
                int next = i + 1;
                layers.set(i, layers.get(next));
                i = next;
            }
            layers.set(to, view);
            // In this direction the children from the last down to from each get a
            // DeferredViewTask, and the ReorderViewTask targets from instead of to.
            for (int j = activity.panel.getChildCount() - 1; j >= from; j--) {
                activity.panel.post(new DeferredViewTask(activity, j, 0));
            }
            activity.panel.post(new ReorderViewTask(activity, from, 0));
            if (view instanceof ZoomImageView) {
                Iterator<View> it = layers.iterator();
                while (it.hasNext()) {
                    View layer = it.next();
                    if (layer instanceof ZoomImageView) {
                        layer.setClickable(false);
                        layer.setOnTouchListener(null);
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
        }
        // A drop at its own position changes nothing, so the adapter is refreshed only after a
        // real move.
        if (from != to) {
            activity.layerAdapter.notifyDataSetChanged();
        }
        // Every drop, including from == to, ends with selectedViewIndex at -1.
        if (activity.selectedViewIndex != -1) {
            activity.selectedViewIndex = -1;
        }
    }
}
