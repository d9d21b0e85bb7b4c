/*
 * Handles the gallery's select-all toggle. Checking shows the delete button, and unchecking starts
 * its slide animation and clears the selected paths. Either way it sets select mode, refreshes the
 * grid and rewrites the delete label with the selection count.
 */
package app.listeners;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import com.next.babyphotoframes.R;
import com.next.main.NE_GalleryActivity;

import java.util.ArrayList;

import photoframe.ImageUtils;

public final class GalleryCheckAllListener implements CompoundButton.OnCheckedChangeListener {
    public final NE_GalleryActivity activity;

    public GalleryCheckAllListener(NE_GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ArrayList<String> selectedPaths = activity.selectedPaths;
        View deleteButton = activity.btnDelete;
        if (isChecked) {
            // Any running slide animation is cancelled so the button shows at once.
            deleteButton.clearAnimation();
            ImageUtils.setVisibilityIfChanged(activity.btnDelete, View.VISIBLE);
        } else {
            deleteButton.startAnimation(activity.slideUpAnim);
            // Paths are cleared only when unchecking. Checking adds none here, so the count keeps
            // its current size.
            selectedPaths.clear();
        }

        activity.isSelectMode = isChecked;
        BaseAdapter adapter = activity.imageAdapter;
        // With no adapter yet, only the grid refresh is skipped.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        String label = activity.getString(R.string.Delete);
        // The label is the Delete string, a line break and the count in parentheses, for example a
        // count of 0 right after unchecking.
        String text = label + "\n(" + selectedPaths.size() + ")";
        activity.btnDelete.setText(text);
    }
}
