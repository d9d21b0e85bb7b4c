/*
 * Resizes the grid screen's photo slots while the border seek bar moves, and commits the size when
 * the drag ends. During a drag, each holder of the current layout gets MATCH_PARENT params with
 * equal margins on its frame view, its title view and the scroll view two levels above its photo;
 * layouts at positions 1000 to 1100 resize only their first holder. On release, the size is saved
 * only if it differs from borderSize, and then every holder of the layout is passed to
 * NE_GridActivity.applySlotLayout.
 */
package app.listeners;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.SeekBar;

import com.next.bean.FrameGroup;
import com.next.bean.FrameViewHolder;
import com.next.main.NE_GridActivity;
import photoframe.PrefsUtils;

import java.util.Iterator;

public final class BorderSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final GridSelectionListener owner;

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    public BorderSizeSeekListener(GridSelectionListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        FrameGroup layout = this.owner.activity.currentLayout;
        // Both bounds are inclusive: positions 999 and 1101 take this all-holders path, while 1000
        // and 1100 take the first-holder path below.
        if (layout.position < 1000 || layout.position > 1100) {
            Iterator<FrameViewHolder> holders = this.owner.activity.currentLayout.holders.iterator();
            while (holders.hasNext()) {
                FrameViewHolder holder = holders.next();
                // One params object is shared by the three views of this holder; at progress 8
                // each of them gets 8 px on all four sides.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.setMargins(progress, progress, progress, progress);
                holder.getFrameView().setLayoutParams(layoutParams);
                holder.getTitleView().setLayoutParams(layoutParams);
                ((HorizontalScrollView) holder.getPhotoView().getParent().getParent()).setLayoutParams(layoutParams);
            }
            return;
        }
        // layouts 1000-1100 only resize their first holder
        FrameViewHolder first = this.owner.activity.currentLayout.holders.get(0);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(progress, progress, progress, progress);
        first.getFrameView().setLayoutParams(layoutParams);
        first.getTitleView().setLayoutParams(layoutParams);
        HorizontalScrollView scrollView = (HorizontalScrollView) first.getPhotoView().getParent().getParent();
        scrollView.setLayoutParams(layoutParams);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        GridSelectionListener listener = this.owner;
        // Comparing with the stored borderSize skips the preference write when the drag ends on
        // the starting value.
        if (listener.activity.borderSize != seekBar.getProgress()) {
            listener.activity.borderSize = seekBar.getProgress();
            Context context = listener.activity.getBaseContext();
            PrefsUtils.putInt(listener.activity.borderSize, context, "KEY_BORDER_SIZE");
        }
        // The slot layout is reapplied to every holder even when the size is unchanged, including
        // layouts 1000-1100, where only the first holder was resized during the drag.
        Iterator<FrameViewHolder> holders = listener.activity.currentLayout.holders.iterator();
        while (holders.hasNext()) {
            NE_GridActivity.applySlotLayout(holders.next(), false);
        }
    }
}
