/*
 * Builds the baby photo frame editor screen. It gathers frame catalogs into one shared list,
 * adding the cartoon and face sets only when saved preferences allow it, and fills menuItems with
 * sticker entries whose callbacks open a category in a FramesDialog. A category whose sticker is
 * not enabled goes through a RewardDialog instead, carrying the key and list in an
 * ItemSaveCallback. onSetupDone loads an image shared through ACTION_SEND and sizes photos from
 * the screen width. One framesDialog is created lazily and reused, and its currentKey decides
 * whether the grid reloads.
 */
package com.next.main;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.AppHelper;
import com.google.android.gms.internal.ads.CatalogHelper;
import com.google.android.gms.internal.ads.ViewHelper;
import com.next.babyphotoframes.R;
import com.next.bean.NE_Photo;
import com.next.bean.Sticker;

import androidx.activity.Catalogues;

import app.ads.AdHelper;
import app.dialogs.BackgroundTask;
import app.dialogs.FramesDialog;
import app.dialogs.RewardDialog;
import app.dialogs.SettingsCallback;
import app.dialogs.UiRunnable;

import app.listeners.ItemSaveCallback;

import config.AppConfig;

import photoframe.PrefsUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

public class NE_ItemActivity extends PhotoEditActivity {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Combined catalog built in initViews and passed to showDelayed for the start-up and Random
     * entries.
     */
    public ArrayList frames;
    /**
     * Null until the first showFrames call, then reused for every category.
     */
    public FramesDialog framesDialog;

    @Override
    public final void initCore() {
    }

    /**
     * An enabled sticker opens its category directly. Otherwise one RewardDialog is kept in
     * unusedHelper and reused, gets a new ItemSaveCallback for this sticker and key, and receives
     * lockedFrames only after show() has been called.
     */
    public static void onFrameSelected(NE_ItemActivity activity, final String fkey, ArrayList framesList,
                                       final ArrayList lockedFrames, final Sticker sticker) {
        if (sticker.enabled) {
            activity.showFrames(fkey, framesList);
        } else {
            if (activity.unusedHelper == null) {
                activity.unusedHelper = new RewardDialog(activity);
            }
            activity.unusedHelper.listener = new ItemSaveCallback(activity, sticker, fkey, framesList);
            activity.unusedHelper.show();
            activity.unusedHelper.setPhotos(lockedFrames);
        }
    }

    public final void showFrames(String fkey, List<NE_Photo> frames) {
        if (framesDialog == null) {
            // The first call both creates and shows the dialog, so the show at the end only
            // matters on later calls.
            framesDialog = new FramesDialog(this, new SettingsCallback(this));
            framesDialog.show();
        }
        // Reload the list only when another category is chosen
        if (!framesDialog.currentKey.equals(fkey)) {
            framesDialog.currentKey = fkey;
            // The reload is posted to the grid's message queue, so it runs after the grid's
            // pending UI work rather than inside this call.
            framesDialog.grid.post(new BackgroundTask(framesDialog, 0, frames));
        }
        // Reopens a dialog the user dismissed earlier, even when the key is unchanged and no
        // reload was posted.
        if (framesDialog != null && !framesDialog.isShowing()) {
            framesDialog.show();
        }
    }

