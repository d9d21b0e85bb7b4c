package app.dialogs;

import android.widget.Toast;

public final class RewardAdLoadCallback extends p4.c_2 {
    public final RewardDialog dialog;

    // Rewarded ad loaded
    @Override
    public void h(Object obj) {
        p4.b_2 rewardedAd = (p4.b_2) obj;
        dialog.rewardedAd = rewardedAd;
        // The button is enabled and the show callback attached only when no cool-down is pending.
        // Otherwise the ad is kept for the timer's onFinish to offer.
        if (c1.a_2.a(dialog.activity).getLong("CountdownDialogRewand", -1L) == -1L) {
            dialog.unlockButton.setEnabled(true);
            dialog.unlockButton.c("Show Video Ad");
            dialog.rewardedAd.c(new RewardAdCallback(this));
        }
    }

    // Rewarded ad failed to load
    @Override
    public void g(v3.k_2 error) {
        // Cleared so that show() and the timer's onFinish start a new load instead of offering
        // this ad.
        dialog.rewardedAd = null;
        Toast.makeText(dialog.activity, "Rewarded Failed To Load", Toast.LENGTH_LONG).show();
    }

    public RewardAdLoadCallback(RewardDialog dialog) { this.dialog = dialog; }
}
