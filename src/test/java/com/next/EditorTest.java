/*
 * Drives the editor screens the way a user would and checks the results in the layer list, the
 * panel and the pixels. Every test starts an editor through open(), which writes a 600 × 400 blue
 * PNG, sends it as ACTION_SEND data and waits until the photo shows. The test then taps
 * bottom-menu entries with tapMenu, picks items from dialog grids with performItemClick, and waits
 * on MainLooper.waitFor until asynchronous image loads settle. setUp and tearDown share the stub
 * server behind the JVM proxy, the static AppConfig and AdManager settings, the fake media store
 * and Glide's singleton. Each test therefore depends on them running in that order around it.
 */
package com.next;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;
import com.next.babyphotoframes.R;
import com.next.bean.ScaledView;
import com.next.bean.Sticker;
import com.next.main.NE_EffectsActivity;
import com.next.main.NE_ItemActivity;
import com.next.main.NE_PaintActivity;
import com.next.main.NE_ResuitActivity;
import com.next.main.NE_SMSActivity;
import com.next.main.PhotoEditActivity;
import com.next.stubserver.StubServer;
import com.rm.freedrawview.FreeDrawView;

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
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dialogs.BorderDialog;
import app.dialogs.FramesDialog;
import app.dialogs.ConfirmDialog;
import app.dialogs.PaintDialog;
import app.dialogs.StickerCategoryDialog;
import app.dialogs.TextEditDialog;
import app.listeners.DragDropListener;
import app.promo.AdManager;
import config.AppConfig;
import photoframe.ImageUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The photo editors' jobs: text, stickers, paint, effects, borders, the layer list, saving, Recent frames, shared photos. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    /**
     * Started in setUp and stopped in tearDown for every test.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Must come before any screen opens, so the app's image and promo requests already go to
        // the stub.
        server = Device.startServer();
        // AppConfig's static fields are set again at the start of every test, so no test depends
        // on what an earlier one left there.
        AppConfig.serverMode = 1;
        AppConfig.failCount = 0;
        // No promo list: a save goes straight on to the result screen.
        AdManager.schedule = null;
        // Saved photos and the Recent queries need the provider registered and the permission
        // granted before a screen starts.
        Device.registerMediaStore();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        // Releases the Glide singleton, so the next test does not reuse its loads or caches.
        Glide.tearDown();
        server.stop();
    }

    @Test
    public void styledTextBecomesALayer() throws Exception {
        NE_SMSActivity editor = open(NE_SMSActivity.class);
        int before = editor.layers.size();
        tapMenu(editor, editor.getString(R.string.Text));
        StickerCategoryDialog styles = editor.itemDialog;
        // Styles load asynchronously, so the test waits until the grid holds at least two cells
        // before tapping position 1.
        MainLooper.waitFor(() -> styles.gridView.getChildCount() > 1);
        styles.gridView.performItemClick(styles.gridView.getChildAt(1), 1, 1);
        TextEditDialog text = editor.textEditDialog;
        assertTrue(text.isShowing());
        text.textInput.setText("Happy birthday");
        // The font picker lists the app's fonts; a picked one sets the text's font and its label.
        text.fontButton.performClick();
        app.dialogs.FontPickerDialog fonts = text.fontDialog;
        MainLooper.waitFor(() -> fonts.gridView.getChildCount() == 1);
        fonts.gridView.performItemClick(fonts.gridView.getChildAt(0), 0, 0);
        // The button's label is compared with the exact string the picker sets for the single font
        // it lists.
        assertEquals("1. Brushsbi", text.fontButton.getText().toString());
        assertSame(text.typeface, text.textInput.getTypeface());
        // okButton renders the text at the input's width, so the input must be laid out first;
        // otherwise the width would be 0 and the final width check would mean nothing.
        MainLooper.waitFor(() -> text.textInput.getWidth() > 0);
        text.okButton.performClick();

        assertFalse(text.isShowing());
        assertEquals(before + 1, editor.layers.size());
        ImageView layer = layerView(editor, before);
        assertSame(layer, editor.selectedSticker);
        // The new layer's bitmap is as wide as the text box that was rendered into it.
        assertEquals(text.textInput.getWidth(), bitmapOf(layer).getWidth());
    }

    @Test
    public void comicStickerBecomesASelectedLayer() throws Exception {
        NE_ItemActivity editor = open(NE_ItemActivity.class);
        int before = editor.layers.size();
        tapMenu(editor, "Comic");
        StickerCategoryDialog comics = editor.itemDialog;
        assertTrue(comics.isShowing());
        MainLooper.waitFor(() -> comics.gridView.getChildCount() > 2);
        comics.gridView.performItemClick(comics.gridView.getChildAt(2), 2, 2);

        assertEquals(before + 1, editor.layers.size());
        ImageView comic = layerView(editor, before);
        // The sticker image loads asynchronously, so the test waits for both the bitmap and the
        // selection before checking the panel.
        MainLooper.waitFor(() -> hasBitmap(comic) && editor.selectedSticker == comic);
        assertTrue(editor.panel.indexOfChild(comic) >= 0);
        // Adding a sticker marks the edit unsaved.
        assertFalse(editor.isSaved);

        // A turned sticker turns in place: its middle stays where it was.
        views.ZoomImageView sticker = editor.selectedSticker;
        Drawable d = sticker.getDrawable();
        // Both arrays start as the drawable's centre in its own coordinates, for example (50, 50)
        // for a 100 × 100 sticker. Each is later mapped to panel coordinates through the matrix in
        // force at that moment.
        float[] straight = {d.getIntrinsicWidth() / 2f, d.getIntrinsicHeight() / 2f}, turned = straight.clone();
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0);
        // The test relies on onTouch to rebuild the sticker's matrix from its state, so the same
        // down event is sent before and after the rotation change.
        editor.onTouch(sticker, down);
        sticker.getmMatrix().mapPoints(straight);
        sticker.setmRotationDegrees(90);
        editor.onTouch(sticker, down);
        sticker.getmMatrix().mapPoints(turned);
        // Within half a pixel, the centre after a 90° turn must map to the same point as before.
        assertEquals(straight[0], turned[0], 0.5f);
        assertEquals(straight[1], turned[1], 0.5f);
    }

    @Test
    public void paintStrokeBecomesALayer() throws Exception {
        NE_PaintActivity editor = open(NE_PaintActivity.class);
        int before = editor.layers.size();
        // Only draws the stroke; pressing btnSave next is what turns the drawing into a layer.
        PaintDialog paint = paintAcross(editor);
        // The sizes are read before saving, because the dialog is dismissed afterwards.
        int w = paint.drawingView.getWidth(), h = paint.drawingView.getHeight();
        paint.findViewById(R.id.btnSave).performClick();

        assertFalse(paint.isShowing());
        assertEquals(before + 1, editor.layers.size());
        Bitmap painted = bitmapOf(layerView(editor, before));
        // The stroke ran along h / 2, so the centre pixel is pure red.
        assertEquals(Color.RED, painted.getPixel(w / 2, h / 2));
        // A point 5 px from the top was never painted and stays fully transparent: only the stroke
        // is opaque in the layer.
        assertEquals(0, Color.alpha(painted.getPixel(w / 2, 5)));
    }

    @Test
    public void effectOverlayShowsFadesAndTogglesOff() throws Exception {
        NE_EffectsActivity editor = open(NE_EffectsActivity.class);
        // The effects screen opens the effects once the photo is in.
        MainLooper.waitFor(() -> editor.itemDialog != null && editor.itemDialog.isShowing());
        StickerCategoryDialog effects = editor.itemDialog;
        MainLooper.waitFor(() -> effects.gridView.getChildCount() > 3);
        effects.gridView.performItemClick(effects.gridView.getChildAt(3), 3, 3);
        MainLooper.waitFor(() -> hasBitmap(editor.overlayImage));
        assertEquals(View.VISIBLE, editor.overlayImage.getVisibility());
        assertEquals(View.VISIBLE, editor.alphaSeekBar.getVisibility());

        editor.alphaSeekBar.setProgress(51);
        // The progress of 51 is expected to set the overlay's alpha to 0.2, within 0.01.
        assertEquals(0.2f, editor.overlayImage.getAlpha(), 0.01f);
        // The same effect again takes it off.
        effects.gridView.performItemClick(effects.gridView.getChildAt(3), 3, 3);
        assertEquals(View.GONE, editor.overlayImage.getVisibility());
        assertEquals(View.GONE, editor.alphaSeekBar.getVisibility());
    }

    @Test
    public void borderMenuFramesTheEditAndAddedPhotoGetsItsBorderInTheBorderDialog() throws Exception {
        NE_SMSActivity editor = open(NE_SMSActivity.class);
        tapMenu(editor, editor.getString(R.string.Border));
        StickerCategoryDialog borders = editor.itemDialog;
        MainLooper.waitFor(() -> borders.gridView.getChildCount() > 1);
        borders.gridView.performItemClick(borders.gridView.getChildAt(1), 1, 1);
        // Item 1 puts a bitmap border behind the edit.
        assertTrue(editor.borderImage.getBackground() instanceof BitmapDrawable);
        borders.gridView.performItemClick(borders.gridView.getChildAt(0), 0, 0);
        // Item 0 clears the border to a transparent colour instead of removing the background.
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) editor.borderImage.getBackground()).getColor());

        // Add photo: the system picker crops into temp.jpg, the border dialog frames it.
        tapMenu(editor, editor.getString(R.string.AddPhoto));
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The request code is checked against the constant the editor uses to recognise the
        // picker's answer.
        assertEquals(191, pick.requestCode);
        Uri output = pick.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Plays the picker's crop: a 300 × 200 green picture is written where EXTRA_OUTPUT points.
        writePng(new File(output.getPath()), 300, 200, Color.GREEN);
        // The reply carries an empty intent, so the editor has to read the picture from the output
        // file.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent());
        MainLooper.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BorderDialog);
        BorderDialog border = (BorderDialog) ShadowDialog.getLatestDialog();
        // The count is taken after the dialog shows and before the positive button is pressed, so
        // exactly one new layer is expected.
        int before = editor.layers.size();
        border.findViewById(R.id.dialog_positive).performClick();

        assertEquals(before + 1, editor.layers.size());
        Bitmap framed = bitmapOf(layerView(editor, before));
        // Upright and framed in white on every side.
        assertEquals(300 + 2 * border.borderSize, framed.getWidth());
        assertEquals(200 + 2 * border.borderSize, framed.getHeight());
        // (2, 2) lies in the corner strip of the border, while the centre still shows the green
        // picture.
        assertEquals(Color.WHITE, framed.getPixel(2, 2));
        assertEquals(Color.GREEN, framed.getPixel(framed.getWidth() / 2, framed.getHeight() / 2));
    }

    @Test
    public void layerListHidesReordersAndDeletesLayers() throws Exception {
        NE_EffectsActivity editor = open(NE_EffectsActivity.class);
        MainLooper.waitFor(() -> editor.itemDialog != null && editor.itemDialog.isShowing());
        // The effects dialog is dismissed, so the menu tap opens the comic stickers in its place.
        editor.itemDialog.dismiss();
        tapMenu(editor, "Comic");
        StickerCategoryDialog comics = editor.itemDialog;
        MainLooper.waitFor(() -> comics.gridView.getChildCount() > 2);
        comics.gridView.performItemClick(comics.gridView.getChildAt(1), 1, 1);
        comics.gridView.performItemClick(comics.gridView.getChildAt(2), 2, 2);
        // layers index 0 is the base image, and the two comics follow in the order they were
        // added.
        View base = editor.baseImage, first = layerView(editor, 1), second = layerView(editor, 2);
        MainLooper.waitFor(() -> hasBitmap((ImageView) first) && hasBitmap((ImageView) second)
                && editor.layerList.getChildCount() == 3);

        editor.hideLayerToggle.performClick();
        assertEquals(View.GONE, editor.layerList.getVisibility());
        editor.hideLayerToggle.performClick();
        assertEquals(View.VISIBLE, editor.layerList.getVisibility());

        // Tapping a row's picture makes that layer the one the gestures move.
        editor.layerList.getChildAt(1).findViewById(R.id.img).performClick();
        assertSame(first, editor.selectedSticker);

        // Drag the top layer one down: the list and the panel's stacking follow.
        new DragDropListener(editor).drop(2, 1);
        MainLooper.waitFor(() -> editor.panel.indexOfChild(second) == 1);
        assertEquals(listOf(base, second, first), layerViews(editor));
        assertEquals(listOf(base, second, first), children(editor.panel));
        // The moved layer becomes the selected one, replacing the earlier pick.
        assertSame(second, editor.selectedSticker);

        // The row's edit button opens the layer menu; its last entry deletes.
        MainLooper.waitFor(() -> editor.layerList.getChildCount() == 3);
        // After the reorder, row 1 holds second, so deleting there leaves base and first.
        editor.layerList.getChildAt(1).findViewById(R.id.btnEdit).performClick();
        // The menu shows as a PopupWindow, read back from the application's shadow.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup actions = Device.menuRow(menu);
        actions.getChildAt(actions.getChildCount() - 1).performClick();
        assertEquals(listOf(base, first), layerViews(editor));
        assertEquals(listOf(base, first), children(editor.panel));
        MainLooper.waitFor(() -> editor.layerList.getChildCount() == 2);
    }

    @Test
    public void frameEditorSavesAJpegOpensTheResultScreenAndAsksBeforeReplacing() throws Exception {
        NE_ItemActivity editor = open(NE_ItemActivity.class);
        editor.saveButton.performClick();
        // Waits until the result screen is started; the promo step is skipped because setUp
        // cleared AdManager.schedule.
        Intent result = waitForStart(NE_ResuitActivity.class);

        File saved = new File(AppConfig.getFolderPath(editor), editor.fileName);
        Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
        // The JPEG is saved at the main panel's on-screen width.
        assertEquals(editor.mainPanel.getWidth(), jpeg.getWidth());
        assertBlue(jpeg.getPixel(jpeg.getWidth() / 2, jpeg.getHeight() / 2));
        // The URI handed to the result screen is a media store entry whose DATA path names the
        // saved file.
        assertEquals(editor.fileName, displayName(editor, result.getData()));
        assertTrue(editor.isSaved);

        // Saving the same edit again asks first; Replace writes over the same photo.
        saved.setLastModified(0);
        editor.saveButton.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof ConfirmDialog && ask.isShowing());
        ask.findViewById(R.id.dialog_positive).performClick();
        result = waitForStart(NE_ResuitActivity.class);
        // When the photo is replaced, the result screen receives a file URI for the same path
        // rather than a new media store entry.
        assertEquals(Uri.fromFile(saved), result.getData());
        assertTrue(saved.lastModified() > 0);
    }

    @Test
    public void frameEditorKeepsASquareFramesShapeOnScreenAndInTheSavedPhoto() throws Exception {
        NE_ItemActivity editor = open(NE_ItemActivity.class);
        pickFrame(editor, 1);
        tapMenu(editor, editor.getString(R.string.Baby));
        pickFrame(editor, 2);
        // The second frame shows whole: its border reaches the left and top edges, in a square panel.
        Bitmap frame = bitmapOf(editor.baseImage);
        // Sampled 1 px in from the left edge at half height: the border pixel has to be fully
        // opaque there.
        int border = frame.getPixel(1, frame.getHeight() / 2);
        assertEquals(255, Color.alpha(border));
        // The top edge at mid width shows the same border colour, so the frame is not cropped on
        // either side.
        assertEquals(border, frame.getPixel(frame.getWidth() / 2, 1));
        assertEquals(editor.mainPanel.getWidth(), editor.mainPanel.getHeight());

        editor.saveButton.performClick();
        waitForStart(NE_ResuitActivity.class);
        Bitmap jpeg = BitmapFactory.decodeFile(new File(AppConfig.getFolderPath(editor), editor.fileName).getPath());
        assertEquals(jpeg.getWidth(), jpeg.getHeight());
        // The JPEG's left and bottom edges keep the on-screen border colour within JPEG rounding,
        // so the saved photo is not cropped either.
        assertNear(border, jpeg.getPixel(1, jpeg.getHeight() / 2));
        assertNear(border, jpeg.getPixel(jpeg.getWidth() / 2, jpeg.getHeight() - 2));
    }

    @Test
    public void sharedPhotoEditorSavesTheEditAtThePhotosOwnSize() throws Exception {
        NE_PaintActivity editor = open(NE_PaintActivity.class);
        // Paints a red line and saves it as a layer before the photo itself is saved.
        paintAcross(editor).findViewById(R.id.btnSave).performClick();
        editor.saveButton.performClick();
        Intent result = waitForStart(NE_ResuitActivity.class);

        File saved = new File(AppConfig.getFolderPath(editor), editor.fileName);
        Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
        // The shared photo's own size, with the edit drawn over it.
        assertEquals(600, jpeg.getWidth());
        assertEquals(400, jpeg.getHeight());
        // The stroke ran across the middle of the drawing view, so it lands near (300, 200) of the
        // saved photo; the thresholds allow for JPEG blending.
        int middle = jpeg.getPixel(300, 200);
        assertTrue(Integer.toHexString(middle), Color.red(middle) > 200 && Color.blue(middle) < 80);
        // 40 px from the top lies above the stroke, so the photo's blue shows through there.
        assertBlue(jpeg.getPixel(300, 40));
        assertEquals(editor.fileName, displayName(editor, result.getData()));
        assertEquals(View.VISIBLE, editor.baseImage.getVisibility());
    }

    @Test
    public void framesPickedInTheFrameEditorAreListedInRecentNewestFirst() throws Exception {
        NE_ItemActivity editor = open(NE_ItemActivity.class);
        tapMenu(editor, editor.getString(R.string.Recent));
        // With nothing picked yet, Recent shows this toast instead of a dialog.
        assertEquals("List recent is empty.", ShadowToast.getTextOfLatestToast());

        // The frames open at start; a frame is picked there, then another from the Baby frames.
        String first = pickFrame(editor, 1);
        // Picks a millisecond apart at least, as a user's are.
        Thread.sleep(5);
        tapMenu(editor, editor.getString(R.string.Baby));
        String second = pickFrame(editor, 2);

        tapMenu(editor, editor.getString(R.string.Recent));
        FramesDialog recent = editor.framesDialog;
        // The dialog can show before its photos load, so the test waits for the Recent key and
        // both entries.
        MainLooper.waitFor(() -> recent.isShowing() && recent.currentKey.equals(editor.getString(R.string.Recent))
                && recent.photos.size() == 2);
        // The newest pick comes first.
        assertEquals(second, recent.photos.get(0).getUrlFull());
        assertEquals(first, recent.photos.get(1).getUrlFull());
    }

    @Test
    public void photoSharedFromAnotherAppOpensInTheFrameEditor() throws Exception {
        Activity sender = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap photo = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        // Writes the picture through the app's own gallery helper and uses the returned URI as
        // EXTRA_STREAM, as another app would send it.
        Uri stream = ImageUtils.saveBitmapToGallery(sender, photo, "shared.jpg");
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, stream);
        // The manifest routes a shared image to the frame editor.
        String screen = sender.getPackageManager().queryIntentActivities(send, 0).get(0).activityInfo.name;
        assertEquals(NE_ItemActivity.class.getName(), screen);

        // The resolved class is set explicitly, so Robolectric starts exactly the screen the
        // manifest chose.
        NE_ItemActivity editor = Robolectric.buildActivity(NE_ItemActivity.class, send.setClassName(sender, screen)).setup().visible().get();
        // A shared stream loads into photoSticker rather than baseImage and becomes the selected
        // sticker.
        MainLooper.waitFor(() -> hasBitmap(editor.photoSticker) && editor.selectedSticker == editor.photoSticker);
        assertEquals(View.VISIBLE, editor.photoSticker.getVisibility());
        assertFalse("Fail to load photo".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- helpers ----

    /** Waits for the frames dialog's grid and taps the frame at this position; returns its full image URL. */
    private static String pickFrame(NE_ItemActivity editor, int position) throws Exception {
        // A new frame editor opens its frames 1.5 s after it starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        MainLooper.waitFor(() -> editor.framesDialog != null && editor.framesDialog.isShowing()
                && editor.framesDialog.grid.getChildCount() > position);
        FramesDialog frames = editor.framesDialog;
        // The URL is read before the tap; the caller uses it to check the order of Recent.
        String url = frames.photos.get(position).getUrlFull();
        frames.grid.performItemClick(frames.grid.getChildAt(position), position, position);
        assertFalse(frames.isShowing());
        // The frame shows in the editor, the second one too, and no load failure is reported.
        MainLooper.waitFor(() -> ((Request) editor.baseImage.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).isComplete());
        // Runs the main-thread step that sets the loaded drawable on the view.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hasBitmap(editor.baseImage));
        assertFalse(editor.getString(R.string.getphotofail).equals(ShadowToast.getTextOfLatestToast()));
        return url;
    }

    /**
     * Every screen passed in must extend PhotoEditActivity, because the wait casts the activity to
     * it.
     */
    private static <T extends Activity> T open(Class<T> screen) throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // The same 600 × 400 blue photo is written on every call, and the pixel and size checks
        // rely on it.
        writePng(photo, 600, 400, Color.BLUE);
        // As NE_MainActivity.openSelectedEditor builds it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .setAction(Intent.ACTION_SEND).setData(Uri.fromFile(photo));
        // visible() attaches the window, so views are measured and getWidth returns real sizes.
        T activity = Robolectric.buildActivity(screen, intent).setup().visible().get();
        MainLooper.waitFor(() -> {
            PhotoEditActivity e = (PhotoEditActivity) activity;
            // Screens with a base image wait for it to be visible and loaded; the others wait for
            // the photo sticker instead.
            return e.baseImage != null ? e.baseImage.getVisibility() == View.VISIBLE && hasBitmap(e.baseImage)
                    : hasBitmap(e.photoSticker);
        });
        return activity;
    }

    private static void writePng(File file, int w, int h, int color) throws Exception {
        // Creates the parent folder, for example the picker's output path, which may not exist
        // yet.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality argument, so every pixel keeps the exact
            // colour.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Taps the bottom-menu entry with this name. */
    private static void tapMenu(PhotoEditActivity editor, String name) {
        for (int i = 0; i < editor.menuItems.size(); i++) {
            if (name.equals(((Sticker) editor.menuItems.get(i)).name)) {
                ((ViewGroup) editor.functionList.getChildAt(0)).getChildAt(i).performClick();
                return;
            }
        }
        // Fails the test when no entry matches the name exactly.
        throw new AssertionError("no menu entry " + name);
    }

    private static Intent waitForStart(Class<?> screen) throws Exception {
        // A one-element array, because the lambda cannot assign a local variable.
        Intent[] started = {null};
        MainLooper.waitFor(() -> {
            // Each poll takes the next started activity off the queue, so starts of other screens
            // are dropped, and the same intent is not returned twice across calls.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        return started[0];
    }

    private static String displayName(Activity activity, Uri uri) {
        // Only the DATA column is asked for; its file name is what the tests compare with
        // editor.fileName.
        try (Cursor c = activity.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            // Fails the test when the URI has no row in the media store.
            assertTrue(c.moveToFirst());
            return new File(c.getString(0)).getName();
        }
    }

    /** The same colour, give or take the JPEG's rounding. */
    private static void assertNear(int expected, int pixel) {
        // Each of red, green and blue may differ by up to 7; alpha is not compared, since a JPEG
        // has none.
        assertTrue(Integer.toHexString(pixel), Math.abs(Color.red(expected) - Color.red(pixel)) < 8
                && Math.abs(Color.green(expected) - Color.green(pixel)) < 8 && Math.abs(Color.blue(expected) - Color.blue(pixel)) < 8);
    }

    private static void assertBlue(int pixel) {
        // Loose bounds, so a blue pixel passes after JPEG compression shifts its channels.
        assertTrue(Integer.toHexString(pixel), Color.blue(pixel) > 200 && Color.red(pixel) < 50 && Color.green(pixel) < 50);
    }

    /** The paint screen opens its paint dialog once the photo is in; draws a red line across its middle. */
    private static PaintDialog paintAcross(PhotoEditActivity editor) throws Exception {
        // The dialog sits in the field named textEditor. The test waits until it is shown and laid
        // out, because the stroke coordinates come from its size.
        MainLooper.waitFor(() -> editor.textEditor != null && editor.textEditor.isShowing()
                && editor.textEditor.drawingView.getWidth() > 0);
        FreeDrawView canvas = editor.textEditor.drawingView;
        int w = canvas.getWidth(), h = canvas.getHeight();
        // Down 10 px in from the left, a move through the middle and up 10 px from the right edge,
        // all at half height, draw one horizontal line.
        touch(canvas, MotionEvent.ACTION_DOWN, 10, h / 2f);
        touch(canvas, MotionEvent.ACTION_MOVE, w / 2f, h / 2f);
        touch(canvas, MotionEvent.ACTION_UP, w - 10, h / 2f);
        // Returned unsaved, so the caller decides whether to press btnSave.
        return editor.textEditor;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same value; the view only receives these coordinates
        // and the action.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // Recycled after dispatch, so the event must not be kept by the caller.
        event.recycle();
    }

    private static ImageView layerView(PhotoEditActivity editor, int index) {
        // Each entry in layers is a ScaledView; a view that is not an ImageView makes the cast
        // fail.
        return (ImageView) ((ScaledView) editor.layers.get(index)).view;
    }

    private static List<View> layerViews(PhotoEditActivity editor) {
        List<View> views = new ArrayList<>();
        // Collected in layers order, so it can be compared with the panel's child order.
        for (Object layer : editor.layers) views.add(((ScaledView) layer).view);
        return views;
    }

    private static List<View> children(ViewGroup group) {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) views.add(group.getChildAt(i));
        return views;
    }

    private static List<View> listOf(View... views) {
        return Arrays.asList(views);
    }

    private static Bitmap bitmapOf(ImageView view) {
        // Assumes the drawable is a BitmapDrawable; anything else makes the cast fail.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static boolean hasBitmap(ImageView view) {
        Drawable d = view == null ? null : view.getDrawable();
        // A null view or drawable counts as empty, and so does a drawable without intrinsic width,
        // such as a plain ColorDrawable, so only a loaded image passes.
        return d != null && d.getIntrinsicWidth() > 0;
    }
}