    @Override
    public final void onSetupDone() {
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        if ((action != null) && action.equals(Intent.ACTION_SEND) && type != null) {
            if (type.startsWith("image/")) {
                pendingUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            }
        } else if ((action != null) && action.equals(Intent.ACTION_SEND)) {
            pendingUri = intent.getData();
        }

        if (pendingUri != null) {
            loadImageForEdit(pendingUri);
        }

        // Multiplying before dividing keeps precision. A screenWidth of 1080 gives 432, or 360 on
        // an extra-large layout. If reading the configuration throws, the 2/5 value stays.
        photoSize = AdHelper.screenWidth * 2 / 5;
        try {
            if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                photoSize = AdHelper.screenWidth / 3;
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public final void initViews() {
        // The order is normal, school, then cartoon and face. Each preference key is the localized
        // category name plus "sticker", so those two sets join only once the flag is stored true.
        frames = Data_NE_Baby.initNormal();
        frames.addAll(Data_NE_Baby.initSchool());

        if (PrefsUtils.getBoolean(getBaseContext(), getString(R.string.Cartoon) + "sticker", false)) {
            frames.addAll(Data_NE_Baby.initCartoon());
        }

        if (PrefsUtils.getBoolean(getBaseContext(), getString(R.string.FaceChange) + "sticker", false)) {
            frames.addAll(Data_NE_Baby.initBabyFace());
        }

        // This key defaults to true, so ShowFramesTask runs after 1500 ms unless the flag was
        // saved false. In that case showDelayed gets the combined list after 1200 ms.
        if (PrefsUtils.getBoolean(getBaseContext(), "KEY_SHOWFRAMES_START", true)) {
            // The task runs on the main looper, with no thread of its own, and moves the UI work to
            // the main thread.
            new Handler(Looper.getMainLooper()).postDelayed(new ShowFramesTask(), 1500);
        } else {
            boolean enabled = AppConfig.enabled;
            showDelayed(1200, frames);
        }

        menuItems.add(new Sticker(R.drawable.menu_frames));

        // Every tap builds a fresh catalog list, and the category name is the dialog key. Tapping
        // the same category again keeps the grid already loaded.
        menuItems.add(new Sticker(getString(R.string.Baby),
                R.drawable.ic_f_normal,
                (sticker) -> onFrameSelected(NE_ItemActivity.this,
                        getString(R.string.Baby),
                        Data_NE_Baby.initNormal(),
                        Data_NE_Baby.initNormal(),
                        sticker),
                this, true));

        menuItems.add(new Sticker(getString(R.string.School),
                R.drawable.ic_f_school,
                (sticker) -> onFrameSelected(NE_ItemActivity.this,
                        getString(R.string.School),
                        Data_NE_Baby.initSchool(),
                        Data_NE_Baby.initSchool(),
                        sticker),
                this, true));

        // Cartoon passes null as lockedFrames, and that null reaches setPhotos when the sticker is
        // not enabled.
        menuItems.add(new Sticker(getString(R.string.Cartoon),
                R.drawable.ic_f_cartoon,
                (sticker) -> onFrameSelected(NE_ItemActivity.this,
                        getString(R.string.Cartoon),
                        Data_NE_Baby.initCartoon(),
                        null,
                        sticker),
                this, false));

        menuItems.add(new Sticker(getString(R.string.FaceChange),
                R.drawable.ic_f_face,
                (sticker) -> onFrameSelected(NE_ItemActivity.this,
                        getString(R.string.FaceChange),
                        Data_NE_Baby.initBabyFace(),
                        Data_NE_Baby.initBabyFace(),
                        sticker),
                this, false));

        // Random skips showFrames and sends the whole combined list through showDelayed after 300
        // ms.
        menuItems.add(new Sticker(getString(R.string.Random), R.drawable.hl_random,
                (sticker) -> {
                    boolean enabled = AppConfig.enabled;
                    showDelayed(300, frames);
                }));

        menuItems.add(new Sticker(getString(R.string.Recent), R.drawable.hl_recent,
                (sticker) -> {
                    // A null or empty recent list never opens the dialog. The message goes to
                    // AppHelper.showLongToast instead.
                    boolean hasRecent = photos != null && (photos.size() != 0);
                    if (hasRecent) {
                        // Uses the key Recent, so switching between Recent and a category always
                        // triggers a reload.
                        showFrames(getString(R.string.Recent), photos);
                    } else {
                        AppHelper.showLongToast(getBaseContext(), "List recent is empty.");
                    }
                },
                this, true));

        menuItems.add(new Sticker(R.drawable.menu_tool));

        addEffectMenu();

        menuItems.add(new Sticker("Comic", R.drawable.hl_comic, CatalogHelper.comics(), 13));

        menuItems.add(new Sticker(R.drawable.menu_addphoto, 5, getString(R.string.AddPhoto)));

        menuItems.add(new Sticker(getString(R.string.Border),
                R.drawable.menu_borderchange, Catalogues.getBorderList(), 7, new BorderCallback()));

        addTextMenu(false);

        addMenuItems();

        // Runs after every other entry has been appended, so the more-apps item comes after them
        // in menuItems.
        CatalogHelper.addMoreAppsItem(this, menuItems, 1);
    }

    /** Opens the Baby frames on the UI thread once the start delay has passed. */
    public final class ShowFramesTask extends TimerTask {
        /**
         * Reference to the enclosing activity, held by each task instance.
         */
        public final NE_ItemActivity outer = NE_ItemActivity.this;

        @Override
        public void run() {
            // When run comes from the main-looper Handler in initViews, runOnUiThread runs the
            // UiRunnable at once instead of queueing it.
            runOnUiThread(new UiRunnable(this, 1));
        }
    }
}
