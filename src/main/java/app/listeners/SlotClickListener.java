/*
 * Selects the layer at a fixed index when its row in the layer list is clicked, then refreshes the
 * list.
 */
package app.listeners;

import android.view.View;

import views.ZoomImageView;
import com.next.main.NE_GridActivity;

import java.util.ArrayList;

public final class SlotClickListener implements View.OnClickListener {
    public final NE_GridActivity.GridLayerAdapter adapter;
    public final int index;

    public SlotClickListener(NE_GridActivity.GridLayerAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        adapter.selectedPosition = index;
        NE_GridActivity activity = adapter.activity;
        // Every layer loses click and touch handling first, so afterwards at most the chosen layer
        // responds.
        for (View layer : activity.layers) {
            layer.setClickable(false);
            layer.setOnTouchListener(null);
        }
        ArrayList<View> layers = activity.layers;
        // An image layer becomes the touch target with selectedViewIndex -1. Any other view fails
        // the cast before any assignment, leaving selectedView null and storing the index instead.
        try {
            activity.selectedView = (ZoomImageView) layers.get(index);
            layers.get(index).setClickable(true);
            layers.get(index).setOnTouchListener(activity);
            activity.selectedViewIndex = -1;
        } catch (ClassCastException unused) {
            activity.selectedView = null;
            activity.selectedViewIndex = index;
        }
        activity.layerAdapter.notifyDataSetChanged();
    }
}
