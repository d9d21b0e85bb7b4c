package app.dialogs;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import app.promo.AdManager;
import app.promo.AppSchedule;
import com.next.bean.AppItem;
import com.next.bean.NE_Photo;
import com.next.bean.Sticker;
import com.next.bean.StickerItem;

/**
 * Routes a grid tap by the current category's kind. pos indexes photos, stickerPaths or
 * stickerItems, so this mapping must match what StickerAdapter counts and draws for each
 * kind.
 */
public final class StickerItemClickListener implements AdapterView.OnItemClickListener {

    public final StickerCategoryDialog stickerDialog;

    public StickerItemClickListener(StickerCategoryDialog stickerDialog) {
        this.stickerDialog = stickerDialog;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int pos, long id) {
        StickerCategoryDialog.StickerListener listener;
        String urlFull;

        Sticker category = stickerDialog.category;
        Activity activity = stickerDialog.activity;
        listener = stickerDialog.listener;

        // When the category is null, no listener method is called.
        if (category != null) {
            int kind = category.kind;
            // These values list NE_Photo items. kind 11 also lists photos but is not in this
            // switch; it falls through to its own block below and goes to onPhotoSelected.
            switch (kind) {
                case 0:
                case 8:
                case 10:
                case 12:
                case 13:

                    NE_Photo photo = (NE_Photo) stickerDialog.photos.get(pos);
                    // kind 8 reports the tap through onPhotoLongClicked instead of
                    // onPhotoClicked.
                    if (stickerDialog.category.kind == 8) {
                        listener.onPhotoLongClicked(photo, pos);
                        return;
                    }

                    // A full URL containing "tatoo" or "meme" opens LockedPhotoDialog for the
                    // matching scheduled app instead of selecting the photo. "tatoo" is checked
                    // first.
                    urlFull = photo.getUrlFull();
                    boolean isTatoo = urlFull.contains("tatoo");
                    boolean isMeme = urlFull.contains("meme");

                    if (isTatoo) {
                        AppSchedule schedule = AdManager.schedule;
                        // If there is no schedule or no matching app, the tap does nothing.
                        if (schedule == null) {
                            return;
                        }
                        AppItem app = schedule.findApp("tatoo");
                        if (app == null) {
                            return;
                        }
                        LockedPhotoDialog dialog = new LockedPhotoDialog(activity, app);
                        dialog.show();
                        return;
                    } else if (isMeme) {
                        AppSchedule schedule = AdManager.schedule;
                        if (schedule == null) {
                            return;
                        }
                        AppItem app = schedule.findApp("meme");
                        if (app == null) {
                            return;
                        }
                        LockedPhotoDialog dialog = new LockedPhotoDialog(activity, app);
                        dialog.show();
                        return;
                    } else {
                        // Kilitli değil, listener çağrısı
                        listener.onPhotoClicked(photo, stickerDialog.category.kind);
                        return;
                    }

                default:
                    // Diğer kind değerleri aşağıdaki bloklarda işlenir
                    break;
            }
        }

// Sticker category kind 2
        if (category != null && category.kind == 2) {
            int type = ((StickerItem) stickerDialog.stickerItems.get(pos)).type;
            // Items of type 1000 open the locked dialog for the "sms" app. Every other item goes
            // to onIconSelected.
            if (type != 1000) {
                listener.onIconSelected(stickerDialog, (StickerItem) stickerDialog.stickerItems.get(pos));
                return;
            } else {
                AppSchedule schedule = AdManager.schedule;
                if (schedule == null) {
                    return;
                }
                AppItem app = schedule.findApp("sms");
                if (app == null) {
                    return;
                }
                LockedPhotoDialog dialog = new LockedPhotoDialog(activity, app);
                dialog.show();
                return;
            }
        }

// Sticker category kind 1
        if (category != null && category.kind == 1) {
            // For kind 1, items are plain strings from stickerPaths.
            listener.onTextClicked((String) stickerDialog.stickerPaths.get(pos));
            return;
        }

// kind 11 olan photo seçimi
        if (category != null && category.kind == 11) {
            listener.onPhotoSelected((NE_Photo) stickerDialog.photos.get(pos), pos);
            return;
        }

// category null değilse
        if (category != null) {
            // Every remaining kind selects a StickerItem and passes the kind along as the
            // source.
            listener.onStickerClicked((StickerItem) stickerDialog.stickerItems.get(pos), pos, stickerDialog.category.kind);
        }
    }
}
