/*
 * Click listener for one slot of the blur screen: it records the slot's FrameViewHolder in the
 * activity and then opens the activity's popup menu at the clicked view.
 */
package app.listeners;

import android.view.View;

import com.next.bean.FrameViewHolder;
import com.next.main.NE_BlurActivity;

public final class BlurSlotMenuClickListener implements View.OnClickListener {
    public final NE_BlurActivity activity;
    public final FrameViewHolder option;

    public BlurSlotMenuClickListener(NE_BlurActivity activity, int index, FrameViewHolder option) {
        this.activity = activity;
        this.option = option;
    }

    @Override
    public final void onClick(View v) {
        NE_BlurActivity activity = this.activity;
        // The option is stored before the popup opens, so code run from the popup finds it in
        // currentSlot.
        activity.currentSlot = this.option;
        // The menu receives activity.editIndex as read at click time.
        activity.showPopupMenu(v, activity.editIndex);
    }
}
