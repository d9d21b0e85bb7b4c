/*
 * Serves three callbacks from one pair of references. Closing an ad dialog or a popup ad passes
 * the stored Uri to CatalogHelper.openResult together with an activity. A layer menu action edits
 * one NE_BlurActivity layer view: 2 deletes it and may move the selection, 3 and 4 flip its
 * bitmap, 5 rotates it by 90 degrees, and other codes do nothing.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import app.ads.PopupAdManager;
import app.dialogs.AdDialog;
import app.menu.ActionMenu;
import views.ZoomImageView;
import com.google.android.gms.internal.ads.CatalogHelper;
import com.next.main.NE_BlurActivity;
import com.next.main.NE_GridActivity;
import com.next.main.PhotoEditActivity.FrameBitmapTarget;
import com.next.view.ScaleImageView;
import photoframe.ImageUtils;

/**
 * Callback shared by several hosts.
 * The ad-close callbacks open the Uri for the grid or photo-edit activity;
 * the menu action handles delete (2), flip (3, 4) and rotate (5) of a NE_BlurActivity layer.
 */

public final class MultiActionCallback implements ActionMenu.OnActionItemClickListener, AdDialog.AdCloseListener, PopupAdManager.PopupCloseCallback {
    
    private final Object hostRef;
    private final Object uriRef;
    
    /**
     * Both references change meaning per callback: onAdClosed expects (NE_GridActivity, Uri),
     * onClosed (FrameBitmapTarget, Uri), and onMenuAction (NE_BlurActivity.LayerAdapter, View). Any
     * other pairing throws ClassCastException.
     */
    public MultiActionCallback(Object host, Object param1) {
        this.hostRef = host;
        this.uriRef = param1;
    }
    
    @Override
    public void onAdClosed() {
        // The two close callbacks differ only in where the activity comes from: the host itself
        // here, or the FrameBitmapTarget's activity field below.
        NE_GridActivity gridAct = (NE_GridActivity) hostRef;
        Uri uri = (Uri) uriRef;
        int trialMode = NE_GridActivity.DEFAULT_VALUE;
        CatalogHelper.openResult(gridAct, uri);
    }
    
    @Override
    public void onClosed() {
        FrameBitmapTarget listener = (FrameBitmapTarget) hostRef;
        Uri uri = (Uri) uriRef;
        CatalogHelper.openResult(listener.activity, uri);
    }
    
    @Override
    public void onMenuAction(int menuAction) {
        NE_BlurActivity.LayerAdapter adapter = (NE_BlurActivity.LayerAdapter) hostRef;
        View layout = (View) uriRef;
        NE_BlurActivity activity = adapter.activity;
        if (menuAction == 2) {
            // The index is read before removal because it is needed afterward to choose the layer
            // that takes the selection.
            int idx = activity.layers.indexOf(layout);
            activity.layers.remove(layout);
            activity.layerPanel.removeView(layout);
            // The selection moves only when the deleted layer was the selected one and layers
            // remain. Deleting index 1 of four selects the layer that slid into index 1. Deleting
            // index 3 of four leaves three, so idx equals the size and drops to 2, the new last
            // layer.
            if (adapter.selectedPosition == idx && activity.layers.size() > 0) {
                if (idx == activity.layers.size()) {
                    idx--;
                }
                try {
                    // Only a ZoomImageView can become selectedLayer and receive the activity's
                    // touch handling; any other layer type leaves the selection unset.
                    if (activity.layers.get(idx) instanceof ZoomImageView) {
                        activity.selectedLayer = (ZoomImageView) activity.layers.get(idx);
                        activity.layers.get(idx).setClickable(true);
                        activity.layers.get(idx).setOnTouchListener(activity);
                    }
                } catch (ClassCastException e) {
                }
            }
            
            // The list and the toggle are refreshed after every delete, whether or not the
            // selection moved.
            activity.layerAdapter.notifyDataSetChanged();
            activity.updateSaveStatus(false);
            activity.updateLayerToggle();
        } else if (menuAction == 5) {
            ImageView v;
            if (layout instanceof ScaleImageView) {
                v = (ScaleImageView) layout;
            } else {
                v = (ImageView) layout;
            }
            // The view is read as an ImageView either way, since ScaleImageView is assignable to
            // it. getBitmap needs the drawable to be a BitmapDrawable.
            Drawable drawable = v.getDrawable();
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // The result of ImageUtils.rotate90 replaces the view's image.
            Bitmap rotated = ImageUtils.rotate90(bitmap);
            if (layout instanceof ScaleImageView) {
                ((ScaleImageView) layout).setImageBitmap(rotated);
            } else {
                ((ImageView) layout).setImageBitmap(rotated);
            }
            
            activity.layerAdapter.notifyDataSetChanged();
        } else if (menuAction == 3 || menuAction == 4) {
            // Any failure is swallowed, and the save status and list are still updated below.
            try {
                int flip;
                if (menuAction == 4)
                    flip = 1;
                else
                    flip = 2;
                ImageView v;
                if (layout instanceof ScaleImageView) {
                    v = (ScaleImageView) layout;
                } else {
                    v = (ImageView) layout;
                }
                Drawable drawable = v.getDrawable();
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                Bitmap newBitmap = ImageUtils.flip(bitmap, flip);
                if (bitmap != null) {
                    if (layout instanceof ScaleImageView) {
                        ((ScaleImageView) layout).setImageBitmap(newBitmap);
                    } else {
                        ((ImageView) layout).setImageBitmap(newBitmap);
                    }
                }
            } catch (Exception e) {}
            activity.updateSaveStatus(false);
            activity.layerAdapter.notifyDataSetChanged();
        }
    }
}
