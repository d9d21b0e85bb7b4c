/*
 * Runs the home screen that sends one picked photo into one of several editor screens. onCreate
 * applies a stored language choice before inflating the layout, then starts ads and shows a
 * loading dialog. Each tool button stores a value in mode and, once storage permission is held,
 * calls pickPhoto, which starts the picker named by a stored preference and uses that preference
 * value as the request code. onActivityResult turns the picker's answer into selectedUri or a path
 * list and, by mode, starts the blur screen or calls openSelectedEditor. The state shared across
 * these calls is mode and selectedUri.
 */
package com.next.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.JoinHelper;

import com.bumptech.glide.Glide;
import com.google.android.gms.internal.ads.AppHelper;
import com.google.android.gms.internal.ads.ViewHelper;
import com.next.babyphotoframes.R;
import com.next.bean.AppItem;

import app.ads.AdHelper;
import app.dialogs.ClickDispatcher;
import app.dialogs.ColorPickerCallbacks;
import app.dialogs.ExitDialog;
import app.dialogs.ForwardingCallbacks;
import app.dialogs.LoadingDialog;
import app.dialogs.MenuAction;
import app.dialogs.RateDialog;
import app.dialogs.SettingsDialog;
import app.listeners.PhotoRectCallback;
import app.promo.AdManager;
import app.promo.AppLauncher;
import config.AppConfig;
import photoframe.EditorCallback;
import photoframe.FileUtils;
import photoframe.ImageUtils;
import photoframe.PrefsUtils;
import photoframe.WindowUtils;
import app.menu.ActionItem;
import app.menu.ActionMenu;
import androidx.core.content.ContextCompat;
import prefs.PreferenceStore;
import paths.PathUtils;
import androidx.core.app.ActivityCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

public class NE_MainActivity extends Activity {
    /**
     * Mode value 0 makes openSelectedEditor start the item editor screen.
     */
    public static final int defaultMode = 0;
    /**
     * Created on the first Back press and reused after that.
     */
    public ExitDialog exitDialog;
    /**
     * Set in onActivityResult and read by openSelectedEditor; for request codes 180 and 305 it
     * keeps its earlier value when the result carries no data.
     */
    public Uri selectedUri;
    /**
     * Set by a click handler before a picker starts and read when the result arrives, so it must
     * not change in between. Values 0, 2, 3, 4 and 5 pick an editor in openSelectedEditor, 1 goes
     * to the blur screen, and any other value makes openSelectedEditor do nothing.
     */
    public int mode = defaultMode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.applyFullscreen(this);

        boolean debugMode = AppConfig.enabled;

        String lang = Locale.getDefault().getLanguage();
        SharedPreferences prefs = PreferenceStore.getPreferences(this);
        // A stored language overrides the device language; "pt" becomes Brazilian Portuguese, and
        // any other code is used as a language with no country.
        lang = prefs.getString("KEY_LANGUAGE", lang);
        Locale locale = lang.equals("pt") ? new Locale("pt", "BR") : new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        // The locale is applied before setContentView, so strings read while the layout inflates
        // come from the chosen language.
        getResources().updateConfiguration(config, null);

        WindowUtils.setStatusBarColor(this, ContextCompat.getColor(getBaseContext(), R.color.menubar));

        setContentView(R.layout.activity_main);
        AdHelper.initAds(this, new PhotoRectCallback(this));
        AdManager.setCallback(this, new ColorPickerCallbacks(this));

        new LoadingDialog(this).show();

