package app.listeners;

import android.view.View;

import com.next.bean.ViewData;
import com.next.main.MultiChoiceActivity;

import java.util.ArrayList;

public final class RemoveItemClickListener implements View.OnClickListener {
    public final MultiChoiceActivity adapter;
    public final View parentView;
    public final int position;
    public final ViewData item;
    public final View view;

    /**
     * The first view is the preview that gets removed. The second is the parent passed to
     * setItemSelected.
     */
    public RemoveItemClickListener(MultiChoiceActivity multiChoiceActivity, View view, ViewData viewData, View view2, int i2) {
        this.adapter = multiChoiceActivity;
        this.view = view;
        this.item = viewData;
        this.parentView = view2;
        this.position = i2;
    }

    @Override
    public final void onClick(View view) {
        MultiChoiceActivity multiChoiceActivity = this.adapter;
        multiChoiceActivity.previewLayout.removeView(this.view);
        multiChoiceActivity.selectedPhotos.remove(this.item);
        ViewData viewData = this.item;
        // Clearing the selected flag and the view link keeps the item in step with its removal
        // from the preview and selectedPhotos.
        viewData.selected = false;
        viewData.view = null;
        multiChoiceActivity.photoAdapter.setItemSelected(this.position, this.parentView, false);
        multiChoiceActivity.photoAdapter.notifyDataSetChanged();
        multiChoiceActivity.updateNextButton();
        ArrayList<ViewData> arrayList = multiChoiceActivity.selectedPhotos;
        // When the last selected photo is removed, the switcher goes back to page 0 unless it is
        // already showing it.
        if (arrayList.size() == 0) {
            ViewFlipperHelper viewSwitcher = multiChoiceActivity.viewSwitcher;
            if (viewSwitcher.getCurrentIndex() != 0) {
                viewSwitcher.showPage(0);
            }
        }
    }
}
