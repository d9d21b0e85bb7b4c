/*
 * Performs a deferred UI update chosen by an integer kind, acting on a target whose expected type
 * depends on that kind: a grid activity, a loading dialog or a gallery activity. Because the
 * target is cast only when run executes, pairing a kind with the wrong target type throws
 * ClassCastException at that point.
 */
package app.ui;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.GridView;

import com.next.babyphotoframes.R;
import com.next.main.NE_GalleryActivity;
import com.next.main.NE_GridActivity;

import java.util.Collections;

import app.dialogs.LoadingDialog;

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
        // Any kind other than 2 or 3, including 0, runs the grid press animation.
        switch (this.kind) {
            default:
                NE_GridActivity gridActivity = (NE_GridActivity) this.target;
                // getClass fails fast with NullPointerException if the target is null.
                gridActivity.getClass();
                try {
                    // A null selected slot or menu button is caught, so the animation is skipped
                    // silently.
                    gridActivity.selectedSlot.getMenuButton()
                            .startAnimation(
                                    AnimationUtils.loadAnimation(gridActivity.getBaseContext(), R.anim.scale_press));
                } catch (NullPointerException e) {}
                break;
            case 2:
                LoadingDialog loadingDialog = (LoadingDialog) this.target;
                // The dialog shows "100%" just before it is dismissed.
                loadingDialog.message.setText("100%");
                DialogStyler.dismiss(loadingDialog);
                break;
            case 3:
                NE_GalleryActivity activity = (NE_GalleryActivity) this.target;
                // The grid is looked up lazily and cached on the activity for later runs.
                if (activity.imagesGrid == null) {
                    activity.imagesGrid = (GridView) activity.findViewById(R.id.lvItem_ItemActivity);
                }
                // A null or empty path list falls through to the empty-gallery branch.
                if (activity.imagePaths != null && (activity.imagePaths.size() > 0)) {

                    // Sorting happens in place on the activity's list, so the adapter sees the new
                    // order.
                    Collections.sort(activity.imagePaths, activity.new ModifiedDateComparator());

                    ImageUtils.setVisibilityIfChanged(activity.imagesGrid, View.VISIBLE);

                    // The first run creates and attaches an adapter; later runs only notify the
                    // existing one of changed data.
                    if (activity.imagesGrid.getAdapter() == null) {
                        activity.imageAdapter = activity.new ImageAdapter(activity);
                        activity.imagesGrid.setAdapter(activity.imageAdapter);
                    } else {
                        activity.imageAdapter.notifyDataSetChanged();
                    }

                    ImageUtils.setVisibilityIfChanged(activity.emptyGalleryText, View.GONE);

                } else {
                    ImageUtils.setVisibilityIfChanged(activity.emptyGalleryText, View.VISIBLE);
                    // INVISIBLE hides the grid but keeps its layout space, unlike the GONE used
                    // for the empty text.
                    ImageUtils.setVisibilityIfChanged(activity.imagesGrid, View.INVISIBLE);
                }
                // The loading dialog is dismissed in both branches.
                DialogStyler.dismiss(activity.loadingDialog);
                break;
        }
    }
}
