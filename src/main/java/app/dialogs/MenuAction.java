/*
 * Carries two untyped references whose meaning depends on which callback fires. As a
 * ColorSelectListener, host is a BorderDialog and target is the TextView colour swatch. As an
 * action-menu listener, host is an Activity and target is a SettingsDialog.SettingsListener.
 * onColorSelected stores the colour, repaints the swatch and rebuilds the bordered preview, and
 * onMenuAction maps menu ids to activities and dialogs.
 */
package app.dialogs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.widget.TextView;

import app.menu.ActionMenu;
import app.promo.AdManager;
import com.next.babyphotoframes.R;
import com.next.main.NE_StoreActivity;
import photoframe.PrefsUtils;

public final class MenuAction implements ColorPickerDialog.ColorSelectListener, ActionMenu.OnActionItemClickListener {

    public final Object host;
    public final Object target;

    public MenuAction(Object host, Object target) {
        this.host = host;
        this.target = target;
    }

    @Override
    public final void onColorSelected(int color) {
        BorderDialog dialog = (BorderDialog) this.host;
        TextView colorView = (TextView)this.target;

        // The colour is stored under KEY_BORDERPic_COLOR before the preview is rebuilt.
        dialog.borderColor = color;

        PrefsUtils.putInt(dialog.borderColor, dialog.activity, "KEY_BORDERPic_COLOR");

        colorView.setBackgroundColor(dialog.borderColor);
        // The border is added on every side, so a 400 by 300 photo with borderSize 10 becomes 420
        // by 320 and is drawn at (10,10).
        int newWidth = dialog.photo.getWidth() + (dialog.borderSize * 2);
        int newHeight = dialog.photo.getHeight() + (dialog.borderSize * 2);

        Bitmap edited = Bitmap.createBitmap(newWidth, newHeight, dialog.photo.getConfig());
        Canvas canvas = new Canvas(edited);
        // The whole bitmap is filled first and the photo is drawn on top, leaving a band of
        // borderSize pixels in the colour.
        canvas.drawColor(dialog.borderColor);
        canvas.drawBitmap(dialog.photo, dialog.borderSize, dialog.borderSize, null);

        dialog.imageView.setImageBitmap(edited);
    }

    @Override
    public final void onMenuAction(int item) {
        Activity activity = (Activity)this.host;
        SettingsDialog.SettingsListener settingsListener = (SettingsDialog.SettingsListener)this.target;

        // Only ids 1, 2, 3, 5, 6 and 7 do something; any other id, including 4, is ignored.
        switch (item) {
            case 1: {
                // sendEmail
                Intent emailIntent = new Intent();
                String toMail = "developer@mail.example";

                // An explicit class name targets one mail compose activity, and the mailto data
                // sets the recipient.
                emailIntent.setClassName("com.google.android.gm", "com.google.android.gm.ComposeActivityGmail");
                emailIntent.setData(Uri.parse("mailto:" + toMail));

                String versionStr;
                try {
                    // The installed versionName is appended to the app name; if the package lookup
                    // fails, the subject carries the app name alone.
                    PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                    versionStr = activity.getString(R.string.app_name) + " v" + packageInfo.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    versionStr = activity.getString(R.string.app_name);
                }

                emailIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.Feedback) + ": " + versionStr);

                emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                try {
                    // If that compose activity is not installed, the exception is swallowed and
                    // the menu tap has no visible effect.
                    activity.startActivity(emailIntent);
                } catch (ActivityNotFoundException e) {
                    // No mail client installed
                }
                break;
            }
            case 2: {
                // openAppSettings
                new SettingsDialog(activity, settingsListener).show();
                break;
            }
            case 3: {
                // openAppStore
                Intent intent = new Intent(activity, NE_StoreActivity.class);
                activity.startActivity(intent);
                break;
            }
            case 5: {
                // checkUpgrade
                new UpdateDialog(activity).show();
                break;
            }
            case 6: {
                AdManager.showAd(activity);
                break;
            }
            case 7: {
                // Policy → mở URL
                String urlString = activity.getString(R.string.PolicyURLnew);
                // Opens the policy address from a string resource with ACTION_VIEW, without
                // catching ActivityNotFoundException.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
                activity.startActivity(intent);
                break;
            }
        }
    }
}
