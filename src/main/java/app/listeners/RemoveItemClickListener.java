/*
 * Removes one photo from the picker's selection when its preview's remove control is clicked,
 * undoing each effect of selecting it. The preview given at construction, not the clicked view,
 * leaves previewLayout. The item leaves selectedPhotos, is marked unselected, and its grid cell
 * and the next button are refreshed.
 */
package app.listeners;

import android.view.View;

import com.next.bean.ViewData;
import com.next.main.MultiChoiceActivity;

public final class RemoveItemClickListener implements View.OnClickListener {
    public final MultiChoiceActivity activity;
    public final View parentView;
    public final int position;
    public final ViewData item;
    public final View view;

    public RemoveItemClickListener(MultiChoiceActivity activity, View view, ViewData item, View parentView, int position) {
        this.activity = activity;
        this.view = view;
        this.item = item;
        this.parentView = parentView;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        activity.previewLayout.removeView(this.view);
        activity.selectedPhotos.remove(this.item);
        item.selected = false;
        item.view = null;
        activity.photoAdapter.setItemSelected(this.position, this.parentView, false);
        activity.photoAdapter.notifyDataSetChanged();
        activity.updateNextButton();
        // When the last selection is removed, the flipper returns to page 0 unless it already
        // shows it.
        if (activity.selectedPhotos.size() == 0) {
            ViewFlipperHelper viewSwitcher = activity.viewSwitcher;
            if (viewSwitcher.getCurrentIndex() != 0) {
                viewSwitcher.showPage(0);
            }
        }
    }
}
