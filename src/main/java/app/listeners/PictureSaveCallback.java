/*
 * Reward dialog listener for a locked sticker. Unlocking enables and saves the sticker, and
 * dismissing the dialog opens the sticker's edit dialog and refreshes the sticker list, but only
 * if the sticker is enabled.
 */
package app.listeners;

import android.content.Context;

import app.dialogs.RewardDialog;
import com.next.bean.Sticker;
import com.next.main.PhotoEditActivity;

public final class PictureSaveCallback implements RewardDialog.RewardDialogListener {
    public final PhotoEditActivity activity;
    public final Sticker item;

    public PictureSaveCallback(PhotoEditActivity activity, Sticker item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onCountdownStarted() {
    }

    @Override
    public final void onUnlocked() {
        Context baseContext = activity.getBaseContext();
        // Enabling is saved through the base context when the reward unlocks.
        item.enableAndSave(baseContext);
    }

    @Override
    public final void onDismissed() {
        // The check reads the sticker's flag, so dismissing before an unlock opens nothing unless
        // the sticker was already enabled.
        if (item.enabled) {
            activity.showEditDialog(item);
            ((StickerAdapter) activity.functionList.getAdapter()).notifyDataSetChanged();
        }
    }
}
