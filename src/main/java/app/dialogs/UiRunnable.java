/*
 * Runs one of two UI-thread steps for a timer task, chosen by action. Action 0 dismisses the font
 * dialog owned by a UiTimerTask. Any other action shows the default frame list on the item screen
 * owned by a ShowFramesTask, clears the KEY_SHOWFRAMES_START flag and shows a hint toast.
 */
package app.dialogs;

import java.util.ArrayList;
import java.util.TimerTask;

import com.google.android.gms.internal.ads.AppHelper;
import com.next.main.Data_NE_Baby;
import com.next.babyphotoframes.R;
import com.next.main.NE_ItemActivity;

import photoframe.PrefsUtils;

public final class UiRunnable implements Runnable {
    public final int  action;

    public final TimerTask task;

    public UiRunnable(TimerTask task, int action) {
        this.action = action;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                ((UiTimerTask) this.task).owner.dismiss();
                break;
            default:
                // For any non-zero action the task must be a ShowFramesTask; its outer activity
                // supplies the strings and receives the frames.
                NE_ItemActivity itemActivity = ((NE_ItemActivity.ShowFramesTask) this.task).outer;
                String defaultName = itemActivity.getString(R.string.Baby);
                ArrayList frameList = Data_NE_Baby.initNormal();
                itemActivity.showFrames(defaultName, frameList);
                // The flag is cleared only after the frames have been shown.
                PrefsUtils.putBoolean(itemActivity.getBaseContext(), "KEY_SHOWFRAMES_START", false);
                AppHelper.showLongToast(itemActivity.getBaseContext(), itemActivity.getString(R.string.SelectAFrames));
        }
    }
}
