/*
 * Handles a drop in PhotoEditActivity's layer list. The moved layer is shifted within the layers
 * list, panel children are rebuilt through tasks posted to the panel, and a moved ZoomImageView
 * becomes the only layer that accepts touch. Posted tasks run in post order, so all removals
 * finish before the follow-up task posted last.
 */
package app.listeners;

import android.view.View;

import com.mobeta.android.dslv.DragSortListView;
import com.next.bean.ScaledView;
import com.next.main.PhotoEditActivity;
import views.ZoomImageView;

import java.util.ArrayList;

/**
 * Drop listener for the layer DragSortListView in PhotoEditActivity.
 * Moves the layer, re-orders the panel views and selects the moved layer if it is zoomable.
 */

public final class DragDropListener implements DragSortListView.DropListener {

	private final PhotoEditActivity mainActivity;

    public DragDropListener(PhotoEditActivity activityRef) {
        super();
        this.mainActivity = activityRef;
    }
    
    @Override
    public void drop(final int idFrom, int idTo) {
        View last = null;
        PhotoEditActivity activity = mainActivity;
        ArrayList<ScaledView> layers = activity.layers;
        // Moving up, for example from 3 to 1: entries 1 and 2 shift to 2 and 3, and the item lands
        // at 1.
        if (idFrom > idTo) {
            ScaledView item = layers.get(idFrom);
            for (int i = idFrom - 1; i >= idTo; --i) {
                layers.set(i + 1, layers.get(i));
            }
            layers.set(idTo, item);
            // Removals run from the last child down to the lowest changed index, so each removal's
            // index still points at the intended child.
            for (int j = activity.panel.getChildCount() - 1; j >= idTo; j--) {
                activity.panel.post(new ReorderViewTask(activity, j, 1));
            }
            activity.panel.post(new DeferredViewTask(activity, idTo, 1));
            last = item.view;
        } else if (idFrom < idTo) {
            ScaledView item = layers.get(idFrom);
            for (int i = idFrom; i < idTo; i++) {
                layers.set(i, layers.get(i + 1));
            }
            layers.set(idTo, item);
            for (int j = activity.panel.getChildCount() - 1; j >= idFrom; j--) {
                activity.panel.post(new ReorderViewTask(activity, j, 1));
            }
            activity.panel.post(new ShowPhotosRunnable(activity, idFrom));
            last = item.view;
        }
        if (last instanceof ZoomImageView) {
            for (ScaledView layer : layers) {
                if (layer.view instanceof ZoomImageView) {
                    layer.view.setClickable(false);
                    layer.view.setOnTouchListener(null);
                }
            }
            try {
                last.setClickable(true);
                last.setOnTouchListener(activity);
                activity.selectedSticker = (ZoomImageView) last;
                activity.selectedIndex = -1;
            } catch (ClassCastException e) {
            }
        }
        if (idFrom != idTo) {
            activity.layerAdapter.notifyDataSetChanged();
        }
        // Whatever the drop did, selectedIndex always ends at -1.
        if (activity.selectedIndex != -1) {
            activity.selectedIndex = -1;
        }
    }
}
