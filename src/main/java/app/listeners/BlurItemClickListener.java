package app.listeners;

import android.content.Intent;
import android.view.View;

import app.dialogs.RewardDialog;
import app.promo.AdManager;
import com.next.bean.Sticker;
import com.next.main.NE_BlurActivity;
import com.next.main.NE_StoreActivity;

import it.sephiroth.android.library.widget.AdapterView;

import java.util.ArrayList;

/**
 * Menu click handler for the blur screen. The item's frameCount value picks the action.
 */
public final class BlurItemClickListener implements AdapterView.OnItemClickListener {
    public final NE_BlurActivity activity;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int i, long id) {
        NE_BlurActivity activity = this.activity;
        ArrayList arrayList = activity.menuItems;
        Sticker bean = (Sticker) arrayList.get(i);
        int i2 = bean.frameCount;
        // Items with value 9 ignore clicks.
        if (i2 != 9) {
            if (i2 == 3) {
                AdManager.showPromo(activity);
            } else if (i2 == 4) {
                activity.startActivity(new Intent(activity, NE_StoreActivity.class));
            } else if (i2 == 5) {
                activity.pickPhoto(true);
            } else if (i2 == 6) {
                bean.app.onSelected(bean);
            } else if (!bean.enabled) {
                // The reward dialog is built once and reused. Each click replaces its listener so
                // the callback refers to the clicked item.
                if (activity.rewardDialog == null) {
                    activity.rewardDialog = new RewardDialog(activity);
                }
                RewardDialog dialog = activity.rewardDialog;
                dialog.listener = new ItemDeleteCallback(this, bean, view);
                dialog.show();
                activity.rewardDialog.setPhotos(bean.photos);
            } else {
                NE_BlurActivity.showEditDialog(activity, bean);
            }
        }
    }

    public BlurItemClickListener(NE_BlurActivity activity) {
        this.activity = activity;
    }
}
