/*
 * Builds and shows a four-item layer menu each time a row's edit button is pressed. Clicks on the
 * items go to a PhotoMenuListener bound to the row's adapter and layer view.
 */
package actions;

import android.view.View;

import com.next.babyphotoframes.R;
import com.next.main.NE_GridActivity;

import app.listeners.PhotoMenuListener;
import app.menu.ActionItem;
import app.menu.ActionMenu;

/**
 * The edit button of a row in the collage editor's layer list: opens the layer menu (rotate,
 * flips, delete) for the row's layer view. PhotoMenuListener carries out the chosen action.
 */
public final class LayerActionListener implements View.OnClickListener {
    /**
     * Supplies the activity that hosts the menu. It is also passed on to the click listener.
     */
    public final NE_GridActivity.GridLayerAdapter adapter;
    public final int kind;
    /**
     * The layer view that the chosen action is applied to. It is handed unchanged to
     * PhotoMenuListener.
     */
    public final View layer;

    public LayerActionListener(NE_GridActivity.GridLayerAdapter adapter, int kind, View layer) {
        this.adapter = adapter;
        this.kind = kind;
        this.layer = layer;
    }

    @Override
    public final void onClick(View v) {
        // Action ids 5, 4, 3 and 2 are the ones PhotoMenuListener handles.
        ActionMenu menu = new ActionMenu(adapter.activity);
        ActionItem rotate = new ActionItem(5, R.string.Rotate, R.drawable.ico_rotate);
        ActionItem flipVertical = new ActionItem(4, R.string.FlipVertical, R.drawable.ico_flip_vertical);
        ActionItem flipHorizontal = new ActionItem(3, R.string.FlipHorizontal, R.drawable.ico_flip_horizontal);
        ActionItem delete = new ActionItem(2, R.string.Delete, R.drawable.ico_delete);
        // Items appear in the order they are added: rotate, vertical flip, horizontal flip,
        // delete.
        menu.addActionItem(rotate);
        menu.addActionItem(flipVertical);
        menu.addActionItem(flipHorizontal);
        menu.addActionItem(delete);
        // The menu stays open for rotate and flips, and closes after delete.
        rotate.sticky = true;
        flipVertical.sticky = true;
        flipHorizontal.sticky = true;
        // A new menu and a new listener are built on every press. The listener is set before show,
        // so it is in place before any item can be clicked.
        menu.onActionItemClickListener = new PhotoMenuListener(adapter, layer);
        // The menu is anchored to the pressed button.
        menu.show(v);
    }
}
