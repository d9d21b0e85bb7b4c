/*
 * Applies a context-menu action to one layer view of NE_GridActivity, reached through the grid's
 * layer adapter. Action 2 removes the view from the layers list and the panel and may hand the
 * selection to a neighbor, 3 and 4 flip the view's bitmap, 5 rotates it by 90 degrees, and other
 * codes do nothing. Each handled action refreshes the layer list, and delete and flip also mark
 * the work unsaved.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.next.main.NE_GridActivity;
import com.next.view.ScaleImageView;
import app.menu.ActionMenu;
import views.ZoomImageView;
import photoframe.ImageUtils;

/**
 * Action listener for a layer's context menu in NE_GridActivity.
 * Action 2 deletes the layer, 3 and 4 flip its bitmap, 5 rotates it.
 */

public final class PhotoMenuListener implements ActionMenu.OnActionItemClickListener {

    /**
     * Supplies both the activity and the selectedPosition that decides whether a delete moves the
     * selection.
     */
    private final NE_GridActivity.GridLayerAdapter gridActivityRef;
    private final View targetView;
    
    public PhotoMenuListener(NE_GridActivity.GridLayerAdapter gridAdapter, View targetView) {
        this.gridActivityRef = gridAdapter;
        this.targetView = targetView;
    }
    
    @Override
    public void onMenuAction(int menuAction) {
        NE_GridActivity.GridLayerAdapter adapter = gridActivityRef;
        NE_GridActivity activity = adapter.activity;
        if (menuAction == 2) {
            // Taken before removal. With five layers, deleting the selected last one gives
            // pressedIndex 4, which equals the new size 4 and drops to 3.
            int pressedIndex = activity.layers.indexOf(targetView);
            activity.layers.remove(targetView);
            activity.panel.removeView(targetView);
            if (adapter.selectedPosition == pressedIndex && activity.layers.size() > 0) {
                if (pressedIndex == activity.layers.size()) {
                    pressedIndex--;
                }
                try {
                    // Only a ZoomImageView becomes selectedView and gets the activity as its touch
                    // listener.
                    if (activity.layers.get(pressedIndex) instanceof ZoomImageView) {
                        activity.selectedView = (ZoomImageView) activity.layers.get(pressedIndex);
                        ((View) activity.layers.get(pressedIndex)).setClickable(true);
                        ((View) activity.layers.get(pressedIndex)).setOnTouchListener(activity);
                    }
                } catch (ClassCastException e) {
                }
            }
            
            activity.layerAdapter.notifyDataSetChanged();
            activity.updateSaveStatus(false);
            // Called after every delete, whether or not the selection moved.
            activity.updateToggleVisibility();
        } else if (menuAction == 5) {
            ImageView viewObj;
            if (targetView instanceof ScaleImageView) {
                viewObj = (ScaleImageView) targetView;
            } else {
                viewObj = (ImageView) targetView;
            }
            Drawable d = viewObj.getDrawable();
            // getBitmap needs the drawable to be a BitmapDrawable; the result of
            // ImageUtils.rotate90 replaces the image.
            Bitmap photoBmp = ((BitmapDrawable) d).getBitmap();
            Bitmap rotatedBmp = ImageUtils.rotate90(photoBmp);
            if (targetView instanceof ScaleImageView) {
                ((ScaleImageView) targetView).setImageBitmap(rotatedBmp);
            } else {
                ((ImageView) targetView).setImageBitmap(rotatedBmp);
            }
            
            activity.layerAdapter.notifyDataSetChanged();
        } else if (menuAction == 3 || menuAction == 4) {
            // Any exception from reading, flipping or setting the bitmap is dropped, yet the save
            // status and the list are still updated after the block.
            try {
                int direction;
                // Action 4 maps to flip value 1 and action 3 maps to 2, the same mapping
                // MultiActionCallback uses.
                if (menuAction == 4) direction = 1; else direction = 2;
                ImageView viewObj;
                if (targetView instanceof ScaleImageView) {
                    viewObj = (ScaleImageView) targetView;
                } else {
                    viewObj = (ImageView) targetView;
                }
                Drawable d = viewObj.getDrawable();
                Bitmap photoBmp = ((BitmapDrawable) d).getBitmap();
                Bitmap flippedBmp = ImageUtils.flip(photoBmp, direction);
                if (photoBmp != null) {
                    if (targetView instanceof ScaleImageView) {
                        ((ScaleImageView) targetView).setImageBitmap(flippedBmp);
                    } else {
                        ((ImageView) targetView).setImageBitmap(flippedBmp);
                    }
                }
            } catch (Exception e) {}
            activity.updateSaveStatus(false);
            activity.layerAdapter.notifyDataSetChanged();
        }
    }
}
