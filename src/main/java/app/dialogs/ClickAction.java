/*
 * Dispatches one click by actionId. With 0 it dismisses a BorderDialog. With any other id it
 * treats the target as a RewardDialog and shows its rewarded ad with RewardCallbacks. A target of
 * the wrong type fails the cast with ClassCastException.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

import com.google.android.gms.ads.rewarded.RewardedAd;

public final class ClickAction implements View.OnClickListener {
    public final Dialog target;
    public final int actionId;

    public ClickAction(Dialog dialog, int actionId) {
        this.actionId = actionId;
        this.target = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0: {
                BorderDialog borderDialog = (BorderDialog) target;
                borderDialog.dismiss();
                break;
            }
            default: {
                RewardDialog dina = (RewardDialog) target;
                RewardedAd mRewardedAd = dina.rewardedAd;
                // When no rewarded ad is loaded, the click does nothing.
                if (mRewardedAd != null) {
                    RewardCallbacks cl = new RewardCallbacks(dina);
                    mRewardedAd.show(dina.activity, cl);

                }
                break;
            }
        }
    }
}
