/*
 * Reacts to the full-screen lifecycle of a rewarded ad shown from a RewardDialog, reached through
 * the load callback that attached it. Showing sets the global ad-showing flag; closing clears it,
 * tells the dialog's listener a countdown is starting, and stores a cool-down deadline. The
 * cool-down length comes from a stored value that is stepped up by one minute for the next close,
 * up to three minutes. If the deadline read back is still ahead, the unlock button shows a
 * one-second mm:ss countdown until the timer re-enables it and offers or reloads an ad.
 */
package app.dialogs;

import android.os.CountDownTimer;

import com.github.nikartm.button.FitButton;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.next.babyphotoframes.R;

import config.AppConfig;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import photoframe.PrefsUtils;

public final class RewardAdCallback extends FullScreenContentCallback {
    public final RewardAdLoadCallback owner;

    public RewardAdCallback(RewardAdLoadCallback owner) {
        this.owner = owner;
    }

    // Ad closed: start the cool-down before the next rewarded ad
    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared when the ad closes; onAdShowedFullScreenContent sets it again when an ad is shown.
        AppConfig.isAdShowing = false;
        RewardDialog.RewardDialogListener listener = owner.dialog.listener;
        if (listener != null) {
            listener.onCountdownStarted();
        }
        RewardDialog dialog = owner.dialog;
        dialog.calendar.setTime(new Date());
        long baseMillis = TimeUnit.MINUTES.toMillis(1);
        // The value read is a duration in milliseconds, 60000 when nothing is stored.
        int rewardMinutes = PrefsUtils.getInt((int) baseMillis, dialog.activity, "CountRewand");

        long countdownTime = dialog.calendar.getTimeInMillis() + rewardMinutes;
        // Each close lengthens the next cool-down: 60000 becomes 120000, 120000 becomes 180000,
        // and any other value is left as is. This close still uses the value read before the
        // update.
        if (rewardMinutes == 1 * baseMillis) {
            PrefsUtils.putInt((int) (2 * baseMillis), dialog.activity, "CountRewand");
        } else if (rewardMinutes == 2 * baseMillis) {
            PrefsUtils.putInt((int) (3 * baseMillis), dialog.activity, "CountRewand");
        }
        PrefsUtils.putLong(dialog.activity, countdownTime);

        // Disabled first; within this method only the timer's onFinish enables it again.
        dialog.unlockButton.setEnabled(false);
        long countdownDeadline = prefs.PreferenceStore.getPreferences(dialog.activity)
                .getLong("CountdownDialogRewand", -1L);
        // A deadline of -1 or one already passed fails this test and is reset to -1 below.
        if (countdownDeadline - dialog.calendar.getTimeInMillis() > 0L) {
            // An existing timer is kept, so a close during a running countdown does not start a
            // second one.
            if (dialog.countdownTimer == null) {
                dialog.countdownTimer = new CountDownTimer(countdownDeadline - dialog.calendar.getTimeInMillis(), 1000L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        FitButton button = owner.dialog.unlockButton;
                        // Minutes within the hour and seconds within the minute: 125000 ms shows
                        // 02:05, and whole hours are dropped from the display.
                        long totalMillis = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                                - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished));
                        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
                        String text = "" + String.format("%02d:%02d", totalMillis, seconds);
                        button.setText(text);
                    }

                    @Override
                    public void onFinish() {
                        RewardAdLoadCallback loader = owner;
                        RewardDialog dialog = loader.dialog;
                        dialog.unlockButton.setEnabled(true);
                        // Writes -1, the same sentinel the CountdownDialogRewand checks treat as
                        // no cool-down.
                        PrefsUtils.putLong(dialog.activity, -1);
                        // A still-held ad is offered again; otherwise the button shows the loading
                        // text while a new load starts.
                        if (dialog.rewardedAd != null) {
                            dialog.unlockButton.setText("Show Video Ad");
                        } else {
                            dialog.unlockButton.setText(dialog.activity.getString(R.string.Loading));
                            dialog.loadRewardedAd();
                        }
                        // Clearing the field lets the next close or show create a fresh timer.
                        dialog.countdownTimer = null;
                    }
                };
                dialog.countdownTimer.start();
            }
        } else {
            PrefsUtils.putLong(dialog.activity, -1);
        }
    }

    // Ad shown
    @Override
    public void onAdShowedFullScreenContent() {
        AppConfig.isAdShowing = true;
    }

    // Ad failed to show
    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
