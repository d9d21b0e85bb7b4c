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
    public final  View view;

    @Override
    public final void onClick(View v) {
        switch(this.kind) {
            case 0:
                BorderDialog owner = (BorderDialog) this.target;
                View view = this.view;
                TextView selected = (TextView) view;
                // The picker opens on the current borderColor, and MenuAction receives the
                // tapped TextView along with the owner.
                int color = owner.borderColor;
                MenuAction action = new MenuAction(owner, selected);
                Activity activity = owner.activity;
                (new ColorPickerDialog(activity, color, action)).show();
                break;
            default:
                NE_BlurActivity.LayerAdapter  layerAdapter=(NE_BlurActivity.LayerAdapter)this.target;
                View imageview= this.view;
             NE_BlurActivity blurActivity = layerAdapter.activity;
               ActionMenu menu = new ActionMenu(blurActivity);
                ActionItem flipvertical = new ActionItem(4, R.string.FlipVertical, R.drawable.ico_flip_vertical);
                ActionItem fliphorizon = new ActionItem(3, R.string.FlipHorizontal, R.drawable.ico_flip_horizontal);
             ActionItem delete = new ActionItem(2, R.string.Delete, R.drawable.ico_delete);
                ActionItem rotate = new ActionItem(5, R.string.Rotate, R.drawable.ico_rotate);
                // Unlike the layer menu in ClickDispatcher, flips are always offered here,
                // whatever the view type.
                menu.addActionItem(rotate);

                menu.addActionItem(flipvertical);
                menu.addActionItem(fliphorizon);
                menu.addActionItem(delete);
                rotate.sticky = true;
                flipvertical.sticky = true;
                fliphorizon.sticky = true;
                menu.onActionItemClickListener = new MultiActionCallback(layerAdapter, imageview);
                // The menu anchors to the clicked view v, while the actions apply to the stored
                // view.
                menu.show(v);
        break;
        }

    }

    /**
     * Arguments come as target, view, type.
     */
    public MenuClickListener(Object target, View view, int type) {
        this.kind = type;
        this.target = target;
        this.view = view;
    }

}
