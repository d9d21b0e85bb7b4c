/*
 * Handles taps from two menus, casting the stored activity to the screen each one belongs to.
 * onItemClick turns a grid-screen menu tap into a fixed action chosen by kind, or opens the item's
 * dialog, falling back to a reward dialog for items not yet enabled. onMenuAction edits the photo
 * in the blur screen's current slot: it rotates the photo by 45 degrees, flips it in one of two
 * modes, or starts a photo pick. Only the flip path marks the work as unsaved.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;
import com.next.bean.Sticker;
import com.next.main.NE_BlurActivity;
import com.next.main.NE_GridActivity;
import com.next.main.NE_StoreActivity;
import app.dialogs.RewardDialog;
import photoframe.ImageUtils;
import app.promo.AdManager;
import app.menu.ActionMenu;
import it.sephiroth.android.library.widget.AdapterView;

/**
 * The activity's type depends on the method: onItemClick expects NE_GridActivity and onMenuAction expects
 * NE_BlurActivity. Any other type throws ClassCastException.
 */
public final class GridActionListener implements ActionMenu.OnActionItemClickListener,
        AdapterView.OnItemClickListener {
    /**
     * Typed as Activity so both menus can share one listener; each handler casts it to its own
     * screen type.
     */
    public final Activity activity;

    public GridActionListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int menuPosition, long id) {
        final NE_GridActivity baseActivity = (NE_GridActivity) this.activity;
        final Sticker item = baseActivity.menuItems.get(menuPosition);
        final int type = item.kind;
        // The dispatch by kind matches ActionDispatcher.onItemClick; it differs only in the dialog
        // method called and the field that caches the reward dialog.
        if (type != 9) {
            if (type == 3) {
                AdManager.showPromo(baseActivity);
            } else if (type == 4) {
                baseActivity.startActivity(new Intent(baseActivity, NE_StoreActivity.class));
            } else if (type == 5) {
                baseActivity.pickPhoto(true);
            } else if (type == 6) {
                item.listener.onSelected(item);
            } else if (item.enabled) {
                baseActivity.showMenuItemDialog(item);
            } else {
                // Created on first need and cached in layoutDialog; later taps reuse it and only
                // swap its listener for one bound to the tapped item.
                RewardDialog dialog = baseActivity.layoutDialog;
                if (dialog == null) {
                    dialog = new RewardDialog(baseActivity);
                    baseActivity.layoutDialog = dialog;
                }
                dialog.listener = new StickerDialogCallback(baseActivity, item);
                baseActivity.layoutDialog.show();
                baseActivity.layoutDialog.setPhotos(item.photos);
            }
        }
    }

    @Override
    public final void onMenuAction(final int action) {
        final NE_BlurActivity blurActivity = (NE_BlurActivity) this.activity;
        // Actions other than 3, 4, 5 and 7 are ignored.
        if (action != 3 && action != 4) {
            if (action == 5) {
                PhotoView photoView = blurActivity.currentSlot.getPhotoView();
                float rotation = photoView.getRotation();
                // The angle grows by 45 on each call (0, 45, 90, ...) and is never wrapped back
                // below 360.
                rotation += 45.0f;
                photoView.setRotation(rotation);
                blurActivity.currentSlot.getPhotoView().setRotationTo(rotation);
            } else if (action == 7) {
                blurActivity.pickPhoto(false);
            }
        } else {
                // action 4 flips with mode 1, action 3 with mode 2
                int flip = 1;
                Bitmap bmp = null;
                if (action != 4) {
                    flip = 2;
                }
                try {
                    // A BitmapDrawable gives its bitmap directly; any other drawable is drawn into
                    // a new ARGB_8888 bitmap at its intrinsic size. A drawable without an
                    // intrinsic size reports -1, which makes createBitmap throw; a null drawable
                    // throws as well, and the catch below absorbs both.
                    if (blurActivity.currentSlot.getPhotoView().getDrawable() instanceof BitmapDrawable) {
                        bmp = ((BitmapDrawable) blurActivity.currentSlot.getPhotoView().getDrawable()).getBitmap();
                    } else {
                        Drawable drawable = blurActivity.currentSlot.getPhotoView().getDrawable();
                        Bitmap b = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(b);
                        drawable.draw(canvas);
                        bmp = b;
                    }
                    bmp = ImageUtils.flip(bmp, flip);
                    // A null result from flip leaves the current image in place.
                    if (bmp != null) {
                        blurActivity.currentSlot.getPhotoView().setImageBitmap(bmp);
                    }
                } catch (Exception e) {
                }
                // The work is marked unsaved even when the flip failed.
                blurActivity.updateSaveStatus(false);
        }
    }
}
