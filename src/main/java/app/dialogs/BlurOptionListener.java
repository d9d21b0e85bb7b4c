/*
 * Handles a click for one of two owners, chosen by an action code. Action 0 runs ConfirmDialog's
 * positive-button handler with the stored button. Any other action makes the clicked thumbnail's
 * holder the blur screen's current slot, then opens that screen's popup menu.
 */
package app.dialogs;

import android.view.View;

import com.github.nikartm.button.FitButton;
import com.next.bean.FrameViewHolder;
import com.next.main.NE_BlurActivity;

import app.listeners.BlurThumbnailLoader;

/**
 * Action 0 expects a ConfirmDialog owner and a FitButton value. Any other action expects a
 * BlurThumbnailLoader owner and a FrameViewHolder value.
 */
public final class BlurOptionListener implements View.OnClickListener {
    public final int  action;

    public final Object  owner;

    public final Object  value;

    public BlurOptionListener(Object owner, int action, Object value) {
        this.action = action;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ConfirmDialog dialog = (ConfirmDialog) this.owner;
                FitButton btn = (FitButton) this.value;
                ConfirmDialog.confirmPositive(dialog, btn);
                break;
            default:
                BlurThumbnailLoader loader = (BlurThumbnailLoader)this.owner;
                FrameViewHolder holder = (FrameViewHolder)this.value;
                NE_BlurActivity blurActivity = loader.activity;
                // The slot is set before the popup opens, so menu actions work on the holder that
                // was tapped; the menu also receives the activity's current editIndex.
                blurActivity.currentSlot = holder;
                blurActivity.showPopupMenu(view, blurActivity.editIndex);
        }
    }
}
