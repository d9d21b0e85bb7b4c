/*
 * Routes a click to one of several actions chosen by kind, casting target and extra to the types
 * that kind expects. Kind 0 and the default case both open a store link for an AppItem's package,
 * using either an AdDialog's activity or an NE_MainActivity. Kind 1 sets a PaintDialog's brush to
 * the medium width and dismisses a dialog. Kind 2 stores a frame holder on a blur activity and
 * opens its popup menu. Kind 3 builds and shows an action menu for a photo-edit layer.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

import com.next.babyphotoframes.R;
import com.next.bean.AppItem;
import com.next.bean.FrameViewHolder;
import com.next.bean.ScaledView;
import com.next.main.NE_BlurActivity;
import com.next.main.NE_MainActivity;
import com.next.main.PhotoEditActivity;
import com.next.view.ScaleImageView;

import app.listeners.BlurImageTarget;
import app.listeners.ViewActionCallback;
import app.menu.ActionItem;
import app.menu.ActionMenu;
import app.promo.AppLauncher;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Each kind requires the matching target and extra types; a
     * mismatch throws ClassCastException when the view is clicked.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    @Override
    public final void onClick(View view) {
        switch(this.kind)
        { case 0:
            AdDialog owner = (AdDialog)this.target;
            AppItem item = (AppItem)this.extra;

            AppLauncher.openStoreLink(owner.activity, item.packageName);
                break;
            case 1:
                BrushDialogCallback brushDialogCallback = (BrushDialogCallback)this.target;
                 Dialog dialog = (Dialog)this.extra;

                PaintDialog  paintDialog = brushDialogCallback.editor;
                // medium_size is read from the PaintDialog's activity resources, the same source
                // PaintDialog uses for its small default width.
                paintDialog.drawingView.setPaintWidthDp(paintDialog.activity.getResources().getInteger(R.integer.medium_size));
                 dialog.dismiss();
                break;
            case 2:
               BlurImageTarget blurImageTarget= (BlurImageTarget)this.target;
               FrameViewHolder viewHolder=(FrameViewHolder)this.extra;
              NE_BlurActivity blurActivity=  blurImageTarget.activity;
              // This is stored before the menu opens, so currentSlot already holds the tapped
              // holder when showPopupMenu runs.
              blurActivity.currentSlot =viewHolder;
               blurActivity.showPopupMenu(view,blurActivity.editIndex );
                break;
            case 3:

                PhotoEditActivity.LayerAdapter layerAdapter  = (PhotoEditActivity.LayerAdapter)this.target;
                ScaledView scaledView = (ScaledView)this.extra;
                View itemView = scaledView.view;
                ActionMenu menu = new ActionMenu(layerAdapter.activity);
                ActionItem flipVertical = new ActionItem(4, R.string.FlipVertical, R.drawable.ico_flip_vertical);
                ActionItem flipHorizontal = new ActionItem(3, R.string.FlipHorizontal, R.drawable.ico_flip_horizontal);
                ActionItem delete = new ActionItem(2, R.string.Delete, R.drawable.ico_delete);
                ActionItem rotate = new ActionItem(5, R.string.Rotate, R.drawable.ico_rotate);
                boolean isScaleImage = itemView instanceof ScaleImageView;
                // Rotate is added first and delete last. A ScaleImageView layer therefore gets two
                // entries, and any other layer gets four.
                menu.addActionItem(rotate);
                // Flip actions are not offered for ScaleImageView layers
                if (!isScaleImage) {
                    menu.addActionItem(flipVertical);
                    menu.addActionItem(flipHorizontal);
                }
                menu.addActionItem(delete);
                // The sticky flags are set after the items are added. Delete is the only item left
                // non-sticky.
                rotate.sticky = true;
                flipVertical.sticky = true;
                flipHorizontal.sticky = true;
                // The callback receives the adapter and the layer's own view, not the clicked view
                // that the menu is anchored to.
                menu.onActionItemClickListener = new ViewActionCallback(layerAdapter, itemView);
                menu.show(view);

               break;
              default:
                NE_MainActivity activity = (NE_MainActivity)this.target;
                AppItem appItem = (AppItem)this.extra;
                AppLauncher.openStoreLink(activity, appItem.packageName);
                break;
        }



    }
    /**
     * The argument order is target, type, extra, while the fields list kind first.
     */
    public ClickDispatcher(Object target, int type, Object extra) {
        this.kind = type;
        this.target = target;
        this.extra = extra;
    }


}
