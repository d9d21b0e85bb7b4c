/*
 * Glide listener whose only job is to refresh NE_GridActivity's layer list once an image has
 * loaded, so the list redraws with the new content. Load failures are ignored. Both paths return
 * false, so Glide handles the target as usual.
 */
package com.next.main;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GridRefreshCallback implements RequestListener<Drawable> {
    public final NE_GridActivity activity;

    public GridRefreshCallback(NE_GridActivity activity) {
        this.activity = activity;
    }

    // Called when the image has been loaded
    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        activity.layerAdapter.notifyDataSetChanged();
        return false;
    }

    // Called when loading the image failed
    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Not handled
        return false;
    }
}
