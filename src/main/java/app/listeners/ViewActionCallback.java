/*
 * Serves two roles behind the Object fields owner and target. As an action-menu listener, owner is
 * a LayerAdapter, target is the tapped layer view, and mode picks delete (2), flip (3 or 4) or
 * rotate by 90 (5). As an ad-close listener, owner is the photo editor and target a saved Uri that
 * is opened as the result. Each menu action that takes effect refreshes the editor's layer
 * adapter.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.internal.ads.CatalogHelper;
import com.next.bean.ScaledView;
import com.next.main.PhotoEditActivity;
import com.next.main.PhotoEditActivity.LayerAdapter;
import com.next.view.ScaleImageView;
import views.ZoomImageView;
import photoframe.ImageUtils;
import app.dialogs.AdDialog;
import app.menu.ActionMenu;

public final class ViewActionCallback implements AdDialog.AdCloseListener, ActionMenu.OnActionItemClickListener {
    public final Object owner;
    public final Object target;
    @Override
    public final void onMenuAction(int mode) {
        LayerAdapter layerAdapter = (LayerAdapter)this.owner;
        View item = (View)this.target;
        if(mode==2) {
            PhotoEditActivity activity= layerAdapter.activity;
            // The loop keeps the last match. index stays -1 when the view is not in layers, and
            // then nothing is removed or refreshed.
            int index = -1;
            for(int i=0;i<activity.layers.size();++i)
            {
                if(((ScaledView)activity.layers.get(i)).view.equals(item))
                    index = i;
            }
            if(index!=-1) {
                activity.layers.remove(index);
                activity.panel.removeView(item);
                // A removed ScaleImageView that was the base image, or another view that was the
                // photo sticker, clears that field so later code sees it gone.
                if (item instanceof ScaleImageView) {
                    if (item.equals(activity.baseImage)) {
                        activity.baseImage = null;
                    }
                } else if (item.equals(activity.photoSticker)) {
                    activity.photoSticker=null;
                }

                // If the removed layer was the selected one and layers remain, the layer now at
                // that position becomes touchable and selected. When the removed layer was the
                // last entry, the one before it is used. With 3 layers, removing selected index 2
                // leaves 2 layers and selects index 1.
                if (layerAdapter.selectedPosition == index && activity.layers.size()>0) {
                    if (index == activity.layers.size())
                        index--;
                    View v = ((ScaledView) activity.layers.get(index)).view;
                    v.setClickable(true);
                    v.setOnTouchListener(activity);
                    try {
                        if (v instanceof ZoomImageView)
                            activity.selectedSticker = (ZoomImageView) v;
                    } catch (ClassCastException e) {
                        e.printStackTrace();
                    }
                }
                // After a delete no layer row stays selected, and the editor counts as unsaved.
                layerAdapter.activity.selectedIndex = -1;
                layerAdapter.activity.layerAdapter.notifyDataSetChanged(); //Thiết lập lại giao diện chổ chọn layer (layout list)
                layerAdapter.activity.isSaved = false;
            }
        }else if(mode==3 || mode==4) {
            try {
                // Mode 4 passes direction 1 to ImageUtils.flip and mode 3 passes 2.
                int direction = mode == 4 ? 1 : 2;
                ImageView iv =  (item instanceof ScaleImageView) ? (ScaleImageView) item : (ImageView) item;
                Bitmap bitmap = ((BitmapDrawable) iv.getDrawable()).getBitmap();
                Bitmap flipped = ImageUtils.flip(bitmap, direction);
                if (bitmap != null) {
                    if (item instanceof ScaleImageView) {
                        ((ScaleImageView) item).setImageBitmap(flipped);
                    }else
                        ((ImageView)item).setImageBitmap(flipped);
                }
            } catch (Exception e) {
                // Any failure, such as a drawable that is not a BitmapDrawable, is printed.
                // isSaved is still cleared below.
                e.printStackTrace();
            }
            layerAdapter.activity.isSaved = false;
            layerAdapter.activity.layerAdapter.notifyDataSetChanged();
        }else if (mode==5) {
            Bitmap rotated;
            // Both branches rotate the drawable's bitmap through ImageUtils.rotate90 and set the
            // result back on the same view.
            if(item instanceof ScaleImageView) {
                ScaleImageView iv = (ScaleImageView) item;
                Bitmap bitmap = ((BitmapDrawable) iv.getDrawable()).getBitmap();
                rotated = ImageUtils.rotate90(bitmap);
                iv.setImageBitmap(rotated);
            }else {
                ImageView iv = (ImageView) item;
                Bitmap bitmap = ((BitmapDrawable) iv.getDrawable()).getBitmap();
                rotated = ImageUtils.rotate90(bitmap);
                iv.setImageBitmap(rotated);
            }
            // Only a ScaleImageView is reset to wrap content, so its bounds follow the rotated
            // bitmap. The layout pass is posted to run after that change. rotationSteps counts
            // quarter turns and wraps from 4 back to 0, so a fourth turn after 3 sets it to 0.
            if(item instanceof ScaleImageView) {
                ((ImageView) item).setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                item.post(new TaskRunnable(2, layerAdapter));
                layerAdapter.activity.rotationSteps++;
                if(layerAdapter.activity.rotationSteps==4)
                    layerAdapter.activity.rotationSteps=0;
            }
            layerAdapter.activity.layerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onAdClosed() {
        // Opens the saved Uri as the result once the ad has closed.
        CatalogHelper.openResult((PhotoEditActivity)this.owner, (Uri)this.target);
    }
    public ViewActionCallback(Object owner, Object target) {
        this.owner = owner;
        this.target = target;
    }
}
