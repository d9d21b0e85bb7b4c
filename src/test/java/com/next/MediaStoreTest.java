/*
 * Exercises the media-store jobs of the app end to end in Robolectric with native graphics, so
 * bitmaps really encode and decode. Each test starts from a freshly registered media store. One
 * test writes JPEGs into public folders and reads them back through MultiPickActivity. Others save
 * bitmaps with ImageUtils, then check the file on disk, the gallery listing and the result screen.
 * The delete test runs in order: delete from the result screen, confirm the gallery shows the
 * survivor, then delete it from the viewer. Device and MainLooper supply provider registration,
 * delete grants and looper polling.
 */
package com.next;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.next.babyphotoframes.R;
import com.next.bean.Folder;
import com.next.bean.ViewData;
import com.next.main.MultiPickActivity;
import com.next.main.NE_Gallery2Activity;
import com.next.main.NE_GalleryActivity;
import com.next.main.NE_ResuitActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import config.AppConfig;
import photoframe.ImageUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The photo jobs against the stand-in media store: picker listing, saving, the gallery, deleting (API 30+). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaStoreTest {

    /**
     * Runs before every test, because the picker, the saver and the gallery all query the media
     * store and Robolectric gives each test a fresh application.
     */
    @Before
    public void deviceMediaStore() {
        // The device provides the media store; the app's manifest does not declare it.
        Device.registerMediaStore();
    }

    @Test
    public void photosOnTheDeviceShowInThePickerAndAPickReturnsItsPath() throws Exception {
        // Two photos in separate buckets, Pictures/Family and DCIM/Camera, so the picker should
        // list two photos and two folders besides "all".
        File baby = jpeg(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Family/baby.jpg"));
        File beach = jpeg(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/beach.jpg"));
        // The action and the limit of one photo are read by the picker; the test expects a single
        // grid tap to finish it with a result.
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), MultiPickActivity.class)
                .setAction("at.ACTION_PICK").putExtra("KEY_NUMBER_PHOTO", 1);
        MultiPickActivity picker = Robolectric.buildActivity(MultiPickActivity.class, pick).setup().get();
        // A non-null popupMenu is taken as the sign that the picker finished loading the photos
        // and folders.
        MainLooper.waitFor(() -> picker.popupMenu != null);

        assertEquals(2, picker.photoAdapter.items.size());
        Set<String> keys = new HashSet<>();
        for (ViewData photo : picker.photos) keys.add(photo.key);
        assertEquals(new HashSet<>(Arrays.asList(baby.getAbsolutePath(), beach.getAbsolutePath())), keys);
        // The folder list: "all", then one folder per bucket.
        Set<String> folders = new HashSet<>();
        for (Folder folder : picker.folders) folders.add(folder.name + ":" + folder.count);
        // Each entry is name:count; the "all" entry carries -1 rather than a total, and each
        // bucket folder carries 1 here.
        assertEquals(new HashSet<>(Arrays.asList(picker.getString(R.string.folder_all) + ":-1", "Family:1", "Camera:1")), folders);

        // performItemClick needs a real child view, so the grid must have laid out both cells
        // first.
        MainLooper.waitFor(() -> picker.gridView.getChildCount() == 2);
        // The random button picks from the full list on a fresh picker, before any folder is chosen.
        picker.randomButton.performClick();
        assertEquals(1, picker.selectedPhotos.size());
        assertTrue(picker.photos.contains(picker.selectedPhotos.get(0)));
        // Tapping position 1 should return that item's key, which the key check above shows is the
        // file's absolute path, as the first entry of "all_path".
        picker.gridView.performItemClick(picker.gridView.getChildAt(1), 1, 1);
        ShadowActivity shadow = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(picker.photoAdapter.items.get(1).key, shadow.getResultIntent().getStringArrayExtra("all_path")[0]);
    }

    @Test
    public void savedPhotoLandsInTheSaveFolderAndTheGalleryListsIt() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Saves a 320x240 red bitmap; an authority of "media" shows the Uri came from the media
        // store rather than a file Uri.
        Uri uri = ImageUtils.saveBitmapToGallery(activity, bitmap(Color.RED), "frame_1.jpg");
        assertEquals("media", uri.getAuthority());

        File saved = new File(AppConfig.getFolderPath(activity), "frame_1.jpg");
        assertTrue(saved.exists());
        // A width of 320 shows the file decodes to the bitmap that was saved, not a scaled copy.
        assertEquals(320, BitmapFactory.decodeFile(saved.getPath()).getWidth());
        NE_GalleryActivity gallery = Robolectric.buildActivity(NE_GalleryActivity.class).setup().get();
        MainLooper.waitFor(() -> gallery.imageAdapter != null);
        // The gallery lists paths relative to the save folder, so the one saved file appears as
        // "/frame_1.jpg".
        assertEquals("/frame_1.jpg", gallery.imagePaths.get(0));
        // The result screen finds the file behind the saved Uri.
        NE_ResuitActivity result = Device.openResult(uri);
        assertEquals("frame_1.jpg", ((TextView) result.findViewById(R.id.tvwName)).getText().toString());
    }

    @Test
    public void deleteRequestsOfTheResultScreenAndTheViewerRemoveTheFiles() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Uri first = ImageUtils.saveBitmapToGallery(activity, bitmap(Color.GREEN), "frame_1.jpg");
        ImageUtils.saveBitmapToGallery(activity, bitmap(Color.BLUE), "frame_2.jpg");
        File firstFile = new File(AppConfig.getFolderPath(activity), "frame_1.jpg");
        File secondFile = new File(AppConfig.getFolderPath(activity), "frame_2.jpg");

        NE_ResuitActivity result = Device.openResult(first);
        // Deleting a media item on API 30+ needs the user's consent, so the test grants the
        // pending request before checking the files.
        result.onDeleteClick(null);
        Device.grantDeleteRequest(result);
        assertFalse(firstFile.exists());
        // Only the first file is removed; the second stays and later feeds the gallery and the
        // viewer.
        assertTrue(secondFile.exists());
        assertTrue(result.isFinishing());

        NE_GalleryActivity gallery = Robolectric.buildActivity(NE_GalleryActivity.class).setup().get();
        // One cell is expected because frame_1.jpg was deleted above.
        MainLooper.waitFor(() -> gallery.imagesGrid.getChildCount() == 1);
        assertEquals("/frame_2.jpg", gallery.imagePaths.get(0));
        ((NE_GalleryActivity.ImageAdapter.ViewHolder) gallery.imagesGrid.getChildAt(0).getTag()).imageView.performClick();
        // The viewer is built from the intent the gallery asked for, as the system would start it.
        Intent open = shadowOf(gallery).getNextStartedActivity();
        NE_Gallery2Activity viewer = Robolectric.buildActivity(NE_Gallery2Activity.class, open).setup().get();
        viewer.onDeleteClick(null);
        Device.grantDeleteRequest(viewer);
        assertFalse(secondFile.exists());
        // After deleting the only photo, the viewer's list is empty.
        assertEquals(0, viewer.photoPaths.size());
    }
    /**
     * Fixed 320x240 size in ARGB_8888; the width check of 320 in the save test depends on it.
     */
    private static Bitmap bitmap(int color) {
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /**
     * Parent folders such as Family or Camera do not exist yet, so they are made first; the file
     * is returned so its absolute path can be compared with the picker's keys.
     */
    private static File jpeg(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap(Color.YELLOW).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
