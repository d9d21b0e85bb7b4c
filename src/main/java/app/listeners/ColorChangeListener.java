/*
 * Recolors the grid screen when a color is picked: the color is stored on NE_GridActivity, then
 * multiplied onto the grid's parent background, slot frames and titles, the main sub-panel, the
 * caption and an optional frame view. Slot frames, titles and scroll containers also get
 * borderSize margins before NE_GridActivity.applySlotLayout runs per slot. Layout positions 1000
 * through 1100 treat only the first two holders, each with its own scale type, while every other
 * layout treats all holders alike. The work is then marked unsaved.
 */
package app.listeners;

import android.graphics.PorterDuff;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.dialogs.ColorPickerDialog;
import com.next.babyphotoframes.R;
import com.next.bean.FrameViewHolder;
import com.next.main.NE_GridActivity;

/**
 * ColorSelectListener that propagates color changes to grid slots, paper and caption.
 * Layouts 1000..1100 color only the first two slots.
 */

public final class ColorChangeListener implements ColorPickerDialog.ColorSelectListener {

	private final GridItemSelectListener panelHolder;

    public ColorChangeListener(GridItemSelectListener parent) {
   		super();
    	this.panelHolder = parent;
    }
    
    @Override
    public void onColorSelected(int color) {
        NE_GridActivity activity = panelHolder.activity;
        // Stored first because every filter call below reads the color back from this activity
        // field.
        activity.backgroundColor = color;
        ((LinearLayout)activity.gridContainer.getParent()).getBackground().setColorFilter(activity.backgroundColor, PorterDuff.Mode.MULTIPLY);
        int layoutPos = activity.currentLayout.position;
        // The range is inclusive, so both 1000 and 1100 take this branch; it needs at least two
        // holders, since indexes 0 and 1 are read directly.
        if (layoutPos>=1000 && layoutPos <= 1100){
            
            activity.currentLayout.holders.get(0).getFrameView().setBackgroundResource(activity.borderResId);
            
            activity.currentLayout.holders.get(0).getFrameView().getBackground().setColorFilter(activity.backgroundColor, PorterDuff.Mode.MULTIPLY);
            // Holder 1 keeps its current background drawable and only gets the filter, while
            // holder 0 first receives borderResId.
            activity.currentLayout.holders.get(1).getFrameView().getBackground().setColorFilter(activity.backgroundColor, PorterDuff.Mode.MULTIPLY);

            activity.currentLayout.holders.get(0).getTitleView().setBackgroundColor(activity.backgroundColor);
            activity.currentLayout.holders.get(1).getTitleView().setBackgroundColor(activity.backgroundColor);

            // One params object with borderSize on every side is shared by holder 0's frame, title
            // and scroll container; with borderSize 8, each sits 8 px inside its parent.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.MATCH_PARENT);
            lp.setMargins(activity.borderSize, activity.borderSize, activity.borderSize, activity.borderSize);
            activity.currentLayout.holders.get(0).getFrameView().setLayoutParams(lp);
            activity.currentLayout.holders.get(0).getTitleView().setLayoutParams(lp);
            // The photo view's grandparent must be a HorizontalScrollView, or the cast throws.
            HorizontalScrollView scrollView = (HorizontalScrollView)activity.currentLayout.holders.get(0).getPhotoView().getParent().getParent();
            scrollView.setLayoutParams(lp);
            
            NE_GridActivity.applySlotLayout(activity.currentLayout.holders.get(0), true);
            activity.currentLayout.holders.get(1).getPhotoView().setScaleType(ImageView.ScaleType.CENTER);

        }else {
            
            // Each holder gets its own params object with the same borderSize margins, and
            // CENTER_CROP is set before applySlotLayout runs with false.
            for (FrameViewHolder holder: activity.currentLayout.holders){
                holder.getFrameView().setBackgroundResource(activity.borderResId);
                holder.getFrameView().getBackground().setColorFilter(activity.backgroundColor, PorterDuff.Mode.MULTIPLY);
                holder.getTitleView().setBackgroundColor(activity.backgroundColor);

                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.MATCH_PARENT);
                lp.setMargins(activity.borderSize, activity.borderSize, activity.borderSize, activity.borderSize);
                holder.getFrameView().setLayoutParams(lp);
                holder.getTitleView().setLayoutParams(lp);
                HorizontalScrollView scrollView = (HorizontalScrollView)holder.getPhotoView().getParent().getParent();
                scrollView.setLayoutParams(lp);
                
                holder.getPhotoView().setScaleType(ImageView.ScaleType.CENTER_CROP);
                NE_GridActivity.applySlotLayout(holder, false);
            }
        }
        activity.mainPanelSub = (FrameLayout) activity.findViewById(R.id.mainpanelsub);
        activity.mainPanelSub.getBackground().setColorFilter(activity.backgroundColor, PorterDuff.Mode.MULTIPLY);
        activity.captionText.getBackground().setColorFilter(activity.backgroundColor, PorterDuff.Mode.MULTIPLY);
        activity.updateSaveStatus(false);
        // When the current content has no view with this id, findViewById returns null and the
        // resulting NullPointerException is ignored, so the updates above stay in place.
        try {
            activity.findViewById(R.id.framegg).getBackground().setColorFilter(activity.backgroundColor, PorterDuff.Mode.MULTIPLY);
        } catch (NullPointerException ignored) {
        }
    }
}
