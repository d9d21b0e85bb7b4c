/*
 * Callback whose two untyped fields change meaning with the interface in use. As a bitmap
 * callback, first must be a SecondaryPhotoListener and second a Dialog, and the bitmap becomes a
 * sticker before the dialog is dismissed. As a popup-close callback, first must be a SaveImageTask
 * and second the saved Uri.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.android.gms.internal.ads.CatalogHelper;

import app.ads.PopupAdManager;
import app.dialogs.TextEditDialog;
import photoframe.DialogStyler;

public final class ConfirmSaveCallback implements PopupAdManager.PopupCloseCallback, TextEditDialog.BitmapCallback {
    public final Object first;
    public final Object second;

    public ConfirmSaveCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        ((SecondaryPhotoListener) first).activity.addBitmapSticker(bitmap);
        DialogStyler.dismiss((Dialog) second);
    }

    @Override
    public final void onClosed() {
        CatalogHelper.openResult(((SaveImageTask) first).activity, (Uri) second);
    }

}
