/*
 * Click handler for one option on the blur screen: it stores the tapped option's holder as the
 * activity's current slot, then opens a popup menu anchored at the clicked view for the activity's
 * edit index.
 */
package app.listeners;

import android.view.View;

import com.next.bean.FrameViewHolder;
import com.next.main.NE_BlurActivity;

public final class BlurOptionClickListener implements View.OnClickListener {
    public final NE_BlurActivity activity;
    public final FrameViewHolder option;

    public BlurOptionClickListener(NE_BlurActivity activity, int index, FrameViewHolder option) {
        this.activity = activity;
        this.option = option;
    }

    @Override
    public final void onClick(View v) {
        NE_BlurActivity activity = this.activity;
        // The slot is set first, so it already holds this option when showPopupMenu runs.
        activity.currentSlot = this.option;
        activity.showPopupMenu(v, activity.editIndex);
    }
}
