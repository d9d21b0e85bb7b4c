/*
 * Click listener with two jobs keyed on kind. For a border dialog, it opens a ColorPickerDialog
 * that starts on the current border color. For a blur-screen layer, it builds an action menu
 * anchored on the clicked view. The menu always offers rotate, both flips and delete, and its item
 * clicks go to a MultiActionCallback bound to the adapter and the stored view.
 */
package app.dialogs;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.next.babyphotoframes.R;
import com.next.main.NE_BlurActivity;

import app.listeners.MultiActionCallback;
import app.menu.ActionItem;
import app.menu.ActionMenu;

/**
 * kind 0 expects a BorderDialog target with a TextView as view. Any other value expects a
 * NE_BlurActivity.LayerAdapter.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final int  kind;
    public final Object target;
    /**
     * This is the view given at construction, which differs from the clicked view passed to
     * onClick. In kind 0 it must be the TextView handed to MenuAction.
     */
    public final  View view;

    @Override
    public final void onClick(View v) {
        switch(this.kind) {
            case 0:
                BorderDialog owner = (BorderDialog) this.target;
                TextView selected = (TextView) this.view;
                // The picker opens on the current borderColor, and MenuAction receives the
                // tapped TextView along with the owner.
                int color = owner.borderColor;
                MenuAction action = new MenuAction(owner, selected);
                Activity activity = owner.activity;
                (new ColorPickerDialog(activity, color, action)).show();
                break;
            default:
                NE_BlurActivity.LayerAdapter  layerAdapter=(NE_BlurActivity.LayerAdapter)this.target;
             NE_BlurActivity blurActivity = layerAdapter.activity;
               ActionMenu menu = new ActionMenu(blurActivity);
                ActionItem flipVertical = new ActionItem(4, R.string.FlipVertical, R.drawable.ico_flip_vertical);
                ActionItem flipHorizontal = new ActionItem(3, R.string.FlipHorizontal, R.drawable.ico_flip_horizontal);
             ActionItem delete = new ActionItem(2, R.string.Delete, R.drawable.ico_delete);
                ActionItem rotate = new ActionItem(5, R.string.Rotate, R.drawable.ico_rotate);
                menu.addActionItem(rotate);

                menu.addActionItem(flipVertical);
                menu.addActionItem(flipHorizontal);
                menu.addActionItem(delete);
                // Sticky is set on every item except delete, after all four have been added.
                rotate.sticky = true;
                flipVertical.sticky = true;
                flipHorizontal.sticky = true;
                menu.onActionItemClickListener = new MultiActionCallback(layerAdapter, this.view);
                menu.show(v);
        break;
        }

    }

    /**
     * The parameter order is target, view, type.
     */
    public MenuClickListener(Object target, View view, int type) {
        this.kind = type;
        this.target = target;
        this.view = view;
    }

}
