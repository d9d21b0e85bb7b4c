/*
 * Click listener for one row of the layer adapter. It records the row as selected and strips click
 * and touch handling from every layer. It gives that handling back only to the chosen layer, if it
 * is a ZoomImageView, and then refreshes the adapter.
 */
package app.listeners;

import android.view.View;

import com.next.bean.ScaledView;
import com.next.main.PhotoEditActivity;
import com.next.view.ScaleImageView;

import java.util.ArrayList;

import views.ZoomImageView;

public final class ItemClickListener implements View.OnClickListener {
    public final PhotoEditActivity.LayerAdapter holder;
    public final int position;

    public ItemClickListener(PhotoEditActivity.LayerAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        holder.selectedPosition = position;

        PhotoEditActivity activity = holder.activity;
        for (ScaledView item : (ArrayList<ScaledView>) activity.layers) {
            item.view.setClickable(false);
            item.view.setOnTouchListener(null);
        }

        ArrayList<ScaledView> layers = activity.layers;
        try {
            if (layers.get(position).view instanceof ZoomImageView) {
                layers.get(position).view.setClickable(true);
                layers.get(position).view.setOnTouchListener(activity);
                activity.selectedSticker = ((ZoomImageView) layers.get(position)
                        .view);
                // A zoomable sticker is selected with selectedIndex -1; a ScaleImageView sets
                // selectedIndex to 0 and leaves selectedSticker unchanged.
                activity.selectedIndex = -1;
            } else if (layers.get(position).view instanceof ScaleImageView) {
                activity.selectedIndex = 0;
            }
        } catch (ClassCastException e) {
            // If a cast fails, no sticker is selected and the row position becomes the selected
            // index.
            activity.selectedSticker = null;
            activity.selectedIndex = position;
        }

        activity.layerAdapter.notifyDataSetChanged();
    }
}
