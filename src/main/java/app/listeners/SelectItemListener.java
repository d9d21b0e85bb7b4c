package app.listeners;

import android.view.View;

import com.next.main.NE_BlurActivity;
import views.ZoomImageView;

import java.util.ArrayList;

/**
 * Click listener that selects a layer in NE_BlurActivity and attaches the touch handler to it.
 */

public final class SelectItemListener implements View.OnClickListener {

    private final NE_BlurActivity.LayerAdapter blurActivityRef;
    private final int itemIndex;
    
    public SelectItemListener(NE_BlurActivity.LayerAdapter blurAdapter, int itemIndex) {
        this.blurActivityRef = blurAdapter;
        this.itemIndex = itemIndex;
    }
    
    @Override
    public void onClick(View view) {
    	NE_BlurActivity.LayerAdapter adapter = blurActivityRef;
    	int position = itemIndex;

        // Store the position first so the adapter refresh at the end marks this row.
        adapter.selectedPosition = position;
        NE_BlurActivity activity = adapter.activity;

        // Detach touch handling from every layer so only the chosen one reacts.
        for (View layerview : (ArrayList<View>) activity.layers) {
            layerview.setClickable(false);
            layerview.setOnTouchListener(null);
        }
        // A zoomable layer becomes selectedView and selectedIndex is cleared to -1. Any other
        // layer fails the cast, so selectedView is nulled and its position is kept in
        // selectedIndex instead.
        try {
            activity.selectedLayer = (ZoomImageView) activity.layers.get(position);
            ((View) activity.layers.get(position)).setClickable(true);
            ((View) activity.layers.get(position)).setOnTouchListener(activity);
            activity.selectedIndex = -1;
        } catch (ClassCastException ex) {
            activity.selectedLayer = null;
            activity.selectedIndex = position;
        }
        activity.layerAdapter.notifyDataSetChanged();
    }
}
