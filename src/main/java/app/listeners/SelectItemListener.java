/*
 * Selects the layer at a fixed position when its list row is clicked, recording the choice on both
 * the adapter and NE_BlurActivity.
 */
package app.listeners;

import android.view.View;

import com.next.main.NE_BlurActivity;
import views.ZoomImageView;

/**
 * Click listener that selects a layer in NE_BlurActivity and attaches the touch handler to it.
 */

public final class SelectItemListener implements View.OnClickListener {

    private final NE_BlurActivity.LayerAdapter adapter;
    private final int position;
    
    public SelectItemListener(NE_BlurActivity.LayerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(View view) {
        adapter.selectedPosition = position;
        NE_BlurActivity activity = adapter.activity;

        // Every layer first loses click and touch handling, so afterward at most the chosen layer
        // handles touches.
        for (View layerview : activity.layers) {
            layerview.setClickable(false);
            layerview.setOnTouchListener(null);
        }
        // A ZoomImageView layer becomes selectedLayer with selectedIndex -1. For any other type
        // the cast throws first, so that layer gets no touch listener and is tracked through
        // selectedIndex instead.
        try {
            activity.selectedLayer = (ZoomImageView) activity.layers.get(position);
            activity.layers.get(position).setClickable(true);
            activity.layers.get(position).setOnTouchListener(activity);
            activity.selectedIndex = -1;
        } catch (ClassCastException ex) {
            activity.selectedLayer = null;
            activity.selectedIndex = position;
        }
        activity.layerAdapter.notifyDataSetChanged();
    }
}
