/*
 * Takes the bitmap built in a sticker category dialog and adds it to the blur activity as a new
 * layer through the owning BlurPhotoListener, then dismisses that dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Bitmap;

import app.dialogs.StickerCategoryDialog;
import app.dialogs.TextEditDialog;

public final class DialogBitmapCallback implements TextEditDialog.BitmapCallback {
    public final BlurPhotoListener owner;
    public final Dialog dialog;
    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        owner.activity.addBitmapLayer(bitmap);
        dialog.dismiss();
    }

    public DialogBitmapCallback(BlurPhotoListener owner, StickerCategoryDialog dialog) {
        this.owner =owner;
        this.dialog =dialog;
    }
}
