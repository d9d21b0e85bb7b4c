/*
 * Asks the user for a gallery folder name, cleans it, stores it in preferences and reloads the
 * gallery under that name. The positive button goes through DialogClickListener kind 0 into
 * saveFolderName. That method either shows an error and keeps the dialog open, or saves the name,
 * checks storage permission, updates the path button and dismisses. The host passed in must be a
 * FolderSelectListener whose target is the gallery activity.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.github.nikartm.button.FitButton;
import com.next.babyphotoframes.R;
import com.next.main.NE_GalleryActivity;
import com.next.main.PermissionHelper;

import androidx.core.app.ActivityCompat;
import callbacks.FolderSelectListener;
import config.AppConfig;
import photoframe.DialogStyler;
import photoframe.ImageUtils;
import photoframe.PrefsUtils;
import listeners.ClickHandler;

public final class FolderNameDialog extends Dialog {
    public TextView contentText;

    public EditText nameInput;

    public final GalleryHost host;

    /**
     * Set before show; contentMessage and initialName are copied into the views only when onCreate
     * builds the layout.
     */
    public String contentMessage = "";

    public String initialName = "";

    private void buildLayout() {
        this.setContentView(R.layout.dialogne_galleryname);

        DialogStyler.apply(this);

        this.contentText = (TextView) this.findViewById(R.id.dialog_content);
        TextView errorText = (TextView) this.findViewById(R.id.tvwError);
        this.nameInput = (EditText) this.findViewById(R.id.editText1);
        FitButton positiveBtn = (FitButton) this.findViewById(R.id.dialog_positive);
        FitButton negativeBtn = (FitButton) this.findViewById(R.id.dialog_negative);

        positiveBtn.setOnClickListener(new DialogClickListener(this, errorText, 0));
        negativeBtn.setOnClickListener(new ClickHandler(3, this));

        this.contentText.setText(this.contentMessage);
        this.nameInput.setText(this.initialName);
        this.setCanceledOnTouchOutside(true);
    }

    /**
     * A name that is empty after trimming and stripping shows the error text and leaves the dialog
     * open.
     */
    public static void saveFolderName(FolderNameDialog dialog, final TextView errorText) {
        // Trimming happens before the characters are stripped, so inner spaces survive: " a / b "
        // becomes "a  b", while " a/b " becomes "ab".
        String rawName = dialog.nameInput.getText().toString().trim();
        // Each replace removes every occurrence of one character, so a name made only of such
        // characters, such as "??", ends up empty and fails the length check below.
        rawName = rawName.replace("/", "");
        rawName = rawName.replace(":", "");
        rawName = rawName.replace("\"", "");
        rawName = rawName.replace("?", "");
        rawName = rawName.replace(">", "");
        rawName = rawName.replace("<", "");
        rawName = rawName.replace("|", "");
        rawName = rawName.replace("*", "");
        if(rawName.length() == 0){
            ImageUtils.setVisibilityIfChanged(errorText, View.VISIBLE);
            errorText.setText(R.string.lengthcheck);
            return;
        }

        // valid path name
        NE_GalleryActivity galleryActivity = (NE_GalleryActivity)((FolderSelectListener)dialog.host).target;
        PrefsUtils.putString(galleryActivity.getBaseContext(), "KEY_FOLDERNAME", rawName);
        // Below Android 6.0 permissions are granted at install, so content loads at once. From 6.0
        // a missing storage permission is requested with code 1, and loading is not started on
        // that path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            String permission = PermissionHelper.getStoragePermission();
            if (galleryActivity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(galleryActivity, new String[]{permission},
                        1);
            } else {
                galleryActivity.content_loading();
            }
        } else {
            galleryActivity.content_loading();
        }
        // The button text is a fixed prefix followed by the folder name as read back through
        // AppConfig.
        String relativePath = "Store/Pictures/" + AppConfig.getFolderName(galleryActivity.getBaseContext());
        ((Button) galleryActivity.findViewById(R.id.tvwPath)).setText(relativePath);
        // The dialog closes only on the valid path, after the permission request or the content
        // load has been started.
        dialog.dismiss();
    }

    public static void dismissDialog(FolderNameDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public final void cancel() {
        super.cancel();
    }

    @Override
    public final void dismiss() {
        super.dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.buildLayout();
    }

    /**
     * The host is stored only so that saveFolderName can cast it back to FolderSelectListener.
     */
    public FolderNameDialog(Activity activity, FolderSelectListener host) {
        super(activity, R.style.DialogTheme);
        this.host = host;
    }
    public static interface GalleryHost {

    }
}
