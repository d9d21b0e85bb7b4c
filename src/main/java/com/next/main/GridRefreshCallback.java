package com.next.main;

import android.graphics.drawable.Drawable;

/**
 * Only refreshes the layer list when a load succeeds. Failures are ignored.
 */
public final class GridRefreshCallback implements l3.f<Drawable> {
    public final NE_GridActivity activity;

    public GridRefreshCallback(NE_GridActivity activity) {
        this.activity = activity;
    }

    // Called when the image has been loaded
    @Override
    public final void b(Drawable resource) {
        activity.layerAdapter.notifyDataSetChanged();
    }

    // Called when loading the image failed
    @Override
    public final void a() {
        // Not handled
    }
}
