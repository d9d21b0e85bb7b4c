/*
 * Bundles four unrelated callbacks behind one host object, each casting it to the type it needs.
 * An earned reward goes to a RewardDialog, a grid-column menu pick to a MultiChoiceActivity, a
 * finished bitmap to a blur activity, and an action to the main activity, which refreshes its
 * saved-count label. The reward path rewrites the dialog's message, hides the unlock button,
 * stores a cool-down deadline and notifies the dialog's listener.
 */
package app.dialogs;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.next.babyphotoframes.R;
import com.next.main.ActionDialog;
import com.next.main.MultiChoiceActivity;
import com.next.main.NE_BlurActivity;
import com.next.main.NE_MainActivity;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.menu.ActionMenu;
import photoframe.PrefsUtils;

public final class RewardCallbacks implements OnUserEarnedRewardListener, ActionMenu.OnActionItemClickListener,
        BorderDialog.BitmapCallback, ActionDialog.OnActionListener {
    public final Object host;

    public RewardCallbacks(Object host) { this.host = host; }

    // Reward earned: unlock the feature and start the cool-down
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        RewardDialog dialog = (RewardDialog) host;
        TextView messageView = dialog.findViewById(R.id.tvwMess);
        Activity activity = dialog.activity;
        messageView.setText(activity.getString(R.string.Thefeatureisunlocked)
                + " " + activity.getString(R.string.Thankyou));
        dialog.unlockButton.setVisibility(View.GONE);
        dialog.calendar.setTime(new Date());
        // The stored deadline is now plus 240000 ms, four minutes.
        PrefsUtils.putLong(activity, dialog.calendar.getTimeInMillis() + TimeUnit.MINUTES.toMillis(4));
        RewardDialog.RewardDialogListener listener = dialog.listener;
        if (listener != null) {
            listener.onUnlocked();
        }
    }

    @Override
    public void onMenuAction(int count) {
        MultiChoiceActivity activity = (MultiChoiceActivity) host;
        int spanCount = 2;
        // Counts 2 to 5 become that many columns; any other count maps to 0, which leaves the grid
        // unchanged but still replays the animation and saves the count.
        switch (count) {
            case 2:
                break;
            case 3:
                spanCount = 3;
                break;
            case 4:
                spanCount = 4;
                break;
            case 5:
                spanCount = 5;
                break;
            default:
                spanCount = 0;
                break;
        }

        if (spanCount != 0) {
            activity.gridView.setNumColumns(spanCount);
            activity.photoAdapter.notifyDataSetChanged();
        }
        activity.setGridAnimation();
        SharedPreferences.Editor editor = prefs.PreferenceStore.getPreferences(activity.getBaseContext()).edit();
        // The raw menu count is stored, not the span, so an out-of-range value is saved as given.
        editor.putInt("ColumnPhoto", count);
        editor.apply();
    }

    @Override
    public void accept(Bitmap bitmap) {
        ((NE_BlurActivity) host).addBitmapLayer(bitmap);
    }

    @Override
    public void onAction() {
        NE_MainActivity activity = (NE_MainActivity) host;
        activity.refreshSavedCountLabel();
    }
}
