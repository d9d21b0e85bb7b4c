package app.listeners;

import android.view.View;

import views.ZoomImageView;
import com.next.main.NE_GridActivity;

import java.util.ArrayList;

public final class SlotClickListener implements View.OnClickListener {
    public final NE_GridActivity.GridLayerAdapter slotHolder;
    public final int index;

    public SlotClickListener(NE_GridActivity.GridLayerAdapter gridLayerAdapter, int i) {
        this.slotHolder = gridLayerAdapter;
        this.index = i;
    }

    @Override
    public final void onClick(View view) {
        NE_GridActivity.GridLayerAdapter gridLayerAdapter = this.slotHolder;
        int i = this.index;
        gridLayerAdapter.selectedPosition = i;
        NE_GridActivity nE_GridActivity = gridLayerAdapter.activity;
        // Every layer loses click and touch handling first, so at most one can receive touches.
        for (View view2 : (ArrayList<View>) nE_GridActivity.layers) {
            view2.setClickable(false);
            view2.setOnTouchListener(null);
        }
        ArrayList<View> arrayList = nE_GridActivity.layers;
        // The cast runs first. A ZoomImageView becomes selectedView with index -1. Any other view
        // type is left untouchable, and its index is recorded instead.
        try {
            nE_GridActivity.selectedView = (ZoomImageView) arrayList.get(i);
            arrayList.get(i).setClickable(true);
            arrayList.get(i).setOnTouchListener(nE_GridActivity);
            nE_GridActivity.selectedViewIndex = -1;
        } catch (ClassCastException unused) {
            nE_GridActivity.selectedView = null;
            nE_GridActivity.selectedViewIndex = i;
        }
        nE_GridActivity.layerAdapter.notifyDataSetChanged();
    }
}
