/*
 * Drives the blur screen end to end under Robolectric with native graphics, entering it the way a
 * user does: from the home screen, with a generated striped photo. The helpers tap menu entries,
 * picker grid cells and popup rows, then drain the main looper. The tests assert on the activity's
 * public fields and on rendered bitmaps. Setup registers a media store, starts the test server and
 * resets the static server mode, failure counter and ad schedule, because statics persist between
 * tests in one process. Teardown stops Glide and the server.
 */
package com.next;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.next.babyphotoframes.R;
import com.next.bean.Sticker;
import com.next.main.NE_BlurActivity;
import com.next.main.NE_MainActivity;
import com.next.main.NE_ResuitActivity;
import com.next.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import app.dialogs.CaptionDialog;
import app.dialogs.ColorPickerDialog;
import app.dialogs.StickerCategoryDialog;
import app.dialogs.TextEditDialog;
import app.promo.AdManager;
import config.AppConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The blur screen's jobs: open a photo, border size, layers, caption, borders and colour, the layer menu, save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlurTest {
    /**
     * Started fresh for each test and stopped in tearDown.
     */
    private StubServer server;

    @Before
    public void device() throws Exception {
        Device.registerMediaStore();
        server = Device.startServer();
        // AppConfig and AdManager keep static state across tests. Resetting it makes each test
        // start on the first image host, with no failures and no loaded promo schedule.
        AppConfig.serverMode = 1;
        AppConfig.failCount = 0;
        AdManager.schedule = null;
    }

    @After
    public void tearDown() {
        // Glide keeps a process-wide singleton. Tearing it down keeps requests and caches from one
        // test from reaching the next.
        Glide.tearDown();
        server.stop();
    }

    @Test
    public void homeBlurOpensThePhotoBlurredBehindASharpCopy() throws Exception {
        NE_BlurActivity blur = openBlur();
        ImageView back = blur.currentLayout.holders.get(0).getPhotoView();
        ImageView front = blur.currentLayout.holders.get(1).getPhotoView();
        // Both slots load asynchronously through Glide, so the test waits until each holds a
        // drawable with a real width.
        MainLooper.waitFor(() -> hasBitmap(back) && hasBitmap(front));
        Bitmap blurred = bitmap(back);
        Bitmap sharp = bitmap(front);
        // Slot 0: the photo scaled to cover the screen width (720 -> 960x720), then halved by BlurTransformation.
        // (Under Robolectric RenderScript's native calls do nothing, so the copy comes back halved but not blurred.)
        assertEquals(480, blurred.getWidth());
        assertEquals(360, blurred.getHeight());
        // Slot 1: the photo itself, stripes and all (Glide fits it to the view).
        assertEquals(4f / 3f, sharp.getWidth() / (float) sharp.getHeight(), 0.02f);
        // Column 1 lies in the first black stripe (columns 0-9) of the generated photo, so an
        // unmirrored copy reads black there.
        assertEquals(Color.BLACK, sharp.getPixel(1, sharp.getHeight() / 2));
    }

    @Test
    public void sizeSliderAndFormSetTheBlurCanvas() throws Exception {
        NE_BlurActivity blur = openBlur();
        // Size brings up the second page of the menu flipper, which holds the border slider.
        tapMenu(blur, blur.getString(R.string.Size));
        assertEquals(1, blur.animationHelper.flipper.getDisplayedChild());
        SeekBar slider = blur.findViewById(R.id.seekBar2);
        // The shadow exposes the slider's listener, so the test can replay a drag: start, progress
        // 12, stop.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(slider).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(slider);
        slider.setProgress(12);
        drag.onStopTrackingTouch(slider);
        // The chosen size becomes the canvas container's margin, 12 px here.
        assertEquals(12, ((LinearLayout.LayoutParams) blur.layoutContainer.getLayoutParams()).leftMargin);

        // A second screen opened afterwards reads the stored size, which shows the value outlived
        // the first activity and is applied as the top margin too.
        NE_BlurActivity again = openBlur();
        assertEquals(12, again.border2Size);
        assertEquals(12, ((LinearLayout.LayoutParams) again.layoutContainer.getLayoutParams()).topMargin);

        // With the second border turned off, the canvas keeps no margins when its form changes.
        tapMenu(again, again.getString(R.string.borderbig));
        // Picker grids are tapped by position, so these tests depend on the order of the pickers'
        // items.
        tapGrid(again.pickerDialog, 1);
        // Form: the fourth shape (horizontal) makes the canvas panelHeight (3/4 of the width) high.
        tapMenu(again, again.getString(R.string.Form));
        tapGrid(again.pickerDialog, 3);
        // The top margin returns to 0 while border2Size stays 12, so the margin follows the border
        // switch and not the stored size.
        assertEquals(0, ((LinearLayout.LayoutParams) again.layoutContainer.getLayoutParams()).topMargin);
        assertEquals(3, again.layoutType);
        // Container and frame both take panelHeight, so they stay equally high.
        assertEquals(again.panelHeight, again.layoutContainer.getLayoutParams().height);
        assertEquals(again.panelHeight, again.frameView.getLayoutParams().height);
    }

    @Test
    public void comicStickerAndTextBecomeLayers() throws Exception {
        NE_BlurActivity blur = openBlur();
        // This entry is matched by a literal name, not a string resource, so renaming it breaks
        // the test.
        tapMenu(blur, "Comic");
        StickerCategoryDialog stickers = blur.pickerDialog;
        assertTrue(stickers.isShowing());
        // The first sticker adds one image layer, which becomes selected and sits in layerPanel.
        tapGrid(stickers, 0);
        assertEquals(1, blur.layers.size());
        ImageView comic = (ImageView) blur.layers.get(0);
        MainLooper.waitFor(() -> hasBitmap(comic));
        assertEquals(blur.layerPanel, comic.getParent());
        assertEquals(comic, blur.selectedLayer);
        // A hidden progress panel shows the wait state ended once the sticker loaded.
        assertEquals(View.GONE, blur.progressPanel.getVisibility());

        tapMenu(blur, blur.getString(R.string.Text));
        // The first text bubble style opens the text editor dialog.
        tapGrid(blur.pickerDialog, 0);
        TextEditDialog text = blur.textEditDialog;
        assertTrue(text.isShowing());
        text.textInput.setText("Hello baby");
        // Confirming renders the text into a second image layer. That layer takes the selection
        // and adds a second row to the layer list, while the picker closes.
        text.okButton.performClick();
        assertEquals(2, blur.layers.size());
        assertTrue(hasBitmap((ImageView) blur.layers.get(1)));
        assertEquals(blur.layers.get(1), blur.selectedLayer);
        assertEquals(2, blur.layerAdapter.getCount());
        assertFalse(blur.pickerDialog.isShowing());
    }

    @Test
    public void captionMenuEditsTheCaption() throws Exception {
        NE_BlurActivity blur = openBlur();
        tapMenu(blur, blur.getString(R.string.Caption));
        CaptionDialog caption = blur.captionDialog;
        assertTrue(caption.isShowing());
        // The padded input checks that the caption shows the trimmed text.
        caption.textField.setText("  First smile  ");
        caption.okButton.performClick();
        assertEquals("First smile", blur.captionText.getText().toString());
        assertEquals(View.VISIBLE, blur.captionText.getVisibility());
        // Editing the caption marks the picture as unsaved again.
        assertFalse(blur.isSaved);
    }

    @Test
    public void captionWrittenAfterASaveShowsAgain() throws Exception {
        NE_BlurActivity blur = openBlur();
        // Saving first hides the untouched placeholder caption, and a caption typed afterwards
        // must still make it visible again.
        blur.saveButton.performClick();
        // The start of the result screen is the sign that the save finished.
        MainLooper.waitFor(() -> shadowOf(blur).peekNextStartedActivity() != null);
        assertEquals(View.GONE, blur.captionText.getVisibility()); // "Enter Text" was left out of the picture
        // performClick runs the click listener even on a view that is gone.
        blur.captionText.performClick();
        blur.captionDialog.textField.setText("Sleepy");
        blur.captionDialog.okButton.performClick();
        assertEquals("Sleepy", blur.captionText.getText().toString());
        assertEquals(View.VISIBLE, blur.captionText.getVisibility());
    }

    @Test
    public void bordersAndColourRestyleTheSlots() throws Exception {
        NE_BlurActivity blur = openBlur();
        tapMenu(blur, blur.getString(R.string.borderbig));
        // The third border cell replaces the default border drawable and turns the second border
        // on.
        tapGrid(blur.pickerDialog, 2);
        assertNotEquals(R.drawable.bborder12, blur.defaultBorder);
        assertTrue(blur.hasBorder2);

        tapMenu(blur, blur.getString(R.string.Color));
        // The colour picker is found as the latest dialog, since the activity exposes no field for
        // it.
        ColorPickerDialog picker = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        picker.colorView.setColor(Color.RED, true);
        // The positive button applies the colour both to borderColor and to the background of slot
        // 1's title.
        picker.findViewById(R.id.dialog_positive).performClick();
        assertEquals(Color.RED, blur.borderColor);
        assertEquals(Color.RED, ((ColorDrawable) blur.currentLayout.holders.get(1).getTitleView().getBackground()).getColor());
    }

    @Test
    public void layerAndSlotMenusRotateFlipAndDelete() throws Exception {
        NE_BlurActivity blur = openBlur();
        // The sharp photo's slot menu: flip horizontal mirrors the stripes (black on the left edge -> white).
        ImageView sharp = blur.currentLayout.holders.get(1).getPhotoView();
        MainLooper.waitFor(() -> hasBitmap(sharp));
        // Pixel (1, 10) lies in the leftmost black stripe before the flip.
        assertEquals(Color.BLACK, bitmap(sharp).getPixel(1, 10));
        blur.currentLayout.holders.get(1).getMenuButton().performClick();
        // Row 2 of the slot popup flips horizontally. The photo's 20 px periods end on white
        // columns 390-399, so after mirroring the left edge reads white.
        tapPopup(2);
        assertEquals(Color.WHITE, bitmap(sharp).getPixel(1, 10));

        // A 40x20 blue bitmap with one red corner pixel makes both rotation and flipping
        // checkable.
        Bitmap photo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        photo.setPixel(0, 0, Color.RED);
        blur.addBitmapLayer(photo);
        assertEquals(1, blur.layerList.getCount());
        ImageView layer = (ImageView) blur.layers.get(0);
        View row = blur.layerList.getAdapter().getView(0, null, blur.layerList);
        // The edit button in the first layer row opens that layer's popup menu.
        row.findViewById(R.id.btnEdit).performClick();

        tapPopup(0); // rotate
        // A rotation swaps the sides, so 40x20 becomes 20x40.
        assertEquals(20, bitmap(layer).getWidth());
        assertEquals(40, bitmap(layer).getHeight());
        Bitmap before = bitmap(layer);
        tapPopup(2); // flip horizontal
        Bitmap after = bitmap(layer);
        // A horizontal flip moves the pixel in column 0 to the last column of the same row.
        assertEquals(before.getPixel(0, 0), after.getPixel(after.getWidth() - 1, 0));
        tapPopup(3); // delete
        // Delete takes the layer out of the list and the panel. With no layers left, the
        // hide-layers toggle disappears.
        assertEquals(0, blur.layers.size());
        assertEquals(0, blur.layerPanel.getChildCount());
        assertEquals(View.GONE, blur.hideLayerToggle.getVisibility());
    }

    @Test
    public void saveWritesAJpegAndOpensTheResultScreen() throws Exception {
        NE_BlurActivity blur = openBlur();
        // Saving waits until both slot images are loaded, so the captured picture contains them.
        MainLooper.waitFor(() -> hasBitmap(blur.currentLayout.holders.get(0).getPhotoView())
                && hasBitmap(blur.currentLayout.holders.get(1).getPhotoView()));
        blur.saveButton.performClick();
        MainLooper.waitFor(() -> shadowOf(blur).peekNextStartedActivity() != null);
        Intent result = shadowOf(blur).getNextStartedActivity();
        assertEquals(NE_ResuitActivity.class.getName(), result.getComponent().getClassName());
        // The file is found by the name the activity recorded, under the current save folder.
        File saved = new File(AppConfig.getFolderPath(blur), blur.savedFileName);
        assertTrue(saved.exists());
        BitmapFactory.Options opts = new BitmapFactory.Options();
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath(), opts);
        assertEquals("image/jpeg", opts.outMimeType);
        // The saved width equals the panel's, so the capture is not scaled.
        assertEquals(blur.mainPanel.getWidth(), picture.getWidth());
        // The sharp photo's black and white stripes are in the middle of the picture.
        int dark = 0, light = 0;
        // Scans the middle third of the centre row and reads the red channel, which is enough for
        // grey stripes. The sharp stripes give many pixels below 40 and above 215, while a blurred
        // or blank centre would give few of either.
        for (int x = picture.getWidth() / 3; x < picture.getWidth() * 2 / 3; x++) {
            int grey = Color.red(picture.getPixel(x, picture.getHeight() / 2));
            if (grey < 40) dark++; else if (grey > 215) light++;
        }
        // More than 20 of each shows the stripes survived JPEG compression.
        assertTrue(dark > 20 && light > 20);
        // The untouched "Enter Text" caption is left out of the picture; the slot menus come back.
        assertEquals(View.GONE, blur.captionText.getVisibility());
        assertEquals(View.VISIBLE, blur.currentLayout.holders.get(1).getMenuButton().getVisibility());
        assertTrue(blur.isSaved);
        // The intent that opens the result screen must carry data.
        assertNotNull(result.getData());
    }

    // --- how a user gets there and taps ---

    static NE_BlurActivity openBlur() throws Exception {
        // The photo lives in the app cache and is rewritten on every call.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "baby.png");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        // Draws ten black columns in every 20: 0-9, 20-29 and so on up to 380-389, leaving 10-19
        // up to 390-399 white. Sharpness and mirroring can then be read from single pixels.
        for (int x = 0; x < 400; x += 20) for (int y = 0; y < 300; y++) for (int k = 0; k < 10; k++) bitmap.setPixel(x + k, y, Color.BLACK);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        NE_MainActivity home = Robolectric.buildActivity(NE_MainActivity.class).setup().get();
        // The home screen's Blur button starts the picker for a result.
        button(home.getWindow().getDecorView(), "Blur").performClick();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        // The picker's answer is fed back under all_path, holding the one photo path.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("all_path", new String[]{photo.getPath()}));
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(NE_BlurActivity.class.getName(), open.getComponent().getClassName());
        while (shadowOf(home).getNextStartedActivity() != null) ; // the picker, already answered
        // The screen is built from the intent the home screen produced, so it gets the same extras
        // as in the app. visible() attaches the window, so views are laid out and measured.
        return Robolectric.buildActivity(NE_BlurActivity.class, open).setup().visible().get();
    }

    static void tapMenu(NE_BlurActivity blur, String name) {
        // Finds the entry by its name, then clicks the view at the same index in the function
        // list's first child, which holds one view per item in order.
        for (int i = 0; i < blur.menuItems.size(); i++) {
            Sticker item = blur.menuItems.get(i);
            if (name.equals(item.name)) {
                ((ViewGroup) blur.functionList.getChildAt(0)).getChildAt(i).performClick();
                // Idling the main looper runs whatever the click posted before the test checks the
                // results.
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        // An unknown name fails the test at once rather than tapping nothing.
        throw new AssertionError("no menu item " + name);
    }

    static void tapGrid(StickerCategoryDialog dialog, int position) throws Exception {
        // The grid fills asynchronously. The wait makes sure the child at the position exists
        // before it is clicked.
        MainLooper.waitFor(() -> dialog.gridView.getChildCount() > position);
        // The position is passed as the row id as well.
        dialog.gridView.performItemClick(dialog.gridView.getChildAt(position), position, position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void tapPopup(int index) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Takes the newest popup from the application's shadow, and Device.menuRow finds its row
        // of actions.
        Device.menuRow(popup).getChildAt(index).performClick();
    }

    static View button(View view, String text) {
        // Searches depth-first for the first Button whose text equals the label, and returns null
        // when none matches.
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static Bitmap bitmap(ImageView view) {
        // Expects a BitmapDrawable. Any other drawable type throws ClassCastException.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    static boolean hasBitmap(ImageView view) {
        Drawable d = view == null ? null : view.getDrawable();
        // A null view, or a drawable with no intrinsic size such as a ColorDrawable (which reports
        // -1), counts as not loaded.
        return d != null && d.getIntrinsicWidth() > 0;
    }
}
