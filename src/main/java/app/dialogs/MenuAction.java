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

/**
 * The meaning of host and target depends on the callback. The color callback expects a
 * BorderDialog and its preview TextView; the menu callback expects an Activity and a
 * SettingsListener.
 */
public final class MenuAction implements ColorPickerDialog.ColorSelectListener, ActionMenu.OnActionItemClickListener {

    public final Object host;
    public final Object target;

    public MenuAction(Object host, Object target) {
        this.host = host;
        this.target = target;
    }

    @Override
    public final void onColorSelected(int color) {
        BorderDialog bda = (BorderDialog) this.host;
        TextView tv = (TextView)this.target;

        bda.borderColor = color;

        PrefsUtils.putInt(bda.borderColor, bda.activity, "KEY_BORDERPic_COLOR");

        tv.setBackgroundColor(bda.borderColor);
        // The border goes on every side. A 400x300 photo with borderSize 10 gives 420x320, with
        // the photo drawn at (10,10) on the border color.
        int newPhotoW_1 = bda.photo.getWidth() + (bda.borderSize * 2);
        int newPhotoH = bda.photo.getHeight() + (bda.borderSize * 2);

        Bitmap edited = Bitmap.createBitmap(newPhotoW_1, newPhotoH, bda.photo.getConfig());
        Canvas canvas = new Canvas(edited);
        canvas.drawColor(bda.borderColor);
        canvas.drawBitmap(bda.photo, bda.borderSize, bda.borderSize, null);

        bda.imageView.setImageBitmap(edited);
    }

    @Override
    public final void onMenuAction(int item) {
        Activity a = (Activity)this.host;
        SettingsDialog.SettingsListener sl = (SettingsDialog.SettingsListener)this.target;

        // Only items 1, 2, 3, 5, 6 and 7 are handled; any other value does nothing.
        switch (item) {
            case 1: {
                // sendEmail
                Intent emailIntent = new Intent();
                String toMail = "developer@mail.example";

                // This targets one mail app's compose activity by class name. If that app is
                // absent, startActivity throws ActivityNotFoundException, which is caught and
                // ignored.
                emailIntent.setClassName("com.google.android.gm", "com.google.android.gm.ComposeActivityGmail");
                emailIntent.setData(Uri.parse("mailto:" + toMail));

                String versionStr;
                try {
                    // If the app's own package info can't be read, the subject falls back to the
                    // app name alone.
                    PackageInfo pi = a.getPackageManager().getPackageInfo(a.getPackageName(), 0);
                    versionStr = a.getString(R.string.app_name) + " v" + pi.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    versionStr = a.getString(R.string.app_name);
                }

                emailIntent.putExtra(Intent.EXTRA_SUBJECT, a.getString(R.string.Feedback) + ": " + versionStr);

                String getText = "";
                emailIntent.putExtra(Intent.EXTRA_TEXT, getText);
                try {
                    a.startActivity(emailIntent);
                } catch (ActivityNotFoundException e) {
                    // No mail client installed
                }
                break;
            }
            case 2: {
                // openAppSettings
                SettingsDialog stdlgr = new SettingsDialog(a, sl);
                stdlgr.show();
                break;
            }
            case 3: {
                // openAppStore
                Intent intent = new Intent(a, NE_StoreActivity.class);
                a.startActivity(intent);
                break;
            }
            case 5: {
                // checkUpgrade
                UpdateDialog udlgr = new UpdateDialog(a);
                udlgr.show();
                break;
            }
            case 6: {
                AdManager.showAd(a);
                break;
            }
            case 7: {
                // Policy → mở URL
                String urlString = a.getString(R.string.PolicyURLnew);
                Intent mi = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
                a.startActivity(mi);
                break;
            }
        }
    }
}
