/*
 * End-to-end Robolectric tests with native graphics. Each one drives a real screen by clicking its
 * views, then checks the intents it starts, the dialogs it shows, the preferences it stores and
 * the files it writes. device() starts a stub server and resets static AppConfig and AdManager
 * state before each test. tearDown() undoes every process-wide change, because Robolectric runs
 * all tests in one JVM. Shared helpers find buttons by label, open popup menus, unwrap chooser
 * intents and write small solid-color test images.
 */
package com.next;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;
import com.github.nikartm.button.FitButton;
import com.next.babyphotoframes.R;
import com.next.main.MultiPickActivity;
import com.next.main.NE_BlurActivity;
import com.next.main.NE_CropActivity;
import com.next.main.NE_EffectsActivity;
import com.next.main.NE_Gallery2Activity;
import com.next.main.NE_GalleryActivity;
import com.next.main.NE_ItemActivity;
import com.next.main.NE_MainActivity;
import com.next.main.NE_PaintActivity;
import com.next.main.NE_ResuitActivity;
import com.next.main.NE_SMSActivity;
import com.next.main.NE_StoreActivity;
import com.next.stubserver.StubServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import app.dialogs.ExitDialog;
import app.dialogs.PhotoDetailsDialog;
import app.dialogs.RateDialog;
import app.dialogs.SettingsDialog;
import app.dialogs.UpdateDialog;
import app.promo.AdManager;
import app.promo.AppSchedule;
import config.AppConfig;
import content.RemoteConfig;
import photoframe.ImageUtils;
import prefs.PreferenceStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's jobs and those of the crop, gallery, viewer, result and store screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeJobsTest {
    /**
     * The default locale is saved so tearDown can restore it, because the settings test switches
     * the app to French.
     */
    private Locale locale;
    private StubServer server;

    @Before
    public void device() throws Exception {
        locale = Locale.getDefault();
        // The stub server answers the app's network requests for the whole test and is stopped in
        // tearDown.
        server = Device.startServer();
        // serverMode and failCount are static, so a test that changes them would otherwise leak
        // into the next one.
        AppConfig.serverMode = 1;
        AppConfig.failCount = 0;
        Device.registerMediaStore();
        // Cleared so promo apps come only from a schedule the test itself sets.
        AdManager.schedule = null;
    }

    @After
    public void tearDown() throws Exception {
        // Glide holds a process-wide instance, so it is torn down to give each test a fresh one.
        Glide.tearDown();
        server.stop();
        // The store test sets this property, and clearing it keeps later tests from inheriting it.
        System.clearProperty("promo.config.url");
        // FileProvider keeps its roots, which lie in this test's own folders, for the rest of the JVM.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Restoring the default locale undoes the French chosen in the settings test.
        Locale.setDefault(locale);
        AdManager.schedule = null;
    }

    // --- Home ---

    @Test
    public void eachToolRoutesThePickedPhotoToTheEditorOfItsMode() throws Exception {
        NE_MainActivity home = home();
        // A 600x400 JPEG in the cache folder is returned as the result of every pick.
        String photo = jpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.jpg"), 600, 400).getPath();
        // Each row pairs a button label with the editor class it must lead to. Some labels come
        // from string resources and others are literal.
        Object[][] tools = {
                {home.getString(R.string.Frames), NE_ItemActivity.class}, {"Blur", NE_BlurActivity.class},
                {home.getString(R.string.Brush), NE_PaintActivity.class}, {home.getString(R.string.Effect), NE_EffectsActivity.class},
                {"Crop", NE_CropActivity.class}, {"Text card", NE_SMSActivity.class}};
        // For every tool, the tap must start MultiPickActivity for result with request 170, asking
        // for one photo. The path is then returned under "all_path".
        for (Object[] tool : tools) {
            tap(home, (String) tool[0]);
            ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
            assertEquals(MultiPickActivity.class.getName(), pick.intent.getComponent().getClassName());
            assertEquals(170, pick.requestCode);
            assertEquals(1, pick.intent.getIntExtra("KEY_NUMBER_PHOTO", 0));
            shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("all_path", new String[]{photo}));
            Intent editor = shadowOf(home).getNextStartedActivity();
            // The label is the assert message, so a failure names the tool that routed wrongly.
            assertEquals(tool[0].toString(), ((Class<?>) tool[1]).getName(), editor.getComponent().getClassName());
            // Blur receives the path in a "LISTPHOTO" array, while every other editor receives
            // ACTION_SEND with a file URI.
            if (tool[1] == NE_BlurActivity.class) {
                assertEquals(photo, editor.getStringArrayExtra("LISTPHOTO")[0]);
            } else {
                assertEquals(Intent.ACTION_SEND, editor.getAction());
                assertEquals(Uri.parse("file://" + photo), editor.getData());
            }
        }
        // A cancelled pick starts nothing.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The result is delivered straight to request 170 because no pick is pending. Clearing the
        // started activities first means the null check sees only what this result starts.
        shadowOf(home).callOnActivityResult(170, Activity.RESULT_CANCELED, new Intent().putExtra("all_path", new String[]{photo}));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void settingsStoreLanguageAndPickMethodAndTheNextPickUsesIt() throws Exception {
        NE_MainActivity home = home();
        // Entry 0 of the home menu opens the settings dialog.
        PopupWindow menu = openHomeMenu(home);
        menuItem(menu, 0).performClick();
        SettingsDialog settings = (SettingsDialog) ShadowDialog.getLatestDialog();
        assertTrue(settings.isShowing());

        // The French button relabels the open dialog at once, not only after a restart.
        settings.findViewById(R.id.btnFR).performClick();
        assertEquals("Général", ((TextView) settings.findViewById(R.id.General)).getText().toString());
        // radio0 stores request code 180 as the pick method.
        settings.findViewById(R.id.radio0).performClick();
        SharedPreferences prefs = PreferenceStore.getPreferences(home);
        assertEquals("fr", prefs.getString("KEY_LANGUAGE", null));
        assertEquals(180, prefs.getInt("KEY_METHOD_SELECTPHOTO", 0));
        // OK closes the dialog, and the choices are already stored by the clicks before it.
        settings.findViewById(R.id.btnOk).performClick();
        assertFalse(settings.isShowing());

        // The stored method: the system chooser (request 180), with the gallery as a second entry. The home
        // screen keeps its labels until the next start.
        tap(home, "Frames");
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(180, pick.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        // The chooser answers with a media store Uri; the editor gets the photo's file.
        Uri picked = ImageUtils.saveBitmapToGallery(home, bitmap(Color.RED, 64, 48), "pick.jpg");
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(NE_ItemActivity.class.getName(), editor.getComponent().getClassName());
        // The editor's data path is the app's save folder joined with the picked file name.
        assertEquals(new File(AppConfig.getFolderPath(home), "pick.jpg").getPath(), editor.getData().getPath());
        // The stored language applies on the next start, to the home screen's labels too.
        NE_MainActivity again = home();
        assertEquals("fr", again.getResources().getConfiguration().locale.getLanguage());
        // find matches only Buttons, so this checks that a home Button carries the French label
        // after the restart.
        assertNotNull(find(again.getWindow().getDecorView(), "Cadres"));
    }

    @Test
    public void menuOpensUpdateReviewStoreAndPolicyAndItsLastEntryCanBeScrolledTo() {
        // commit() writes synchronously, so the language is stored before the home screen reads it
        // on start.
        PreferenceStore.getPreferences(RuntimeEnvironment.getApplication()).edit().putString("KEY_LANGUAGE", "fr").commit();
        NE_MainActivity home = home();
        // Entry 2 opens UpdateDialog, whose OK opens the app's own store page and then closes the
        // dialog.
        menuItem(openHomeMenu(home), 2).performClick();
        UpdateDialog update = (UpdateDialog) ShadowDialog.getLatestDialog();
        update.findViewById(R.id.btnOk).performClick();
        assertEquals(Uri.parse("market://details?id=" + home.getPackageName()), shadowOf(home).getNextStartedActivity().getData());
        assertFalse(update.isShowing());

        // Entry 1 opens the store page directly, and entry 3 opens NE_StoreActivity.
        menuItem(openHomeMenu(home), 1).performClick();
        assertEquals(Uri.parse("market://details?id=" + home.getPackageName()), shadowOf(home).getNextStartedActivity().getData());
        menuItem(openHomeMenu(home), 3).performClick();
        assertEquals(NE_StoreActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // In French the row is wider than the screen; scrolled to its end, the fifth entry shows whole.
        View policyEntry = menuItem(openHomeMenu(home), 4);
        // Running the main looper lays out the popup, so the widths read below are real.
        shadowOf(Looper.getMainLooper()).idle();
        // The entries sit in a row inside a HorizontalScrollView. Scrolling by the row's full
        // width is clamped to the scroll end.
        View row = (View) policyEntry.getParent();
        ((HorizontalScrollView) row.getParent()).scrollTo(row.getWidth(), 0);
        Rect shown = new Rect();
        // A visible rect as wide as the entry means the fifth entry is not clipped at the window
        // edge.
        assertTrue(policyEntry.getGlobalVisibleRect(shown));
        assertEquals(policyEntry.getWidth(), shown.width());
        policyEntry.performClick();
        Intent policy = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        // The policy link is the PolicyURLnew string resource, opened with ACTION_VIEW.
        assertEquals(Uri.parse(home.getString(R.string.PolicyURLnew)), policy.getData());
    }

    @Test
    public void rateDialogHighStarsOpenTheStorePageAndLowStarsOnlyThank() {
        NE_MainActivity home = home();
        tap(home, home.getString(R.string.Review));
        RateDialog rate = (RateDialog) ShadowDialog.getLatestDialog();
        // Two stars only show the thank-you toast and close the dialog. No activity is started.
        rate.findViewById(R.id.s2).performClick();
        assertEquals(home.getString(R.string.Thankyou), ShadowToast.getTextOfLatestToast());
        assertFalse(rate.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());

        // A second tap is needed because the low-star click closed the first dialog.
        tap(home, home.getString(R.string.Review));
        rate = (RateDialog) ShadowDialog.getLatestDialog();
        // Five stars open the store page and store KEY_RATE as true.
        rate.findViewById(R.id.s5).performClick();
        assertEquals(Uri.parse("market://details?id=" + home.getPackageName()), shadowOf(home).getNextStartedActivity().getData());
        assertTrue(PreferenceStore.getPreferences(home).getBoolean("KEY_RATE", false));
        assertFalse(rate.isShowing());
    }

    @Test
    public void savedPhotoCountShowsOnTheGalleryButton() throws Exception {
        File folder = new File(AppConfig.getFolderPath(RuntimeEnvironment.getApplication()));
        // The photos are written before the home screen starts, because the count is read when the
        // screen is created.
        for (int i = 1; i <= 3; i++) jpeg(new File(folder, "frame_" + i + ".jpg"), 40, 40);
        NE_MainActivity home = home();
        // The button shows the count followed by a space and the gallery string.
        assertEquals("3 " + home.getString(R.string.gallerystr), ((Button) home.findViewById(R.id.tvwPhotoSaved)).getText().toString());
    }

    @Test
    public void backShowsTheExitDialogWithItsPromoAppsAndItsOkClosesTheApp() throws Exception {
        NE_MainActivity home = home();
        // Of two promo apps, one is kept for another region: the other one fills the first slot alone.
        ArrayList apps = new ArrayList(promoApps().subList(0, 2));
        ((com.next.bean.AppItem) apps.get(1)).versionCode = 3;
        AdManager.schedule = new AppSchedule(apps);
        // A back key-down opens the exit dialog instead of finishing the activity.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof ExitDialog && exit.isShowing());
        assertFalse(home.isFinishing());
        assertEquals(View.VISIBLE, exit.findViewById(R.id.adsframes1).getVisibility());
        assertEquals(View.GONE, exit.findViewById(R.id.adsframes2).getVisibility());
        // Once the promo image is in, the question and its buttons are still inside the window.
        View background = exit.findViewById(R.id.bgimgad1);
        // The wait ends when the Glide request stored under Glide's view-target tag on the
        // background view has completed.
        MainLooper.waitFor(() -> ((Request) background.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).isComplete());
        // Idling lets the layout settle after the image is set, before positions are measured.
        shadowOf(Looper.getMainLooper()).idle();
        View yes = exit.findViewById(R.id.dialog_positive);
        int[] at = new int[2];
        yes.getLocationInWindow(at);
        // The positive button's bottom edge must lie within the dialog window's height.
        assertTrue(at[1] + yes.getHeight() <= exit.getWindow().getDecorView().getHeight());
        exit.findViewById(R.id.dialog_positive).performClick();
        assertTrue(home.isFinishing());
    }

    // --- Crop ---

    @Test
    public void cropSavesTheSquareOfTheRotatedPhotoAtItsOwnSizeAsANewPhotoEachTime() throws Exception {
        // An 800x600 landscape photo is opened through an ACTION_SEND file URI, as the home screen
        // sends it.
        File photo = jpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), "crop.jpg"), 800, 600);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NE_CropActivity.class)
                .setAction(Intent.ACTION_SEND).setData(Uri.parse("file://" + photo.getPath()));
        NE_CropActivity crop = Robolectric.buildActivity(NE_CropActivity.class, intent).setup().get();
        // The crop view loads the photo asynchronously, so its bitmap is awaited before it is
        // read.
        MainLooper.waitFor(() -> crop.cropView.getImageBitmap() != null);
        Bitmap shown = crop.cropView.getImageBitmap();
        assertTrue(shown.getWidth() > shown.getHeight());

        crop.findViewById(R.id.btnRotateRight).performClick();
        Bitmap turned = crop.cropView.getImageBitmap();
        // A quarter turn swaps the sides, so the 800 width becomes the height.
        assertEquals(shown.getWidth(), turned.getHeight());
        FitButton square = (FitButton) crop.findViewById(R.id.btnSquare);
        square.performClick();
        // The selected aspect button takes selectedColor as its border, and the free button's
        // border is reset to 0.
        assertEquals(crop.selectedColor, square.getBorderColor());
        assertEquals(0, ((FitButton) crop.findViewById(R.id.btnFree)).getBorderColor());

        crop.findViewById(R.id.btnDone).performClick();
        // Saving runs off the main thread, so the test waits until the result screen has been
        // started.
        MainLooper.waitFor(() -> shadowOf(crop).peekNextStartedActivity() != null);
        Intent result = shadowOf(crop).getNextStartedActivity();
        assertEquals(NE_ResuitActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(crop.saveUri, result.getData());
        // The square of the turned 600x800 photo, cut from the photo itself, not from the view's copy.
        Bitmap saved = BitmapFactory.decodeFile(crop.saveUri.getPath());
        // The square side is the shorter side of the turned 600x800 photo: min(600, 800) = 600.
        assertEquals(600, saved.getWidth());
        assertEquals(600, saved.getHeight());
        File first = new File(crop.saveUri.getPath());
        assertTrue(first.getParent().equals(new File(AppConfig.getFolderPath(crop)).getPath()));

        // A later save writes another photo, named as the editors name theirs (to the second).
        Thread.sleep(1100);
        crop.findViewById(R.id.btnDone).performClick();
        MainLooper.waitFor(() -> shadowOf(crop).peekNextStartedActivity() != null);
        assertEquals(crop.saveUri, shadowOf(crop).getNextStartedActivity().getData());
        // The first save is kept, so a later save adds a file rather than replacing one.
        assertTrue(first.exists());
        assertTrue(new File(crop.saveUri.getPath()).exists());
        assertFalse(first.equals(new File(crop.saveUri.getPath())));
    }

    // --- Gallery ---

    @Test
    public void gallerySelectModeDeletesTheCheckedPhotos() throws Exception {
        // A bare activity only supplies a context for writing photos into the gallery folder.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (int i = 1; i <= 3; i++) ImageUtils.saveBitmapToGallery(activity, bitmap(Color.RED, 64, 48), "frame_" + i + ".jpg");
        NE_GalleryActivity gallery = Robolectric.buildActivity(NE_GalleryActivity.class).setup().get();
        // The grid fills asynchronously, so the test waits for all three cells.
        MainLooper.waitFor(() -> gallery.imagesGrid.getChildCount() == 3);
        // Each cell is a thumbnail of the layout's height, not a line.
        assertEquals(Math.round(120 * gallery.getResources().getDisplayMetrics().density), cell(gallery, 0).imageView.getHeight());

        // The toggle enters select mode and shows the checkboxes and the delete button.
        gallery.toggleSelectAll.performClick();
        // Idling applies the select-mode change to the visible cells before they are clicked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(gallery.isSelectMode);
        assertEquals(View.VISIBLE, gallery.btnDelete.getVisibility());
        // The names are read before deleting, because imagePaths shrinks afterwards. Each entry is
        // relative to the folder.
        String first = gallery.imagePaths.get(0), second = gallery.imagePaths.get(1), kept = gallery.imagePaths.get(2);
        cell(gallery, 0).checkBox.performClick();
        cell(gallery, 1).checkBox.performClick();
        // The delete label shows the checked count on its own line, so two checks give "(2)".
        assertEquals(gallery.getString(R.string.Delete) + "\n(2)", gallery.btnDelete.getText().toString());

        gallery.btnDelete.performClick();
        Device.grantDeleteRequest(gallery);
        String folder = AppConfig.getFolderPath(gallery);
        // The folder and entry are joined by plain concatenation, because entries begin with "/",
        // as the rename test shows.
        assertFalse(new File(folder + first).exists());
        assertFalse(new File(folder + second).exists());
        assertTrue(new File(folder + kept).exists());
        assertFalse(gallery.isSelectMode);
        // After the deletion the gallery leaves select mode and lists only the unchecked photo.
        assertEquals(1, gallery.imagePaths.size());
    }

    @Test
    public void renamingTheSaveFolderListsThePhotosOfTheNewFolder() throws Exception {
        File other = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyPics");
        jpeg(new File(other, "old.jpg"), 40, 40);
        NE_GalleryActivity gallery = Robolectric.buildActivity(NE_GalleryActivity.class).setup().get();
        // The empty text appearing shows that the default folder was listed and found empty before
        // the rename.
        MainLooper.waitFor(() -> gallery.emptyGalleryText.getVisibility() == View.VISIBLE);

        gallery.findViewById(R.id.tvwPath).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText1)).setText(" My:Pics? ");
        dialog.findViewById(R.id.dialog_positive).performClick();
        assertEquals("MyPics", AppConfig.getFolderName(gallery));
        // The path button shows the folder under "Store/Pictures/".
        assertEquals("Store/Pictures/MyPics", ((Button) gallery.findViewById(R.id.tvwPath)).getText().toString());
        // The rename reloads the list from the new folder, and its one file is listed with a
        // leading "/".
        MainLooper.waitFor(() -> gallery.imagePaths.size() == 1);
        assertEquals("/old.jpg", gallery.imagePaths.get(0));
        assertFalse(dialog.isShowing());
    }

    // --- Viewer ---

    @Test
    public void viewerShowsInfoOnSwipeAndSharesSetsWallpaperAndShowsDetails() throws Exception {
        // As on a device, the public Pictures folder lies under the external storage root that the app's FileProvider shares.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The two photos have different sizes, so the size text tells them apart.
        ImageUtils.saveBitmapToGallery(activity, bitmap(Color.RED, 320, 240), "frame_1.jpg");
        ImageUtils.saveBitmapToGallery(activity, bitmap(Color.BLUE, 200, 100), "frame_2.jpg");
        NE_GalleryActivity gallery = Robolectric.buildActivity(NE_GalleryActivity.class).setup().get();
        MainLooper.waitFor(() -> gallery.imagesGrid.getChildCount() == 2);
        // Opened at the second photo, the viewer shows its date and size; a swipe shows the first one's.
        cell(gallery, 1).imageView.performClick();
        // The viewer is built from the intent the gallery started, so it opens on the tapped
        // photo.
        NE_Gallery2Activity viewer = Robolectric.buildActivity(NE_Gallery2Activity.class, shadowOf(gallery).getNextStartedActivity()).setup().get();
        String folder = AppConfig.getFolderPath(viewer);
        assertEquals(1, viewer.pager.getCurrentItem());
        // The info text ends with the "W x H" form that size() builds from the file itself.
        assertTrue(viewer.dateText.getText().toString().endsWith(size(folder + viewer.photoPaths.get(1))));

        viewer.pager.setCurrentItem(0);
        // Idling runs the page-change handling that rewrites the info text.
        shadowOf(Looper.getMainLooper()).idle();
        File shown = new File(folder + viewer.photoPaths.get(0));
        assertTrue(viewer.dateText.getText().toString().endsWith(size(shown.getPath())));
        // The header holds the whole info, its size line included.
        assertTrue(viewer.dateText.getBottom() <= ((View) viewer.dateText.getParent()).getHeight());

        // The share handler is called with a null view, so it must not rely on its argument.
        viewer.onShareClick(null);
        Intent share = chosen(viewer);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content Uri from the app's FileProvider, not a file Uri.
        assertEquals("com.next.babyphotoframes.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith(shown.getName()));

        // The popup menu is anchored on textView2. Entry 0 sets the wallpaper through a chooser,
        // and entry 1 opens the details dialog.
        viewer.onMenuClick(viewer.findViewById(R.id.textView2));
        menuItem(viewer.popupMenu.popupWindow, 0).performClick();
        Intent wallpaper = chosen(viewer);
        assertEquals(Intent.ACTION_ATTACH_DATA, wallpaper.getAction());
        assertTrue(wallpaper.getData().getPath().endsWith(shown.getName()));

        viewer.onMenuClick(viewer.findViewById(R.id.textView2));
        menuItem(viewer.popupMenu.popupWindow, 1).performClick();
        PhotoDetailsDialog details = (PhotoDetailsDialog) ShadowDialog.getLatestDialog();
        assertEquals(shown.getName(), ((TextView) details.findViewById(R.id.textView2)).getText().toString());
        // The details dialog shows the width as the decoded pixel width followed by "px".
        assertEquals(BitmapFactory.decodeFile(shown.getPath()).getWidth() + "px", ((TextView) details.findViewById(R.id.width)).getText().toString());
    }

    // --- Result ---

    @Test
    public void resultScreenSharesSetsWallpaperShowsDetailsAndOpensTheFolder() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Uri uri = ImageUtils.saveBitmapToGallery(activity, bitmap(Color.GREEN, 320, 240), "frame_1.jpg");
        NE_ResuitActivity result = Device.openResult(uri);
        View button = result.findViewById(R.id.Button03);

        result.onShareClick(button);
        Intent share = chosen(result);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Unlike the viewer, the result screen shares the media-store Uri it was given, unchanged.
        assertEquals(uri, share.getParcelableExtra(Intent.EXTRA_STREAM));
        result.onWallpaperClick(button);
        Intent wallpaper = chosen(result);
        assertEquals(Intent.ACTION_ATTACH_DATA, wallpaper.getAction());
        assertEquals(uri, wallpaper.getData());
        result.onDetailClick(button);
        PhotoDetailsDialog details = (PhotoDetailsDialog) ShadowDialog.getLatestDialog();
        assertEquals("frame_1.jpg", ((TextView) details.findViewById(R.id.textView2)).getText().toString());
        assertEquals("320px", ((TextView) details.findViewById(R.id.width)).getText().toString());
        // Its folder line opens the photo's folder as the screen's own folder button does.
        details.findViewById(R.id.tvwv2).performClick();
        Intent parent = chosen(result);
        assertEquals(Intent.ACTION_VIEW, parent.getAction());
        // Both folder actions use ACTION_VIEW with type "resource/folder".
        assertEquals("resource/folder", parent.getType());
        // The details line opens the photo's parent folder, resolved from the Uri to a file path.
        assertEquals(new File(photoframe.FileUtils.getPathFromUri(result, uri)).getParent(), parent.getData().toString());
        result.onOpenFileClick(button);
        Intent folder = chosen(result);
        assertEquals(Intent.ACTION_VIEW, folder.getAction());
        // The screen's own folder button opens the app's save folder path.
        assertEquals(Uri.parse(AppConfig.getFolderPath(result)), folder.getData());
        assertEquals("resource/folder", folder.getType());
    }

    @Test
    public void resultScreenStarsAndPromoCardOpenStoreLinks() throws Exception {
        // The schedule is filled from the same apps.json the stub server serves, so the promo card
        // has apps to show.
        AdManager.schedule = new AppSchedule(promoApps());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Uri uri = ImageUtils.saveBitmapToGallery(activity, bitmap(Color.GREEN, 320, 240), "frame_1.jpg");
        NE_ResuitActivity result = Device.openResult(uri);

        result.findViewById(R.id.s5).performClick();
        // Five stars on the result screen open a "market" link.
        assertEquals("market", shadowOf(result).getNextStartedActivity().getData().getScheme());

        assertEquals(View.VISIBLE, result.findViewById(R.id.bannerPanel).getVisibility());
        String title = ((TextView) result.findViewById(R.id.bannerName)).getText().toString();
        String pkg = null;
        // The banner shows a title, so the loop maps it back to its package by comparing titles.
        for (Object o : AdManager.schedule.apps) {
            com.next.bean.AppItem app = (com.next.bean.AppItem) o;
            if (app.title.equals(title)) pkg = app.packageName;
        }
        // The title is the assert message, so a banner title that matches no app is named in the
        // failure.
        assertNotNull(title, pkg);
        result.findViewById(R.id.btnCTad).performClick();
        assertEquals(Uri.parse("market://details?id=" + pkg), shadowOf(result).getNextStartedActivity().getData());
    }

    @Test
    public void resultScreenDeletesAPhotoSavedUnderAFileUri() throws Exception {
        // The crop screen, and a save over an existing name, hand the result screen a file Uri.
        File saved = jpeg(new File(AppConfig.getFolderPath(RuntimeEnvironment.getApplication()), "crop_1.jpg"), 64, 48);
        // The file is written straight into the save folder and passed as a file Uri, not a
        // media-store Uri.
        NE_ResuitActivity result = Device.openResult(Uri.fromFile(saved));
        result.onDeleteClick(result.findViewById(R.id.Button03));
        Device.grantDeleteRequest(result);
        // Once the deletion is granted, the file is gone and the result screen finishes.
        assertFalse(saved.exists());
        assertTrue(result.isFinishing());
    }

    // --- Store ---

    @Test
    public void storeLoadsThePromotedAppsAndATapOpensItsStorePage() throws Exception {
        // The property is set to RemoteConfig.CONFIG_URL for this test only, and tearDown clears
        // it.
        System.setProperty("promo.config.url", RemoteConfig.CONFIG_URL);
        NE_StoreActivity store = Robolectric.buildActivity(NE_StoreActivity.class).setup().get();
        // The progress bar hides when loading ends, so the items are complete after this wait.
        MainLooper.waitFor(() -> store.progressBar.getVisibility() == View.GONE);
        GridView grid = (GridView) store.findViewById(R.id.lvItem);
        assertEquals(store.items.size(), grid.getAdapter().getCount());
        assertTrue(store.items.size() >= 2);
        // The rows are laid out asynchronously, so the test waits until the second one exists.
        MainLooper.waitFor(() -> grid.getChildCount() >= 2);
        com.next.bean.AppItem second = (com.next.bean.AppItem) store.items.get(1);
        assertEquals(second.title, ((TextView) grid.getChildAt(1).findViewById(R.id.name)).getText().toString());
        // Position 1 and id 1 pick the second row. Its tap opens that app's store page with
        // ACTION_VIEW.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent link = shadowOf(store).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("market://details?id=" + second.packageName), link.getData());
    }

    // --- helpers ---

    private static NE_MainActivity home() {
        // setup() takes the activity through create, start and resume, so its views are live for
        // clicks.
        return Robolectric.buildActivity(NE_MainActivity.class).setup().get();
    }

    private static ArrayList promoApps() throws Exception {
        // The path is relative to the working directory and points at the stub server's own copy
        // of apps.json. Its "appsads" array is parsed as the app parses it.
        String json = new String(Files.readAllBytes(Paths.get("stubs/server-files/frames-vendor.example/Frames/apps.json")), StandardCharsets.UTF_8);
        return AdManager.parseApps(new JSONObject(json).getJSONArray("appsads"));
    }

    private static PopupWindow openHomeMenu(NE_MainActivity home) {
        // The menu button is the last child of the bar that holds the title.
        ViewGroup bar = (ViewGroup) home.findViewById(R.id.tvwTitle).getParent();
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        // The popup is read from the application shadow, which records the latest popup window
        // shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static View menuItem(PopupWindow menu, int index) {
        // The index counts entries from the left of the menu row.
        return Device.menuRow(menu).getChildAt(index);
    }

    private static void tap(Activity activity, String text) {
        // The label doubles as the failure message, so a missing button is named.
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        view.performClick();
    }

    /**
     * A depth-first search returns the first Button whose text equals the label exactly. TextViews
     * that are not Buttons never match.
     */
    private static View find(View view, String text) {
        if (view instanceof Button && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static NE_GalleryActivity.ImageAdapter.ViewHolder cell(NE_GalleryActivity gallery, int index) {
        // Each grid cell carries its ViewHolder as its tag. The index counts laid-out children,
        // not adapter positions.
        return (NE_GalleryActivity.ImageAdapter.ViewHolder) gallery.imagesGrid.getChildAt(index).getTag();
    }

    /** The intent inside the chooser the activity started last. */
    private static Intent chosen(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The wrapped intent travels in EXTRA_INTENT of the chooser, which is checked first.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static String size(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded, so no pixels are loaded. The result matches the viewer's "W
        // x H" form, for example "200 x 100".
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth + " x " + options.outHeight;
    }

    private static Bitmap bitmap(int color, int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The whole bitmap is filled with one color, which is enough for size and routing checks.
        bitmap.eraseColor(color);
        return bitmap;
    }

    private static File jpeg(File file, int w, int h) throws Exception {
        // The parent folders are created first, because test folders such as MyPics may not exist
        // yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The image is written as a yellow JPEG at quality 90. try-with-resources closes the
            // stream before the file is read.
            bitmap(Color.YELLOW, w, h).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