        ImageView lineStar = findViewById(R.id.linestar);
        if (lineStar != null) {
            // nextInt(5) gives 0 to 4, one value for each of the five icons, each equally likely.
            int r = new Random().nextInt(5);
            int[] icons = {R.drawable.min_heart, R.drawable.min_home,
                R.drawable.min_moreapp, R.drawable.min_review, R.drawable.min_setting};
            if (r >= 0 && r < 5) lineStar.setImageResource(icons[r]);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK goes on; cancels and custom result codes leave everything unchanged.
        if (resultCode == RESULT_CANCELED) return;
        if (resultCode != RESULT_OK) return;

        String imagePath;

        // Request codes 170, 180 and 190 are the same values pickPhoto reads as the stored pick
        // method, so each branch handles the picker that was started.
        if (requestCode == 170) {
            if (data == null) return;
            String[] paths = data.getStringArrayExtra("all_path");
            if (mode == 1) {
                Intent blurIntent = new Intent(this, NE_BlurActivity.class);
                blurIntent.putExtra("LISTPHOTO", paths);
                startActivity(blurIntent);
            } else {
                selectedUri = Uri.parse("file://" + paths[0]);
                openSelectedEditor();
            }
        } else if (requestCode == 180) {
            // With no data, the earlier selectedUri is resolved again.
            if (data != null) selectedUri = data.getData();
            // When the Uri cannot be resolved to a path, or resolves to an empty one,
            // FileUtils.getFallbackPath supplies the path instead.
            imagePath = FileUtils.getPathFromUri(this, selectedUri);
            if (imagePath == null || imagePath.equals("")) {
                imagePath = FileUtils.getFallbackPath(this, selectedUri);
            }
            if (mode == 1) {
                Intent blurIntent = new Intent(this, NE_BlurActivity.class);
                // A single picked image is sent twice, so the blur screen always gets a two-entry
                // LISTPHOTO from this branch and the 190 branch.
                blurIntent.putExtra("LISTPHOTO", new String[]{imagePath, imagePath});
                startActivity(blurIntent);
            } else {
                selectedUri = Uri.parse("file://" + imagePath);
                openSelectedEditor();
            }
        } else if (requestCode == 190) {
            // 190 is the cropping picker, which writes to temp.jpg in AppConfig.dir, so
            // external storage has to be mounted to read it back.
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) return;
            // The same directory and file name that pickPhoto passed to the cropping picker as its
            // output.
            File file = new File(PathUtils.join(new StringBuilder(), AppConfig.dir, "temp.jpg"));
            if (mode == 1) {
                Intent blurIntent = new Intent(this, NE_BlurActivity.class);
                blurIntent.putExtra("LISTPHOTO", new String[]{file.getPath(), file.getPath()});
                startActivity(blurIntent);
            } else {
                selectedUri = Uri.fromFile(file);
                openSelectedEditor();
            }
        } else if (requestCode == 305) {
            if (data != null) selectedUri = data.getData();
            try {
                // The resolved path goes to the external editor action under the extra key
                // "patch"; if nothing handles the action, a short toast is shown instead.
                Intent editorIntent = new Intent("go.com.atsdev.hdphotoeditor");
                String editorPath = FileUtils.getPathFromUri(this, selectedUri);
                editorIntent.putExtra("patch", editorPath == null || editorPath.equals("")
                        ? FileUtils.getFallbackPath(this, selectedUri) : editorPath);
                startActivity(editorIntent);
            } catch (ActivityNotFoundException e) {
                AppHelper.showShortToast(getBaseContext(), "Activity Not Found Exception");
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Below Android M the permission is granted at install, so the label is refreshed without
        // a check; from M on, it is refreshed only once storage permission is held.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
            checkSelfPermission(PermissionHelper.getStoragePermission()) == PackageManager.PERMISSION_GRANTED) {
            refreshSavedCountLabel();
        }
    }

