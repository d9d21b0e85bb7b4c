/*
 * Confirm-dialog listener for NE_GalleryActivity that reacts to two of the dialog's buttons and
 * does nothing for the rest. onSecondary deletes every file named in the activity's selectedPaths
 * from the app folder, drops each name from imagePaths and asks for that path to be rescanned.
 * onDone leaves select mode: it relabels and animates the delete button, unchecks select-all and
 * refreshes the grid. It then shows the empty-gallery text only when the list is empty.
 */
package com.next.main;

import android.annotation.SuppressLint;
import android.view.View;

import com.next.babyphotoframes.R;

import config.AppConfig;
import app.dialogs.ConfirmDialog;
import photoframe.FileUtils;
import photoframe.ImageUtils;

public final class GalleryActionListener implements ConfirmDialog.ConfirmListener {
    public final NE_GalleryActivity activity;

    public GalleryActionListener(NE_GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onDone() {
        if (activity.isSelectMode) {
            // The label carries the selection count on a second line; for example, three selected
            // paths give the Delete string, a newline and "(3)".
            activity.btnDelete.setText(activity.getString(R.string.Delete) + "\n" + "(" + activity.selectedPaths.size() + ")");
            activity.btnDelete.startAnimation(activity.slideUpAnim);
            activity.toggleSelectAll.setChecked(false);
            activity.isSelectMode = false;
            if (activity.imageAdapter != null) activity.imageAdapter.notifyDataSetChanged();

            // A null imagePaths leaves emptyText unchanged.
            if (activity.imagePaths != null && activity.imagePaths.size() > 0) {
                ImageUtils.setVisibilityIfChanged(activity.emptyGalleryText, View.GONE);
            } else if (activity.imagePaths != null && activity.imagePaths.size() == 0) {
                ImageUtils.setVisibilityIfChanged(activity.emptyGalleryText, View.VISIBLE);
            }
        }
    }

    @Override
    public final void onPositive() {

    }

    @Override
    public final void onSecondary() {
        for (String name : activity.selectedPaths){
            // Each name is resolved against the app folder; selectedPaths is only read here, not
            // cleared.
            FileUtils.deleteFile(AppConfig.getFolderPath(activity.getBaseContext()) + "/" + name);
            activity.imagePaths.remove(name);
            FileUtils.scanFile(activity, AppConfig.getFolderPath(activity.getBaseContext()) + "/" + name);
        }
    }

    @Override
    public final void onTertiary() {

    }

    @Override
    public final void onNegative() {

    }
}
