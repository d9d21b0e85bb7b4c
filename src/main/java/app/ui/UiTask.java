package app.ui;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.GridView;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.next.babyphotoframes.R;
import com.next.main.NE_GalleryActivity;
import com.next.main.NE_GridActivity;

import java.util.Collections;

import app.dialogs.LoadingDialog;

import dragging.DragHelper;

import photoframe.DialogStyler;
import photoframe.ImageUtils;

// Runs one of several deferred UI actions, chosen by kind.
public final class UiTask implements Runnable {
    public final int kind;
    public final Object target;

    public UiTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        int i = this.kind;

        // Any kind other than 1, 2 or 3, including 0, runs the grid press animation.
        switch (i) {
            default:
                NE_GridActivity gridActivity = (NE_GridActivity) this.target;
                int defaultValue = NE_GridActivity.DEFAULT_VALUE;
                gridActivity.getClass();
                // A null slot or view skips the animation without failing the task.
                try {
                    gridActivity.selectedSlot.getView()
                            .startAnimation(
                                    AnimationUtils.loadAnimation(gridActivity.getBaseContext(), R.anim.scale_press));
                } catch (NullPointerException e) {}
                break;
            case 1:
                SideSheetBehavior.c_2 settleTask = (SideSheetBehavior.c_2) this.target;
                settleTask.b = false;
                SideSheetBehavior sideSheetBehavior = settleTask.this$0;
                DragHelper dragHelper = sideSheetBehavior.i;
                // A null drag helper is handled like one that has finished settling.
                if (dragHelper == null || !dragHelper.continueSettling()) {
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.s(settleTask.a);
                    }
                } else {
                    settleTask.a(settleTask.a);
                }
                break;
            case 2:
                LoadingDialog loadingDialog = (LoadingDialog) this.target;
                // The label shows 100% just before the dialog is dismissed.
                loadingDialog.message.setText("100%");
                DialogStyler.dismiss(loadingDialog);
                break;
            case 3:
                NE_GalleryActivity activity = (NE_GalleryActivity) this.target;
                // The grid view is looked up only on the first run that finds it unset.
                if (activity.gridView == null) {
                    activity.gridView = (GridView) activity.findViewById(R.id.lvItem_ItemActivity);
                }
                // A null or empty path list shows the empty text instead of the grid.
                if (activity.imagePaths != null && (activity.imagePaths.size() > 0)) {

                    // Paths are sorted in place before the adapter reads them.
                    Collections.sort(activity.imagePaths, activity.new PathComparator());

                    View view = activity.gridView;
                    ImageUtils.setVisibilityIfChanged(view, View.VISIBLE);

                    // The adapter is created only once; later runs just notify it that the list
                    // changed.
                    if (activity.gridView.getAdapter() == null) {
                        activity.adapter = activity.new ImageAdapter(activity);
                        activity.gridView.setAdapter(activity.adapter);
                    } else {
                        activity.adapter.notifyDataSetChanged();
                    }

                    view = activity.emptyText;
                    ImageUtils.setVisibilityIfChanged(view, View.GONE);

                } else {
                    View view = activity.emptyText;
                    ImageUtils.setVisibilityIfChanged(view, View.VISIBLE);
                    view = activity.gridView;
                    // INVISIBLE keeps the grid's layout space while the empty text shows.
                    ImageUtils.setVisibilityIfChanged(view, View.INVISIBLE);
                }
                // The loading dialog is dismissed whether or not any images were found.
                DialogStyler.dismiss(activity.loadingDialog);
                break;
        }
    }
}
