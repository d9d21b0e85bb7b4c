/*
 * Routes one click to one of two screens, chosen by the type fixed at construction. Type 0 treats
 * the activity as the grid editor and the data as a frame slot. Any other type treats them as the
 * result screen and an app entry. The casts in onClick must match what the constructor was given,
 * or the click throws ClassCastException.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;
import android.view.animation.AnimationUtils;

import app.promo.AppLauncher;
import com.next.babyphotoframes.R;
import com.next.bean.AppItem;
import com.next.bean.FrameViewHolder;
import com.next.main.NE_GridActivity;
import com.next.main.NE_ResuitActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int type; // 0 = GridActivity edit, otherwise ResultActivity app-link
    public final Activity activity;
    public final Object data; // FrameViewHolder or AppItem

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                NE_GridActivity gridActivity = (NE_GridActivity) activity;
                // The slot is stored on the activity before showLayerMenu runs with mode 1.
                // PickClickListener fills the same field and uses mode 0.
                gridActivity.selectedSlot = (FrameViewHolder) data;
                gridActivity.showLayerMenu(view, 1);
                break;
            }
            default: {
                NE_ResuitActivity resultActivity = (NE_ResuitActivity) activity;
                AppItem appItem = (AppItem) data;
                // The press animation starts and the store link opens in the same call, so the
                // animation does not delay the launch.
                view.startAnimation(AnimationUtils.loadAnimation(resultActivity.getBaseContext(), R.anim.scale_press));
                AppLauncher.openStoreLink(resultActivity, appItem.packageName);
                break;
            }
        }
    }

    public ActionClickListener(int type, Activity activity, Object data) {
        this.type = type;
        this.activity = activity;
        this.data = data;
    }
}
