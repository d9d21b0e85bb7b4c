/*
 * Handles a tap on a frame in FramesDialog. Full URLs containing "tatoo" or "meme" lead to a
 * promoted app. If the ad schedule lists that app, a LockedPhotoDialog is shown; otherwise the
 * store listing opens. Any other photo is passed to the host activity, and the frames dialog
 * closes.
 */
package app.dialogs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.next.bean.AppItem;
import com.next.bean.NE_Photo;
import com.next.main.NE_ItemActivity;

import config.AppConfig;
import app.promo.AdManager;
import app.promo.AppSchedule;

public final class PhotoItemClickListener implements AdapterView.OnItemClickListener {
    public final FramesDialog dialog;

    public PhotoItemClickListener(FramesDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FramesDialog d = dialog;

        NE_Photo photo = d.photos.get(position);
        String key = photo.getUrlFull();
        // "tatoo" is tested first, so a URL containing both words takes this branch.
        if (key.contains("tatoo")) {
            AppSchedule schedule = AdManager.schedule;
            // Without a loaded schedule the tap does nothing, and the frames dialog stays open.
            if (schedule == null) {
                return;
            }
            AppItem app = schedule.findApp("tatoo");
            if (app == null) {
                String packageName = AppConfig.enabled ? "com.atsdev.tattooforphoto" : "com.atsdev.tattooforphoto";
                Uri uri = Uri.parse("market://details?id=" + packageName);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // The market: scheme is tried first. If no app handles it, the same listing opens
                // as an https link.
                try {
                    d.activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    d.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
            } else {
                LockedPhotoDialog dialog = new LockedPhotoDialog(d.activity, app);
                dialog.show();
            }
        } else if (key.contains("meme")) {
            AppSchedule schedule = AdManager.schedule;
            if (schedule == null) {
                return;
            }
            AppItem app = schedule.findApp("meme");
            if (app == null) {
                String packageName = AppConfig.enabled ? "com.atsdev.mememakerpro" : "com.atsdev.mememakerpro";
                Uri uri = Uri.parse("market://details?id=" + packageName);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    d.activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    d.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
            } else {
                LockedPhotoDialog dialog = new LockedPhotoDialog(d.activity, app);
                dialog.show();
            }
        } else {
            // host was built from a SettingsCallback, and that callback's target must be an
            // NE_ItemActivity for this cast to hold.
            NE_ItemActivity host = (NE_ItemActivity) ((SettingsCallback) d.host).target;
            // When fromIntent is false, the photo is added as a sticker and recorded. When it is
            // true, the photo is added as a layer with no record.
            if (!host.fromIntent) {
                host.addPhotoSticker(photo);
                host.savePhotoRecord(photo);
            } else {
                host.addPhotoLayer(photo);
            }
            // Only this branch closes the frames dialog; the promotion paths leave it open.
            d.dismiss();
        }
    }
}
