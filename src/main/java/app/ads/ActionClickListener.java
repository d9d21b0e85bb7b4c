/*
 * Handles clicks for three unrelated actions, chosen by kind. Kind 0 opens an app item's link from
 * a banner. Kind 1 offers a chooser to view a file's folder from a details dialog. Any other kind
 * sets the paint dialog's stroke width and dismisses a dialog. The constructor must pair target
 * and payload with the types its kind casts to, or onClick throws a ClassCastException.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.next.ads.BannerNE;
import com.next.babyphotoframes.R;
import com.next.bean.AppItem;

import java.io.File;

import app.dialogs.BrushDialogCallback;
import app.dialogs.PaintDialog;
import app.dialogs.PhotoDetailsDialog;

public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object payload;

    public ActionClickListener(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                BannerNE banner = (BannerNE) this.target;
                AppItem item = (AppItem) this.payload;
                Context context = banner.context;
                String link = item.packageName.replace("focus", "");
                try {
                    Intent intent;
                    if (link.contains("http")) {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    } else {
                        intent = new Intent(Intent.ACTION_VIEW)
                                .setData(Uri.parse("market://details?id=".concat(link)));
                    }
                    // The start goes through the banner's context rather than an activity, and a
                    // context outside an activity can start an activity only in a new task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    // A failed start, such as no app handling the URI, is only logged, and the
                    // click then has no effect.
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                PhotoDetailsDialog detailsDialog = (PhotoDetailsDialog) this.target;
                File file = (File) this.payload;
                // Opened as the result screen opens its folder: a folder view offered in a chooser.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The data is the parent directory's path, not the file. Only apps that declare
                // the "resource/folder" type are listed in the chooser.
                intent.setDataAndType(Uri.parse(file.getParent()), "resource/folder");
                detailsDialog.activity.startActivity(Intent.createChooser(intent, "Open folder"));
                return;
            }
            default: {
                BrushDialogCallback brushCallback = (BrushDialogCallback) this.target;
                Dialog dialog = (Dialog) this.payload;
                PaintDialog paintDialog = brushCallback.editor;
                // The width is read from the largex_size integer resource and passed on as a dp
                // value.
                paintDialog.drawingView.setPaintWidthDp(
                        paintDialog.activity.getResources().getInteger(R.integer.largex_size));
                dialog.dismiss();
                return;
            }
        }
    }
}