    /**
     * Picks a random app item. Without a promo list, or with no app left to show, the banner stays
     * hidden.
     */
    public final void showAdBanner() {
        // With no schedule, an empty list or no app to show, the method returns before anything is
        // made visible.
        ArrayList<AppItem> adList = AdManager.schedule == null ? null : AdManager.schedule.getDisplayApps(this);
        if (adList == null || adList.isEmpty()) return;
        // Each app in the list is equally likely to be picked.
        AppItem ad = adList.get(new Random().nextInt(adList.size()));
        LinearLayout adContainer = findViewById(R.id.adsframes1);
        if (adContainer == null) return;

        ImageView adIcon = findViewById(R.id.imgad1);
        TextView adTitle = findViewById(R.id.name1);
        TextView adSubtitle = findViewById(R.id.bannerDes);
        ImageView adBg = findViewById(R.id.bgimgad1);
        View bgOverlay = findViewById(R.id.bgoverlay);
        Button adButton = findViewById(R.id.btnC);

        // Title and icon views are both required; without either, the container is never made
        // visible.
        if (adTitle == null || adIcon == null) return;

        ImageUtils.setVisibilityIfChanged(adContainer, View.VISIBLE);
        ViewHelper.setVisibility(this, R.id.tvwTitle, View.VISIBLE);

        Glide.with(getApplicationContext()).load(ad.iconUrl).placeholder(R.drawable.gifticon).into(adIcon);

        if (adBg != null) {
            // 0: no background url, 1: only the description url, 2: the subtitle url may be picked too
            int urlCount = 0;
            if (ad.description != null && ad.description.contains("http")) urlCount = 1;
            if (ad.subtitle != null && ad.subtitle.contains("http")) urlCount = 2;

            if (urlCount == 0) {
                // With no background URL, the icon image is reused as the background, and the
                // overlay is set to fill its parent with no margins.
                Glide.with(getApplicationContext()).load(ad.iconUrl).placeholder(R.drawable.bgads).into(adBg);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                params.setMargins(0, 0, 0, 0);
                bgOverlay.setLayoutParams(params);
            } else {
                // With two URLs, 0 or 1 chooses the description or the subtitle image; a subtitle
                // URL alone is always taken.
                int r = urlCount == 1 ? 0 : ad.description != null && ad.description.contains("http")
                        ? new Random().nextInt(urlCount) : 1;
                // Examples: only the description has a URL, so urlCount is 1 and r is 0; both have
                // one, so urlCount is 2 and r is 0 or 1 at random; only the subtitle has one, so
                // urlCount is 2 and r is 1.
                if (r == 0) {
                    Glide.with(getApplicationContext()).load(ad.description).placeholder(R.drawable.bgads).into(adBg);
                } else if (r == 1) {
                    Glide.with(getApplicationContext()).load(ad.subtitle).placeholder(R.drawable.bgads).into(adBg);
                }
            }
            if (bgOverlay != null) bgOverlay.setVisibility(View.VISIBLE);
        }

        adTitle.setText(ad.title);

        if (adButton != null) {
            adButton.setText("INSTALL");
            // The listener is given action code 4 and the chosen app item.
            adButton.setOnClickListener(new ClickDispatcher(this, 4, ad));
        }

        if (adSubtitle != null) {
            // One of five fixed taglines, chosen uniformly at random on each call.
            int r = new Random().nextInt(5);
            switch (r) {
                case 0:
                    adSubtitle.setText("Google play editor choice");
                    break;
                case 1:
                    adSubtitle.setText("Game of the year");
                    break;
                case 2:
                    adSubtitle.setText("Recommend for you");
                    break;
                case 3:
                    adSubtitle.setText("Your friends also play");
                    break;
                case 4:
                    adSubtitle.setText("Free for today");
                    break;
            }
        }
    }

    /**
     * Builds a new popup with five entries on each call, added in the order settings, review,
     * update, more apps, policy. MenuAction receives every selection, together with a listener
     * that overrides nothing.
     */
    public void showMenu(View view) {
        SettingsDialog.SettingsListener listener = new SettingsDialog.SettingsListener() {};
        ActionMenu popup = new ActionMenu(this);

        ActionItem moreApps = new ActionItem(3, R.string.MoreApp, R.drawable.min_moreapp);
        ActionItem update = new ActionItem(5, R.string.Update, R.drawable.min_update);
        ActionItem rate = new ActionItem(6, R.string.Review, R.drawable.min_review);
        ActionItem settings = new ActionItem(2, R.string.Setting, R.drawable.min_setting);
        ActionItem policy = new ActionItem(7, R.string.PrivatePolicy, R.drawable.min_policy);

        popup.addActionItem(settings);
        popup.addActionItem(rate);
        popup.addActionItem(update);
        popup.addActionItem(moreApps);
        popup.addActionItem(policy);
        // The click handler is set before show so it is in place when the popup appears.
        popup.onActionItemClickListener = new MenuAction(this, listener);
        popup.show(view);
    }

