/*
 * Drop handler for the blur screen's drag-sort layer list. It reorders activity.layers in place,
 * then posts runners that strip the panel's children from the first affected position and add them
 * back in the new order. If the moved layer is a ZoomImageView, it becomes the only one that is
 * clickable and touchable. The list adapter is refreshed, and selectedIndex ends at -1 on every
 * path.
 */
package app.listeners;

import android.view.View;

import com.mobeta.android.dslv.DragSortListView;
import com.next.main.NE_BlurActivity;
import views.ZoomImageView;

import java.util.ArrayList;

public final class DragSortListener implements DragSortListView.DropListener {
    public final NE_BlurActivity activity;

    public DragSortListener(NE_BlurActivity activity) {
        this.activity = activity;
    }

    // Moves a layer from one position to another and rebuilds the layer panel
    @Override
    public final void drop(int from, int to) {
        ArrayList<View> layers = activity.layers;

        // Moving up shifts each element between to and from-1 one slot later. For example, from=3
        // and to=1 turns [A,B,C,D] into [A,D,B,C].
        if (from > to) {
            View movingView = layers.get(from);

            for(int i = from - 1; i >= to; --i) {
                layers.set(i + 1, layers.get(i));
            }

            layers.set(to, movingView);

            // Removals run from the last child down to to, so each index is still valid when its
            // runner runs. Children below to keep their place.
            for(int i = activity.layerPanel.getChildCount() - 1; i >= to; --i) {
                activity.layerPanel.post(new ActivityUiRunner(activity, i, 0));
            }

            // View.post queues in order, so this re-add runs after all the removals above.
            activity.layerPanel.post(new PhotoIndexRunner(activity, to));
            if (movingView instanceof ZoomImageView) {

                // Every ZoomImageView loses its touch listener first, so only the moved view keeps
                // the activity as its listener.
                for (View view : layers) {
                    if (view instanceof ZoomImageView) {
                        view.setClickable(false);
                        view.setOnTouchListener(null);
                    }
                }

                try {
                    movingView.setClickable(true);
                    movingView.setOnTouchListener(activity);
                    activity.selectedLayer = (ZoomImageView) movingView;
                    activity.selectedIndex = -1;
                } catch (ClassCastException ignored) {
                }
            }

            // The drag list is refreshed so it shows the new order.
            activity.layerAdapter.notifyDataSetChanged();
        } else if (from < to) {
            // Moving down shifts each element between from+1 and to one slot earlier. For example,
            // from=1 and to=3 turns [A,B,C,D] into [A,C,D,B].
            View movingView = layers.get(from);

            for(int i = from; i < to; ++i) {
                layers.set(i, layers.get(i + 1));
            }

            layers.set(to, movingView);

            // Here the first changed position is from, so children are removed down to from and
            // re-added from there.
            for(int i = activity.layerPanel.getChildCount() - 1; i >= from; --i) {
                activity.layerPanel.post(new RemoveChildRunnable(activity, i));
            }

            activity.layerPanel.post(new ShowBlurPhotosRunnable(activity, from));

            if (movingView instanceof ZoomImageView) {

                for (View view : layers) {
                    if (view instanceof ZoomImageView) {
                        view.setClickable(false);
                        view.setOnTouchListener(null);
                    }
                }

                try {
                    movingView.setClickable(true);
                    movingView.setOnTouchListener(activity);
                    activity.selectedLayer = (ZoomImageView) movingView;
                    activity.selectedIndex = -1;
                } catch (ClassCastException ignored) {
                }
            }

            activity.layerAdapter.notifyDataSetChanged();
        }

        // When from equals to, neither branch runs and only this reset happens.
        if (activity.selectedIndex != -1) {
            activity.selectedIndex = -1;
        }
    }
}
