/*
 * Routes a button click to one of several screens by an integer kind fixed at construction,
 * casting the stored target to the type that kind expects. Kind 0 confirms a color pick, 1 opens a
 * store page for a fixed package id, 2 starts a crop behind a progress dialog, 3 deletes the
 * selected gallery images, and any other value opens a layer menu on the grid screen. Kind and
 * target must be paired correctly: a mismatch compiles and constructs fine but throws
 * ClassCastException on the first click.
 */
package app.dialogs;

import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.Context;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.internal.ads.AppHelper;
import com.next.babyphotoframes.R;
import com.next.main.GalleryActionListener;
import com.next.main.NE_CropActivity;
import com.next.main.NE_GalleryActivity;
import com.next.main.NE_GridActivity;

import app.listeners.CropErrorHandler;
import app.promo.AppLauncher;
import config.AppConfig;
import photoframe.FileUtils;
import photoframe.PrefsUtils;

import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 3 falls through to the grid-menu
     * branch.
     */
    public final int  kind;

    /**
     * Owner of the clicked control; its runtime type must be the one the kind's branch casts to.
     */
    public final Object  target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ColorPickerDialog dialog = (ColorPickerDialog)this.target;
                // The color is read from the picker view at click time, not from a stored field,
                // so it includes alpha-slider changes.
                int selected = dialog.colorView.getColor();
                // Saving under the dialog's tag happens before the listener runs, so the stored
                // value is already current when onColorSelected is called; dismiss comes last.
                PrefsUtils.putInt(selected, dialog.activity, dialog.tag);
                dialog.listener.onColorSelected(selected);
                dialog.dismiss();
                break;
            case 1:
                ExitDialog exitDialog = (ExitDialog)this.target;
                AppLauncher.openStoreLink(exitDialog.activity, "com.example.photoeditor");
                break;
            case 2:
                NE_CropActivity cropActivity = (NE_CropActivity)this.target;

                try {
                    // The progress dialog is created on the first crop click and reused on later
                    // ones.
                    if (cropActivity.progressDialog == null) {
                        cropActivity.progressDialog = new ProgressDialog(cropActivity);
                    }
                    TextView messageText = cropActivity.progressDialog.message;
                    if (null != messageText) {
                        messageText.setText(R.string.Processing);
                    }
                    cropActivity.progressDialog.show();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (WindowManager.BadTokenException e) {
                    e.printStackTrace();
                }

                // CropErrorHandler is built around the activity and receives the crop's result
                // for the source URI.
                cropActivity.cropView.crop(cropActivity.sourceUri).execute(new CropErrorHandler(cropActivity));
                break;
            case 3:
                NE_GalleryActivity galleryActivity = (NE_GalleryActivity)this.target;
                ArrayList selectedPaths = galleryActivity.selectedPaths;
                // An empty selection skips deletion entirely and shows a custom warning toast
                // instead.
                if (selectedPaths.size() > 0) {
                    // From Android 11 (API 30) the system must confirm deletion of media files
                    // through MediaStore.createDeleteRequest; older versions use the app's own
                    // confirm dialog, and GalleryActionListener handles its answer.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        ArrayList<Uri> uris = new ArrayList<>();
                        for (String selectedPath : (ArrayList<String>) selectedPaths) {
                            Uri contentUri = MediaStore.Images.Media.getContentUri("external");
                            // Selected entries are names relative to the app's folder, so the
                            // folder path is prefixed before the MediaStore id lookup.
                            String filePath = AppConfig.getFolderPath(galleryActivity.getBaseContext()) + selectedPath;
                            long fileId = FileUtils.getMediaId(galleryActivity.getBaseContext(), filePath);
                            Uri mediaUri = ContentUris.withAppendedId(contentUri, fileId);
                            uris.add(mediaUri);
                            // Each path leaves imagePaths as soon as its URI is added, before the
                            // user has answered the system prompt.
                            galleryActivity.imagePaths.remove(selectedPath);
                        }
                        PendingIntent deleteIntent = MediaStore.createDeleteRequest(galleryActivity.getContentResolver(), uris);
                        try {
                            // Request code 1 tags this delete request when the result returns to
                            // the gallery activity; no fill-in intent or flags are passed.
                            galleryActivity.startIntentSenderForResult(deleteIntent.getIntentSender(), 1, null, 0, 0, 0);
                        } catch (IntentSender.SendIntentException e) {
                            // If the sender cannot be launched, the only feedback is a short error
                            // toast.
                            AppHelper.showShortToast(galleryActivity.getBaseContext(), galleryActivity.getString(R.string.deleror));
                        }
                    } else {
                        ConfirmDialog confirmDialog = new ConfirmDialog(galleryActivity, new GalleryActionListener(galleryActivity), 0);
                        // Text, title and button labels are set as resource ids before show, and
                        // the close control is hidden.
                        confirmDialog.contentRes = R.string.confirmdelete;
                        confirmDialog.titleRes = R.string.Delete;
                        confirmDialog.showClose = false;
                        confirmDialog.positiveRes = R.string.Yes;
                        confirmDialog.negativeRes = R.string.No;
                        confirmDialog.show();
                    }
                } else {
                    // nothing selected: show a warning toast
                    Context baseContext = galleryActivity.getBaseContext();
                    String warning = galleryActivity.getString(R.string.selecttodelete);
                    // The toast layout is inflated without a parent, then its container, icon and
                    // message are filled in before it is attached to a long Toast at the bottom of
                    // the screen.
                    View toastView = LayoutInflater.from(baseContext).inflate(R.layout.layout_toast, null, false);
                    ((RelativeLayout) toastView.findViewById(R.id.relContainer))
                            .setBackgroundResource(R.drawable.bg_warn_toast);
                    ((ImageView) toastView.findViewById(R.id.toastImg))
                            .setImageResource(R.drawable.fbtoast_warning_white);
                    ((TextView) toastView.findViewById(R.id.toastMsg)).setText(warning);
                    Toast toast = new Toast(baseContext);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.BOTTOM, 0, 0);
                    toast.setView(toastView);
                    toast.show();
                }
                break;
            default:
                // Every kind not matched above arrives here, so the target must then be a grid
                // activity; the clicked view anchors the menu and 1 is passed as its second
                // argument.
                NE_GridActivity gridActivity = (NE_GridActivity)this.target;
                gridActivity.showLayerMenu(view, 1);
                break;
        }
    }
}
