/*
 * Reward-dialog listener for one locked sticker. Unlocking enables and saves the sticker, then
 * refreshes the function list through its StickerAdapter. Dismissal opens the frames for path and
 * list only if the sticker is enabled by then. The start of a countdown needs no action.
 */
package app.listeners;

import com.next.bean.Sticker;
import com.next.main.NE_ItemActivity;

import java.util.ArrayList;
import java.util.List;

import app.dialogs.RewardDialog;

public final class ItemSaveCallback implements RewardDialog.RewardDialogListener {
    public final NE_ItemActivity activity;
    public final List list;
    public final String path;
    public final Sticker sticker;

    public ItemSaveCallback(NE_ItemActivity activity, Sticker sticker, String path, ArrayList list) {
        this.activity = activity;
        this.sticker = sticker;
        this.path = path;
        this.list = list;
    }

    @Override
    public final void onDismissed() {
        if (sticker.enabled) activity.showFrames(path, list);
    }

    @Override
    public final void onUnlocked() {
        sticker.enableAndSave(activity.getBaseContext());
        ((StickerAdapter) activity.functionList.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public final void onCountdownStarted() {
    }
}
