/*
 * Receives the result of a rewarded-ad load started by a RewardDialog. A loaded ad is stored on
 * the dialog; with no cool-down set, the unlock button is enabled and the ad gets a
 * RewardAdCallback. A failed load clears the stored ad and shows a toast.
 */
package app.dialogs;

import android.widget.Toast;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardAdLoadCallback extends RewardedAdLoadCallback {
    public final RewardDialog dialog;

    // Rewarded ad loaded
    @Override
    public void onAdLoaded(RewardedAd obj) {
        RewardedAd rewardedAd = obj;
        dialog.rewardedAd = rewardedAd;
        // -1 means no cool-down; during a cool-down the ad is kept but gets no callback here.
        if (prefs.PreferenceStore.getPreferences(dialog.activity).getLong("CountdownDialogRewand", -1L) == -1L) {
            // Before the dialog's first show there is no button yet; show() then offers the ad.
            if (dialog.unlockButton != null) {
                dialog.unlockButton.setEnabled(true);
                dialog.unlockButton.setText("Show Video Ad");
            }
            dialog.rewardedAd.setFullScreenContentCallback(new RewardAdCallback(this));
        }
    }

    // Rewarded ad failed to load
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        dialog.rewardedAd = null;
        Toast.makeText(dialog.activity, "Rewarded Failed To Load", Toast.LENGTH_LONG).show();
    }

    public RewardAdLoadCallback(RewardDialog dialog) { this.dialog = dialog; }
}