    public void onGalleryClick(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale_press));
        startActivity(new Intent(this, NE_GalleryActivity.class));
    }

    public void onGridClick(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale_press));
        startActivity(new Intent(this, NE_GridFrameActivity.class));
    }

    /**
     * Every picker button follows the same steps: set mode first, then on Android M and above
     * without storage permission, request it with code 1 and return. onRequestPermissionsResult
     * then calls pickPhoto if access is granted, and the mode set here decides where the result
     * goes.
     */
    public void onTranformsClick(View view) {
        mode = 4;
        view.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale_press));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String permission = PermissionHelper.getStoragePermission();
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{permission}, 1);
                return;
            }
        }
        pickPhoto();
    }

    /**
     * Same steps as onTranformsClick, with mode 0 for the item editor.
     */
    public void onStartClick(View view) {
        mode = 0;
        view.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale_press));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String permission = PermissionHelper.getStoragePermission();
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{permission}, 1);
                return;
            }
        }
        pickPhoto();
    }

    /**
     * Same steps as onTranformsClick, with mode 5 for the SMS screen.
     */
    public void onSMSClick(View view) {
        mode = 5;
        view.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale_press));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String permission = PermissionHelper.getStoragePermission();
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{permission}, 1);
                return;
            }
        }
        pickPhoto();
    }

    public void onRateClick(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale_press));
        new RateDialog(this).show();
    }

    public void onMaketClick(View view) {
        startActivity(new Intent(this, NE_StoreActivity.class));
    }

    public void onRecomandClick(View view) {
        startActivity(new Intent(this, NE_StoreActivity.class));
    }

    /**
     * Mode 3 is set before the permission step, which here goes through
     * PermissionHelper.runWithPermission with a ForwardingCallbacks built with 2.
     */
    public void onEffectClick(View view) {
        mode = 3;
        view.startAnimation(AnimationUtils.loadAnimation(this.getBaseContext(), R.anim.scale_press));
        PermissionHelper.runWithPermission(this, new ForwardingCallbacks(2, this));
    }

    /**
     * Same steps as onTranformsClick, with mode 1 so the result goes to the blur screen instead of
     * openSelectedEditor.
     */
    public void onBlurClick(View view) {
        mode = 1;
        view.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale_press));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String permission = PermissionHelper.getStoragePermission();
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{permission}, 1);
                return;
            }
        }
        pickPhoto();
    }

    /**
     * Like onEffectClick, with mode 2 and a ForwardingCallbacks built with 4.
     */
    public void onPaintClick(View view) {
        mode = 2;
        view.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale_press));
        PermissionHelper.runWithPermission(this, new ForwardingCallbacks(4, this));
    }

    /**
     * With no schedule, this either starts an image chooser whose result comes back as request
     * 305, or, when the editor package is not installed, shows a toast and opens its store link.
     * It then clears the ad callback and enables the view again. With a schedule, the view is
     * disabled and an EditorCallback holding the view is registered in its place.
     */
    public void onEditorClick(View view) {
        if (AdManager.schedule == null) {
            boolean debugMode = AppConfig.enabled;
            if (AppLauncher.isAppInstalled(this, "com.atsdev.hdphotoeditor")) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction("android.intent.action.GET_CONTENT");
                startActivityForResult(Intent.createChooser(intent, "Pick photo using"), 305);
            } else {
                AppHelper.showLongToast(this, String.format(getResources().getString(R.string.installPhotoEditor), "HD Photo Editor".replace("focus", "")));
                AppLauncher.openStoreLink(this, "com.atsdev.hdphotoeditor");
            }
            AdManager.setCallback(this, null);
            view.setEnabled(true);
        } else {
            view.setEnabled(false);
            AdManager.setCallback(this, new EditorCallback(this, view));
        }
    }

    // The stored pick method chooses between the system chooser, a cropping picker and the built-in multi-picker.
    public final void pickPhoto() {
        // When nothing is stored, 170, the built-in multi-picker, is used.
        int pickMethod = PrefsUtils.getInt(170, getBaseContext(), "KEY_METHOD_SELECTPHOTO");
        if (pickMethod == 180) {
            try {
                Intent getContent = new Intent(Intent.ACTION_GET_CONTENT);
                getContent.setType("image/*");
                Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                Intent chooser = Intent.createChooser(getContent, "Select a photo");
                // The chooser lists GET_CONTENT handlers and also offers the MediaStore pick
                // intent as an initial option.
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{pick});
                startActivityForResult(chooser, 180);
            } catch (ActivityNotFoundException | IllegalStateException ex) {
                Intent multiPick = new Intent(this, MultiPickActivity.class);
                multiPick.setAction("at.ACTION_PICK");
                // Asks the multi-picker for one photo; its paths come back under "all_path" with
                // request code 170.
                multiPick.putExtra("KEY_NUMBER_PHOTO", 1);
                startActivityForResult(multiPick, 170);
                PrefsUtils.putInt(170, getBaseContext(), "KEY_METHOD_SELECTPHOTO");
            }
        } else if (pickMethod == 190) {
            Intent pick = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pick.putExtra("crop", "true");
            String directory = AppConfig.dir;
            // Any temp.jpg left from an earlier pick is removed first, and the directory is
            // created so the picker has a place to write its output.
            FileUtils.deleteFile(directory + "temp.jpg");
            FileUtils.ensureDirectory(directory);
            // The cropping picker writes its result to this file, which onActivityResult reads
            // back for request code 190.
            pick.putExtra("output", Uri.fromFile(new File(JoinHelper.join(directory, "temp.jpg"))));
            pick.putExtra("outputFormat", Bitmap.CompressFormat.JPEG);
            startActivityForResult(pick, 190);
        } else {
            Intent multiPick = new Intent(this, MultiPickActivity.class);
            multiPick.setAction("at.ACTION_PICK");
            multiPick.putExtra("KEY_NUMBER_PHOTO", 1);
            startActivityForResult(multiPick, 170);
        }
    }

    /**
     * Starts the editor for the current mode with selectedUri as the intent data. Mode 1 is never
     * handled here, because onActivityResult sends blur requests straight to the blur screen, and
     * any mode not listed returns without starting anything.
     */
    public final void openSelectedEditor() {
        Intent intent;
        switch (mode) {
            case 0:
                intent = new Intent(this, NE_ItemActivity.class);
                intent.setAction(Intent.ACTION_SEND);
                intent.setData(selectedUri);
                break;
            case 2:
                intent = new Intent(this, NE_PaintActivity.class);
                intent.setAction(Intent.ACTION_SEND);
                intent.setData(selectedUri);
                break;
            case 3:
                intent = new Intent(this, NE_EffectsActivity.class);
                intent.setAction(Intent.ACTION_SEND);
                intent.setData(selectedUri);
                break;
            case 4:
                intent = new Intent(this, NE_CropActivity.class);
                intent.setAction(Intent.ACTION_SEND);
                // Only the path part of selectedUri is kept, so the crop screen always gets a file
                // scheme Uri.
                intent.setData(Uri.parse("file://" + selectedUri.getPath()));
                break;
            case 5:
                intent = new Intent(this, NE_SMSActivity.class);
                intent.setAction(Intent.ACTION_SEND);
                intent.setData(selectedUri);
                break;
            default:
                return;
        }
        startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    public final void refreshSavedCountLabel() {
        // mkdir creates the save folder if it is missing and does nothing if it already exists.
        File saveDir = new File(AppConfig.getFolderPath(getBaseContext()));
        saveDir.mkdir();
        // listFiles returns null when the folder is not a directory or cannot be read, and the
        // label then shows 0.
        File[] files = saveDir.listFiles();

        Button tvwPhotoSaved = findViewById(R.id.tvwPhotoSaved);
        String galleryLabel = getString(R.string.gallerystr);

        if (files != null && files.length > 0) {
            // Counts every entry in the folder, subfolders included, so three files show as "3 "
            // followed by the gallery string.
            tvwPhotoSaved.setText(files.length + " " + galleryLabel);
        } else {
            tvwPhotoSaved.setText("0 " + galleryLabel);
        }
    }

    @Override
    public final void onDestroy() {
        // Removes the crop output so it is not left behind after the screen closes.
        FileUtils.deleteFile(AppConfig.dir + "temp.jpg");
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows the exit dialog instead of finishing, and the dialog is
        // created once and reused.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (exitDialog == null) {
                exitDialog = new ExitDialog(this);
            }
            exitDialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted permission request can return no results, so grantResults[0] is read only
        // after this check.
        if (grantResults == null || grantResults.length == 0) return;
        // Code 1 comes from the picker buttons, so a granted request resumes pickPhoto with the
        // mode already set.
        if (requestCode == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickPhoto();
        }
        // Code 4 refreshes the saved-photo count once access is granted.
        if (requestCode == 4 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            refreshSavedCountLabel();
        }
    }
}
