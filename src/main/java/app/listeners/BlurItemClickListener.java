/*
 * Handles taps on the blur screen's menu list. The tapped position indexes activity.menuItems, and
 * the item's kind picks the action: 3 shows a promo, 4 opens the store screen, 5 starts the photo
 * picker and 6 hands the item to its own listener. Any other kind except 9 opens a reward dialog
 * when the item is disabled, or the edit dialog when it is enabled. Kind 9 does nothing.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.dialogs.RewardDialog;
import app.promo.AdManager;
import com.next.bean.Sticker;
import com.next.main.NE_BlurActivity;
import com.next.main.NE_StoreActivity;

import it.sephiroth.android.library.widget.AdapterView;

/**
 * Menu click handler for the blur screen. The item's kind picks the action.
 */
public final class BlurItemClickListener implements AdapterView.OnItemClickListener {
    public final NE_BlurActivity activity;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position comes straight from the adapter view, so menuItems must hold the same items in
        // the same order as the adapter.
        Sticker item = activity.menuItems.get(position);
        int type = item.kind;
        if (type != 9) {
            if (type == 3) {
                AdManager.showPromo(activity);
            } else if (type == 4) {
                activity.startActivity(new Intent(activity, NE_StoreActivity.class));
            } else if (type == 5) {
                activity.pickPhoto(true);
            } else if (type == 6) {
                item.listener.onSelected(item);
            } else if (!item.enabled) {
                // The reward dialog is created once and cached on the activity. Later taps reuse
                // it and only swap in a listener built for the tapped item and view.
                if (activity.rewardDialog == null) {
                    activity.rewardDialog = new RewardDialog(activity);
                }
                RewardDialog dialog = activity.rewardDialog;
                dialog.listener = new ItemDeleteCallback(this, item, view);
                dialog.show();
                activity.rewardDialog.setPhotos(item.photos);
            } else {
                // Reached only for enabled items whose kind is not 3, 4, 5, 6 or 9.
                NE_BlurActivity.showEditDialog(activity, item);
            }
        }
    }

    public BlurItemClickListener(NE_BlurActivity activity) {
        this.activity = activity;
    }
}
