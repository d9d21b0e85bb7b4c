/*
 * Toggles the gallery's multi-select mode on a long press and records the pressed item's path.
 * Entering select mode checks the select-all toggle and shows the delete button, and leaving it
 * unchecks the toggle and hides the button. In both cases the path is added to selectedPaths if it
 * is missing, the grid is refreshed and the delete label shows the count.
 */
package app.listeners;

import android.view.View;
import android.widget.BaseAdapter;

import com.next.babyphotoframes.R;
import com.next.main.NE_GalleryActivity;
import photoframe.ImageUtils;

public final class GalleryLongClickListener implements View.OnLongClickListener {

    public final NE_GalleryActivity.ImageAdapter imageAdapter;

    public final String path;

    public GalleryLongClickListener(NE_GalleryActivity.ImageAdapter imageAdapter, String path) {
        this.imageAdapter = imageAdapter;
        this.path = path;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        NE_GalleryActivity activity = this.imageAdapter.activity;
        if (!activity.isSelectMode) {
            activity.toggleSelectAll.setChecked(true);
            activity.btnDelete.clearAnimation();
            ImageUtils.setVisibilityIfChanged(activity.btnDelete, View.VISIBLE);
            activity.isSelectMode = true;
        } else {
            activity.toggleSelectAll.setChecked(false);
            activity.isSelectMode = false;
            ImageUtils.setVisibilityIfChanged(activity.btnDelete, View.GONE);
        }
        // The contains check keeps paths unique, so a repeated long press on the same item leaves
        // the count unchanged.
        if (!activity.selectedPaths.contains(this.path)) {
            activity.selectedPaths.add(this.path);
        }
        BaseAdapter adapter = activity.imageAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // For example, three selected paths give the Delete string, a newline, then (3).
        activity.btnDelete.setText(activity.getString(R.string.Delete) + "\n(" + activity.selectedPaths.size() + ")");
        // Returning false leaves the event unconsumed, so a regular click listener on the view can
        // still fire.
        return false;
    }
}
