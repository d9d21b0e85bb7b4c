/*
 * Reacts to a reward dialog opened for a locked blur-screen item. onUnlocked enables the item and
 * persists that through enableAndSave. onDismissed then checks the item: only if it ended up
 * enabled does it open the item's edit dialog and refresh the function list, so StickerAdapter
 * redraws the item without its dark tint.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import com.next.bean.Sticker;
import com.next.main.NE_BlurActivity;
import app.dialogs.RewardDialog;

public final class ItemDeleteCallback implements RewardDialog.RewardDialogListener {
    public final BlurItemClickListener owner;
    public final Sticker item;
    public final View view;

    @Override
    public final void onCountdownStarted() {
    }

    public ItemDeleteCallback(BlurItemClickListener owner, Sticker item, View view) {
        this.owner = owner;
        this.item = item;
        this.view = view;
    }

    @Override
    public final void onUnlocked() {
        Context baseContext = this.owner.activity.getBaseContext();
        item.enableAndSave(baseContext);
    }

    @Override
    public final void onDismissed() {
        if (item.enabled) {
            NE_BlurActivity.showEditDialog(this.owner.activity, item);
            ((StickerAdapter) this.owner.activity.functionList.getAdapter()).notifyDataSetChanged();
        }
    }
}
