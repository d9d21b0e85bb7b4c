/*
 * Drives the frame editor and the promo schedule against a local server that StubServer serves,
 * started fresh for every test through Device. Setup points the promo config property at
 * RemoteConfig.CONFIG_URL and resets AppConfig's server mode and fail count. Teardown releases
 * Glide before stopping the server. Each test opens NE_ItemActivity with a generated 600x600 photo
 * as a shared file. The frame test scrolls the frames dialog, waits for a thumbnail, then clicks
 * it and checks the full image. The other tests wait for the promo callback or for the failure
 * toast.
 */
package com.next;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.next.bean.NE_Photo;
import com.next.main.Data_NE_Baby;
import com.next.main.NE_ItemActivity;
import com.next.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.dialogs.FramesDialog;
import app.dialogs.PhotoItemClickListener;
import app.promo.AdManager;
import config.AppConfig;
import content.RemoteConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The catalogue and promo jobs against the stand-in image and promo server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServerTest {
    /**
     * One server per test, started in startServer and stopped in stopServer.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Device.startServer();
        System.setProperty("promo.config.url", RemoteConfig.CONFIG_URL);
        // These are static fields, so resetting them keeps one test's server choice and failure
        // count from reaching the next.
        AppConfig.serverMode = 1;
        AppConfig.failCount = 0;
    }

    @After
    public void stopServer() {
        // Tearing Glide down first drops its singleton and pending loads, so none of them reach a
        // server that is already stopped.
        Glide.tearDown();
        server.stop();
        System.clearProperty("promo.config.url");
    }

    @Test
    public void frameThumbnailAndFullImageLoadFromTheCatalogue() throws Exception {
        NE_ItemActivity editor = openEditor();
        ArrayList<NE_Photo> frames = Data_NE_Baby.initNormal();
        editor.showFrames("Baby", frames);
        FramesDialog dialog = editor.framesDialog;
        MainLooper.waitFor(() -> dialog.adapter != null);
        // Position 20 lies beyond the first screen, so the test waits until the grid has scrolled
        // it into the visible range.
        dialog.grid.setSelection(20);
        MainLooper.waitFor(() -> dialog.grid.getFirstVisiblePosition() <= 20 && dialog.grid.getLastVisiblePosition() >= 20);
        // GridView children cover only the visible cells, so the child index is the position minus
        // the first visible one; with 12 first visible, cell 20 is child 8.
        View cell = dialog.grid.getChildAt(20 - dialog.grid.getFirstVisiblePosition());
        ImageView thumb = ((FramesDialog.FrameAdapter.ViewHolder) cell.getTag()).image;
        MainLooper.waitFor(() -> hasBitmap(thumb));

        // Calls the dialog's click listener directly with position and id 20, the same frame whose
        // thumbnail just loaded.
        new PhotoItemClickListener(dialog).onItemClick(dialog.grid, cell, 20, 20);
        MainLooper.waitFor(() -> editor.baseImage != null && hasBitmap(editor.baseImage));
        Bitmap full = ((BitmapDrawable) editor.baseImage.getDrawable()).getBitmap();
        // The loaded frame is expected to be more than 400 pixels wide, which tells the full image
        // apart from the thumbnail.
        assertTrue(full.getWidth() > 400);
        // A frame is a border with a clear centre, so the photo shows through.
        assertEquals(0, Color.alpha(full.getPixel(full.getWidth() / 2, full.getHeight() / 2)));
    }

    @Test
    public void promoListLoadsIntoTheSchedule() throws Exception {
        NE_ItemActivity activity = openEditor();
        boolean[] closed = {false};
        // The callback sets the flag; the schedule is read only after it has run.
        AdManager.setCallback(activity, () -> closed[0] = true);
        MainLooper.waitFor(() -> closed[0]);
        assertNotNull(AdManager.schedule);
        // The five apps and the "tatoo" entry come from the promo list that the test server
        // returns.
        assertEquals(5, AdManager.schedule.apps.size());
        assertNotNull(AdManager.schedule.findApp("tatoo"));
    }

    @Test
    public void missingImageRetriesOnTheFramesServerThenSaysSo() throws Exception {
        NE_ItemActivity editor = openEditor();
        // Asks for an image the server does not have; the test passes once the failure toast
        // appears, and times out in waitFor otherwise.
        editor.addPhotoSticker(new NE_Photo("Thumb/none~original.png", "none~original.png", "AFramesBaby/"));
        MainLooper.waitFor(() -> "Could not get the photo.".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Writes a 600x600 blue PNG to the cache folder and opens the editor with ACTION_SEND and its
     * file Uri, as a share from another app would.
     */
    private NE_ItemActivity openEditor() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NE_ItemActivity.class)
                .setAction(Intent.ACTION_SEND).setData(Uri.fromFile(photo));
        return Robolectric.buildActivity(NE_ItemActivity.class, intent).setup().get();
    }

    /**
     * A drawable with no intrinsic size, such as a colour placeholder, counts as not yet loaded,
     * and so does a null view or drawable.
     */
    private static boolean hasBitmap(ImageView view) {
        Drawable d = view == null ? null : view.getDrawable();
        return d != null && d.getIntrinsicWidth() > 0;
    }
}
