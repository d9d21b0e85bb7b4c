/*
 * Listener for the reward dialog opened for a locked grid menu item. Unlocking enables the item
 * and persists that. When the dialog closes, an enabled item opens its dialog and the function
 * list is refreshed to show its new state.
 */
package app.listeners;

import app.dialogs.RewardDialog;
import com.next.bean.Sticker;
import com.next.main.NE_GridActivity;

public final class StickerDialogCallback implements RewardDialog.RewardDialogListener {
    public final NE_GridActivity activity;
    public final Sticker item;
    @Override
    public final void onUnlocked() {
        item.enableAndSave(activity.getBaseContext());
    }

    @Override
    public final void onCountdownStarted() {
    }

    @Override
    public final void onDismissed() {
        // onDismissed also runs when nothing was unlocked; the enabled check makes that case do
        // nothing.
        if (item.enabled) {
            this.activity.showMenuItemDialog(item);
            ((StickerAdapter) this.activity.functionList.getAdapter()).notifyDataSetChanged();
        }
    }

    public StickerDialogCallback(NE_GridActivity activity, Sticker item) {
        this.activity = activity;
        this.item = item;
    }
}
