/*
 * Action-menu handler for the grid screen that edits the selected slot's photo view. Ids 3 and 4
 * flip its image, 5 turns it by 45 degrees, 7 opens the photo picker, and any other id does
 * nothing. For menu actions, the activity passed in must be an NE_GridActivity.
 */
package app.listeners;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.next.main.MultiChoiceActivity;
import com.next.main.NE_GridActivity;

import app.menu.ActionMenu;
import photoframe.ImageUtils;

public final class GridEditCallback implements ActionMenu.OnActionItemClickListener {
    public final Activity activity;

    public GridEditCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMenuAction(int id) {
        NE_GridActivity gridActivity = (NE_GridActivity) activity;

        if (id == 3 || id == 4) {
            // Id 4 maps to flip type 1 and id 3 to flip type 2, as passed to ImageUtils.flip.
            int flipType = (id == 4) ? 1 : 2;
            try {
                Bitmap original;

                // Chuyển hướng sang bit map.
                if (gridActivity.selectedSlot.getPhotoView().getDrawable() instanceof BitmapDrawable) {
                    original = ((BitmapDrawable) gridActivity.selectedSlot.getPhotoView().getDrawable()).getBitmap();
                } else {
                    // A drawable that is not a bitmap is painted into a new ARGB_8888 bitmap at
                    // its intrinsic size so that it can be flipped.
                    Drawable d = gridActivity.selectedSlot.getPhotoView().getDrawable();
                    original = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(original);
                    d.draw(canvas);
                }

                // Flip bitmap
                Bitmap flipped = ImageUtils.flip(original, flipType);
                // A null result from flip leaves the current image in place, yet the status below
                // is still set to unsaved.
                if (flipped != null) gridActivity.selectedSlot.getPhotoView().setImageBitmap(flipped);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Update saved status
            gridActivity.updateSaveStatus(false);
        } else if (id == 5) {
            View touchView = gridActivity.selectedSlot.getPhotoView();
            // Rotation accumulates: a view at 90 degrees moves to 135.
            final float rotation = touchView.getRotation() + 45;
            touchView.setRotation(rotation);
            // The photo view's setRotationTo receives the same angle as the view rotation.
            gridActivity.selectedSlot.getPhotoView().setRotationTo(rotation);
        } else if (id == 7) {
            gridActivity.pickPhoto(false);
        }
    }

    public final void onExit() {
        ((MultiChoiceActivity) activity).loadPhotos();
    }
}
