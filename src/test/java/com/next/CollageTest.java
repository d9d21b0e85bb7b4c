/*
 * Drives the collage flow end to end under Robolectric with native graphics, from the frame
 * catalogue through the multi-picker to the NE_GridActivity editor. Each test starts from two real
 * JPEG files that the @Before method writes into the public Pictures folder. Tests then click real
 * views and pass results between activities through their shadows. Assertions check editor fields
 * and also decode pixels: the colour layout of the two photos (red over green, and all blue) is
 * what tells a test which photo sits in which slot and whether a flip happened. Static helpers
 * find views, wait on asynchronous image loads, read pixels and snap them to pure colours.
 */
package com.next;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.next.bean.FrameGroup;
import com.next.bean.FrameViewHolder;
import com.next.main.MultiPickActivity;
import com.next.main.NE_GridActivity;
import com.next.main.NE_GridFrameActivity;
import com.next.main.NE_MainActivity;
import com.next.main.NE_ResuitActivity;
import com.next.stubserver.StubServer;
import com.next.babyphotoframes.R;

import com.next.bean.NE_Photo;
import com.next.view.ScaleImageView;
import com.google.android.gms.internal.ads.ViewHelper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import app.dialogs.CaptionDialog;
import app.dialogs.ColorPickerDialog;
import app.dialogs.ConfirmDialog;
import app.dialogs.PaintDialog;
import app.dialogs.StickerCategoryDialog;
import app.dialogs.TextEditDialog;
import app.promo.AdManager;
import config.AppConfig;
import photoframe.PrefsUtils;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The collage jobs: frame catalogue -> picker -> collage editor (slots, layout, slot menu, caption, border, layers, save). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageTest {
    /**
     * Red top half over a green bottom half, so a vertical flip can be seen and this photo can be
     * told apart from blue.
     */
    private File red;
    /**
     * Solid blue, so a pixel sampled anywhere in it snaps to blue.
     */
    private File blue;

    /**
     * Runs before every test, so each test sees exactly these two photos and freshly set static
     * config.
     */
    @Before
    public void deviceWithTwoPhotos() throws Exception {
        Device.registerMediaStore();
        // The photos are written under public external storage, so the storage is marked mounted
        // before the directory is looked up and written to.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Both photos go in the same Kids subfolder, and the parent folders are created by jpeg.
        red = jpeg(new File(pictures, "Kids/red.jpg"), Color.RED, Color.GREEN);
        blue = jpeg(new File(pictures, "Kids/blue.jpg"), Color.BLUE, Color.BLUE);
        // These are static fields, so each test sets them again instead of inheriting whatever an
        // earlier test left behind.
        AdManager.schedule = null;
        AppConfig.serverMode = 1;
        AppConfig.failCount = 0;
    }

    /**
     * Glide keeps a process-wide singleton; tearing it down after each test keeps one test's loads
     * and caches from reaching the next test.
     */
    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void pickAFrameAndPhotosOpensTheEditorWithThePhotosInTheSlots() throws Exception {
        // Home: the Collage button opens the frame catalogue.
        NE_MainActivity home = Robolectric.buildActivity(NE_MainActivity.class).setup().get();
        // The search matches the visible text exactly and returns null if no button has it, so a
        // missing button fails here with a NullPointerException.
        Button collage = findButton(home.getWindow().getDecorView(), "Collage");
        collage.performClick();
        // getNextStartedActivity consumes the intent, and that same intent is used to build the
        // catalogue so its extras carry over.
        Intent catalogue = shadowOf(home).getNextStartedActivity();
        assertEquals(NE_GridFrameActivity.class.getName(), catalogue.getComponent().getClassName());
        NE_GridFrameActivity frames = Robolectric.buildActivity(NE_GridFrameActivity.class, catalogue).setup().get();

        // The first two-photo frame, under its "for 2 photo" header.
        GridView grid = frames.findViewById(R.id.grid);
        // -1 means not found; the loop stops at the first FrameGroup whose frameCount is 2.
        int position = -1;
        for (int i = 0; i < grid.getAdapter().getCount() && position < 0; i++) {
            Object item = grid.getAdapter().getItem(i);
            if (item instanceof FrameGroup && ((FrameGroup) item).frameCount == 2) position = i;
        }
        // The adapter holds section headers among the frames, and the test expects the "for 2
        // photo" header three positions before the first two-photo group.
        assertEquals("for 2 photo", String.valueOf(((dev.dworks.libs.astickyheader.SimpleSectionedGridAdapter.Section)
                grid.getAdapter().getItem(position - 3)).getTitle()));
        // The group may lie off screen, so cellAt scrolls it into view before its view holder is
        // read from the tag.
        View cell = cellAt(grid, position);
        ((NE_GridFrameActivity.FrameAdapter.ViewHolder) cell.getTag()).imageView.performClick();

        // The picker asks for two photos; the user taps both and NEXT.
        ShadowActivity.IntentForResult pick = shadowOf(frames).getNextStartedActivityForResult();
        assertEquals("at.ACTION_MULTIPLE_PICK", pick.intent.getAction());
        assertEquals(2, pick.intent.getIntExtra("KEY_NUMBER_PHOTO", 0));
        MultiPickActivity picker = Robolectric.buildActivity(MultiPickActivity.class, pick.intent).setup().get();
        // The picker fills its grid asynchronously, so the test waits until both device photos
        // have cells before tapping them.
        MainLooper.waitFor(() -> picker.gridView.getChildCount() == 2);
        picker.gridView.performItemClick(picker.gridView.getChildAt(0), 0, 0);
        picker.gridView.performItemClick(picker.gridView.getChildAt(1), 1, 1);
        picker.confirmButton.performClick();
        ShadowActivity pickerShadow = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, pickerShadow.getResultCode());
        // Hands the picker's result to the catalogue's onActivityResult, which then starts the
        // editor checked below.
        shadowOf(frames).receiveResult(pick.intent, pickerShadow.getResultCode(), pickerShadow.getResultIntent());

        // The editor opens with the chosen frame and the two photos, one in each slot.
        Intent open = shadowOf(frames).getNextStartedActivity();
        assertEquals(NE_GridActivity.class.getName(), open.getComponent().getClassName());
        // The frame id sent to the editor must be 66, and the editor's current layout must report
        // the same number as its position.
        assertEquals(66, open.getIntExtra("IDFRAME", -1));
        NE_GridActivity editor = Robolectric.buildActivity(NE_GridActivity.class, open).setup().get();
        assertEquals(66, editor.currentLayout.position);
        assertEquals(2, editor.currentLayout.holders.size());
        List<String> picked = Arrays.asList(open.getStringArrayExtra("LISTPHOTO"));
        // The paths are compared as sets, so the order the picker returns is not part of the
        // check.
        assertEquals(new HashSet<>(Arrays.asList(red.getPath(), blue.getPath())), new HashSet<>(picked));
        for (FrameViewHolder slot : editor.currentLayout.holders) {
            MainLooper.waitFor(() -> hasImage(slot.getPhotoView()));
        }
        // The editor stores the first path from the intent as a file Uri in photoUris.
        assertEquals(Uri.fromFile(new File(picked.get(0))), editor.photoUris.get(0));
    }

    @Test
    public void photosSharedAsFileLinksReachTheFrames() throws Exception {
        // A file link has no provider to ask for its path; the catalogue takes the link's own file.
        Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/jpeg")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(Arrays.asList(Uri.fromFile(red))));
        // The catalogue is built straight from a send-multiple share intent whose stream holds one
        // file Uri.
        NE_GridFrameActivity frames = Robolectric.buildActivity(NE_GridFrameActivity.class, share).setup().get();
        // Only the byte length is compared, so photoPaths[0] passes whether it names red itself or
        // another file with the same length.
        assertEquals(red.length(), new File(frames.photoPaths[0]).length());
    }

    @Test
    public void layoutMenuSwitchesToAnotherLayoutWithTheSamePhotos() throws Exception {
        NE_GridActivity editor = openEditor();
        // tapMenu returns the dialog the Layout tool opens; the dialog's category kind must be
        // 102.
        StickerCategoryDialog dialog = tapMenu(editor, editor.getString(R.string.layout));
        assertEquals(102, dialog.category.kind);
        // The second layout for two photos (the editor opened on the first, 66).
        View cell = gridCell(dialog.gridView, 1);
        // Position and id are both 1; the test's comment names this the second layout for two
        // photos, which the editor reports as 67.
        dialog.gridView.performItemClick(cell, 1, 1);
        assertEquals(67, editor.currentLayout.position);
        // The new layout view must be the first child of gridContainer, so switching puts the new
        // layout in place of the old one.
        assertSame(editor.currentLayout.layout, editor.gridContainer.getChildAt(0));
        waitForPhotos(editor);
        // The photos keep their order (red, then blue) across the switch, and the change marks the
        // collage as unsaved.
        assertEquals(Arrays.asList(Uri.fromFile(red), Uri.fromFile(blue)), editor.photoUris);
        assertFalse(editor.isSaved);
        dialog.dismiss();

        // Form: the fourth shape gives the grid the panel's height.
        StickerCategoryDialog forms = tapMenu(editor, editor.getString(R.string.Form));
        // Index 3 is the fourth shape; it sets layoutMode to 3 and gives the grid the panel's full
        // height.
        forms.gridView.performItemClick(gridCell(forms.gridView, 3), 3, 3);
        assertEquals(3, editor.layoutMode);
        assertEquals(editor.panelHeight, editor.gridContainer.getLayoutParams().height);
    }

    @Test
    public void slotMenuRotatesFlipsAndReplacesThePhoto() throws Exception {
        NE_GridActivity editor = openEditor();
        FrameViewHolder slot = editor.currentLayout.holders.get(0);
        slot.getMenuButton().performClick();
        // Tapping a slot's menu button records that slot as selectedSlot, which the popup's
        // actions then act on.
        assertSame(slot, editor.selectedSlot);
        ViewGroup items = popupItems();
        assertEquals(4, items.getChildCount()); // from file, rotate, flip vertical, flip horizontal

        // A single tap on the second item must leave the photo view at 45 degrees.
        items.getChildAt(1).performClick();
        assertEquals(45f, slot.getPhotoView().getRotation(), 0.01f);
        // Red over green; the vertical flip puts green on top.
        screenShowsTheFadeIn(editor);
        items.getChildAt(2).performClick();
        // After a flip the view holds a BitmapDrawable, and its bitmap is read directly.
        Bitmap flipped = ((BitmapDrawable) slot.getPhotoView().getDrawable()).getBitmap();
        // x is the middle column and y is row 2, near the top edge; green there shows the green
        // bottom half moved up.
        assertEquals(Color.GREEN, nearest(flipped.getPixel(flipped.getWidth() / 2, 2)));

        // From file: the picker returns one photo, which replaces the slot's photo.
        items.getChildAt(0).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals("at.ACTION_PICK", pick.intent.getAction());
        MultiPickActivity picker = Robolectric.buildActivity(MultiPickActivity.class, pick.intent).setup().get();
        MainLooper.waitFor(() -> picker.gridView.getChildCount() == 2);
        // The picker's order is not fixed, so blue's index is found from the adapter item whose
        // key is blue's path.
        int bluePos = picker.photoAdapter.items.get(0).key.equals(blue.getPath()) ? 0 : 1;
        picker.gridView.performItemClick(picker.gridView.getChildAt(bluePos), bluePos, bluePos);
        // In this single-pick mode one tap sets the picker's result; no confirm button is pressed
        // before the result is handed back.
        shadowOf(editor).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The replacement loads asynchronously; the wait ends once slot 0's Uri is blue's file
        // Uri.
        MainLooper.waitFor(() -> Uri.fromFile(blue).equals(editor.photoUris.get(0)));
        assertEquals(Color.BLUE, nearest(pixel(slot.getPhotoView(), 0.5f, 0.5f)));
    }

    @Test
    public void replacedPhotoFromTheSystemChooserOrTheCropGalleryStaysInTheSlot() throws Exception {
        NE_GridActivity editor = openEditor();
        FrameViewHolder slot = editor.currentLayout.holders.get(1);
        // Settings: pick through the system chooser; it answers with the photo's media-store Uri.
        PrefsUtils.putInt(180, editor, "KEY_METHOD_SELECTPHOTO");
        slot.getMenuButton().performClick();
        popupItems().getChildAt(0).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // The chooser answers with a media-store content Uri, yet photoUris must end up holding
        // red's file Uri, so the editor resolves the content Uri to its file.
        shadowOf(editor).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(mediaUri(red)));
        MainLooper.waitFor(() -> Uri.fromFile(red).equals(editor.photoUris.get(1)));
        // y = 0.1 samples the red top half; the centre would fall in the green half.
        assertEquals(Color.RED, nearest(pixel(slot.getPhotoView(), 0.5f, 0.1f)));

        // Settings: crop in the gallery, which writes the crop to the file the editor names.
        PrefsUtils.putInt(190, editor, "KEY_METHOD_SELECTPHOTO");
        slot.getMenuButton().performClick();
        popupItems().getChildAt(0).performClick();
        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test plays the gallery and writes a solid green JPEG to the output file itself; the
        // result intent is null because the photo travels through the file.
        jpeg(new File(output.getPath()), Color.GREEN, Color.GREEN);
        shadowOf(editor).receiveResult(crop.intent, Activity.RESULT_OK, null);
        // The wait ends once an image is shown and slot 1 no longer holds red's Uri.
        MainLooper.waitFor(() -> hasImage(slot.getPhotoView()) && !Uri.fromFile(red).equals(editor.photoUris.get(1)));
        assertEquals(Color.GREEN, nearest(pixel(slot.getPhotoView(), 0.5f, 0.5f)));
        // A second crop for the same slot.
        slot.getMenuButton().performClick();
        popupItems().getChildAt(0).performClick();
        crop = shadowOf(editor).getNextStartedActivityForResult();
        // The same output path is rewritten in blue, so the wait passes only when the slot shows
        // the new content, not the green picture from the same path.
        jpeg(new File(output.getPath()), Color.BLUE, Color.BLUE);
        shadowOf(editor).receiveResult(crop.intent, Activity.RESULT_OK, null);
        MainLooper.waitFor(() -> hasImage(slot.getPhotoView()) && nearest(pixel(slot.getPhotoView(), 0.5f, 0.5f)) == Color.BLUE);
        // The slot's photo is still there for the next layout.
        assertTrue(new File(editor.photoUris.get(1).getPath()).exists());
        StickerCategoryDialog layouts = tapMenu(editor, editor.getString(R.string.layout));
        layouts.gridView.performItemClick(gridCell(layouts.gridView, 2), 2, 2);
        // Holders are read after the switch because the new layout brings its own slot views.
        FrameViewHolder moved = editor.currentLayout.holders.get(1);
        MainLooper.waitFor(() -> hasImage(moved.getPhotoView()));
        // The fade-in ends before the pixel is read, so the check sees the full blue image.
        screenShowsTheFadeIn(editor);
        assertEquals(Color.BLUE, nearest(pixel(moved.getPhotoView(), 0.5f, 0.5f)));
    }

    @Test
    public void draggingAPhotoOntoAnotherSlotSwapsThem() throws Exception {
        NE_GridActivity editor = openEditor();
        PhotoView first = editor.currentLayout.holders.get(0).getPhotoView();
        FrameViewHolder second = editor.currentLayout.holders.get(1);
        // A long click starts the drag of the first photo view, which then travels as the drag
        // events' local state.
        first.performLongClick();
        second.getPhotoView().dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_ENTERED).setLocalState(first).build());
        // While a drag hovers over it, the target slot's frame shows the bborder8_border
        // highlight.
        assertEquals(R.drawable.bborder8_border, shadowOf(second.getFrameView().getBackground()).getCreatedFromResId());
        second.getPhotoView().dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setLocalState(first).build());
        // Dropping swaps the two entries in photoUris, so blue comes first and red second.
        assertEquals(Arrays.asList(Uri.fromFile(blue), Uri.fromFile(red)), editor.photoUris);
        waitForPhotos(editor);
        screenShowsTheFadeIn(editor);
        // y = 0.1 lands in red's top half; blue matches at any point.
        assertEquals(Color.BLUE, nearest(pixel(editor.currentLayout.holders.get(0).getPhotoView(), 0.5f, 0.1f)));
        assertEquals(Color.RED, nearest(pixel(editor.currentLayout.holders.get(1).getPhotoView(), 0.5f, 0.1f)));
    }

    @Test
    public void captionDialogSetsTheCaptionUnderTheCollage() throws Exception {
        NE_GridActivity editor = openEditor();
        editor.captionText.performClick();
        CaptionDialog dialog = editor.captionDialog;
        assertTrue(dialog.isShowing());
        // The leading and trailing spaces must be trimmed from the caption shown under the grid.
        dialog.textField.setText("  First birthday ");
        dialog.okButton.performClick();
        assertFalse(dialog.isShowing());
        assertEquals("First birthday", editor.captionText.getText().toString());
        assertEquals(View.VISIBLE, editor.captionText.getVisibility());
        // The grid keeps its inner border on three sides; the caption sits below it.
        assertEquals(0, ((ViewGroup.MarginLayoutParams) editor.gridContainer.getLayoutParams()).bottomMargin);
    }

    @Test
    public void borderSizeAndColourApplyToTheSlotsAndAreKept() throws Exception {
        NE_GridActivity editor = openEditor();
        tapMenu(editor, editor.getString(R.string.Size));
        // The Size tool flips the tool strip to its second child, which holds the two seek bars.
        assertEquals(1, editor.viewFlipper.flipper.getDisplayedChild());
        SeekBar outer = editor.findViewById(R.id.seekBar1);
        SeekBar inner = editor.findViewById(R.id.seekBar2);
        // drag sets each bar and then fires onStopTrackingTouch, because the values are applied
        // when the finger lifts.
        drag(outer, 12);
        drag(inner, 7);
        for (FrameViewHolder slot : editor.currentLayout.holders) {
            // The outer bar's value (12) becomes every slot frame's left margin.
            assertEquals(12, ((ViewGroup.MarginLayoutParams) slot.getFrameView().getLayoutParams()).leftMargin);
        }
        // The inner bar's value (7) becomes the grid container's top margin.
        assertEquals(7, ((ViewGroup.MarginLayoutParams) editor.gridContainer.getLayoutParams()).topMargin);
        // Both sizes are kept in preferences; getInt takes its default (0) first.
        assertEquals(12, PrefsUtils.getInt(0, editor, "KEY_BORDER_SIZE"));
        assertEquals(7, PrefsUtils.getInt(0, editor, "KEY_BORDER2_SIZE"));
        // Back returns to the tool list.
        editor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(0, editor.viewFlipper.flipper.getDisplayedChild());

        tapMenu(editor, editor.getString(R.string.Color));
        ColorPickerDialog colours = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        // The colour is set on the picker view; the positive button then passes it on to the
        // editor.
        colours.colorView.setColor(Color.YELLOW, true);
        colours.findViewById(R.id.dialog_positive).performClick();
        assertEquals(Color.YELLOW, editor.backgroundColor);
        for (FrameViewHolder slot : editor.currentLayout.holders) {
            // The colour goes onto each slot's title view background, and the border width from
            // before stays at 12.
            assertEquals(Color.YELLOW, ((ColorDrawable) slot.getTitleView().getBackground()).getColor());
            assertEquals(12, ((ViewGroup.MarginLayoutParams) slot.getFrameView().getLayoutParams()).leftMargin);
        }
        // Border: the second style goes on every slot.
        StickerCategoryDialog borders = tapMenu(editor, editor.getString(R.string.Border));
        // The second style must set the editor's borderResId to bborder13 and use it as every slot
        // frame's background.
        borders.gridView.performItemClick(gridCell(borders.gridView, 1), 1, 1);
        assertEquals(R.drawable.bborder13, editor.borderResId);
        for (FrameViewHolder slot : editor.currentLayout.holders) {
            assertEquals(R.drawable.bborder13, shadowOf(slot.getFrameView().getBackground()).getCreatedFromResId());
        }
        // A new editor starts with the kept border sizes.
        NE_GridActivity next = openEditor();
        assertEquals(12, next.borderSize);
        assertEquals(7, next.innerBorderSize);
    }

    @Test
    public void paperFrameSwatchShowsTheFramePickedForIt() throws Exception {
        // The stub server is stopped in finally, so a failed assertion still frees it for the next
        // test.
        StubServer server = Device.startServer();
        try {
            NE_GridActivity editor = openEditor();
            // The swatch is looked up before any layer is added, because firstSwatch takes the
            // first tappable ScaleImageView in tree order.
            ScaleImageView portrait = firstSwatch(editor.getWindow().getDecorView());
            portrait.performClick();
            GridView frames = (GridView) editor.pickerDialog.findViewById(R.id.lvItem);
            // The picker dialog's first photo must share its full image URL with the first entry
            // of ViewHelper.portraitFrames().
            assertEquals(((NE_Photo) ViewHelper.portraitFrames().get(0)).getFullImageUrl(), editor.pickerDialog.photos.get(0).getFullImageUrl());
            frames.performItemClick(gridCell(frames, 0), 0, 0);
            assertFalse(editor.pickerDialog.isShowing());
            // The wait needs an image wider than 100 pixels, not merely a drawable, before the
            // frame counts as shown.
            MainLooper.waitFor(() -> hasImage(portrait) && portrait.getDrawable().getIntrinsicWidth() > 100);
        } finally {
            server.stop();
        }
    }

    /** The first paper swatch (portrait): the first tappable ScaleImageView on screen, before any layer is added. */
    private static ScaleImageView firstSwatch(View view) {
        if (view instanceof ScaleImageView && view.hasOnClickListeners()) return (ScaleImageView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ScaleImageView found = firstSwatch(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void stickerAndTextLayersAreAddedOverTheCollage() throws Exception {
        StubServer server = Device.startServer();
        try {
            NE_GridActivity editor = openEditor();
            // The Comic tool is matched by this literal name rather than by a string resource.
            StickerCategoryDialog comics = tapMenu(editor, "Comic");
            View cell = gridCell(comics.gridView, 2);
            comics.gridView.performItemClick(cell, 2, 2);
            assertEquals(1, editor.layers.size());
            ImageView sticker = (ImageView) editor.layers.get(0);
            // Each layer is added to editor.panel, and the newest layer becomes selectedView.
            assertSame(editor.panel, sticker.getParent());
            MainLooper.waitFor(() -> hasImage(sticker));
            assertSame(sticker, editor.selectedView);
            comics.dismiss();

            StickerCategoryDialog texts = tapMenu(editor, editor.getString(R.string.Text));
            texts.gridView.performItemClick(gridCell(texts.gridView, 0), 0, 0);
            TextEditDialog write = editor.textDialog;
            assertTrue(write.isShowing());
            write.textInput.setText("Hello baby");
            // Idles the main looper after typing, so work posted in response to the text has run
            // before OK is tapped.
            shadowOf(Looper.getMainLooper()).idle();
            write.okButton.performClick();
            assertEquals(2, editor.layers.size());
            ImageView text = (ImageView) editor.layers.get(1);
            assertSame(editor.panel, text.getParent());
            assertTrue(hasImage(text));
            assertSame(text, editor.selectedView);
            // The layer adapter lists both layers so far.
            assertEquals(2, editor.layerAdapter.getCount());
            assertFalse(editor.isSaved);

            // Paint: a stroke on the drawing, Save.
            tapMenu(editor, editor.getString(R.string.paint));
            PaintDialog paint = editor.paintDialog;
            assertTrue(paint.isShowing());
            shadowOf(Looper.getMainLooper()).idle();
            // A down, move and up sequence gives the drawing view one stroke, so Save has
            // something to turn into a layer.
            stroke(paint.drawingView);
            paint.findViewById(R.id.btnSave).performClick();
            // Idles so the work posted by Save has finished before the third layer is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(3, editor.layers.size());
            ImageView drawing = (ImageView) editor.layers.get(2);
            assertSame(editor.panel, drawing.getParent());
            assertTrue(hasImage(drawing));
            assertEquals(3, editor.layerList.getCount());

            // The layer list: the sticker's row, its edit button, Delete.
            MainLooper.waitFor(() -> editor.layerList.getChildCount() == 3);
            NE_GridActivity.GridLayerAdapter.LayerViewHolder row =
                    (NE_GridActivity.GridLayerAdapter.LayerViewHolder) ((ViewGroup) editor.layerList.getChildAt(0)).getChildAt(0).getTag();
            row.editButton.performClick();
            // The fourth popup item deletes the layer, which must leave the layers list and the
            // panel.
            popupItems().getChildAt(3).performClick();
            assertEquals(Arrays.asList(text, drawing), editor.layers);
            assertEquals(-1, editor.panel.indexOfChild(sticker));
            assertEquals(2, editor.layerAdapter.getCount());
        } finally {
            server.stop();
            // http.proxyHost and http.proxyPort are JVM-wide system properties; clearing them
            // keeps them from reaching later tests.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    @Test
    public void saveWritesTheCollageAsAJpegAndOpensTheResultScreen() throws Exception {
        NE_GridActivity editor = openEditor();
        // The fade-in finishes before saving, so the saved image holds the photos at full colour.
        screenShowsTheFadeIn(editor);
        editor.saveButton.performClick();
        Intent result = nextStartedScreen(editor);
        assertEquals(NE_ResuitActivity.class.getName(), result.getComponent().getClassName());
        // The result screen gets a content Uri whose authority is "media".
        assertEquals("media", result.getData().getAuthority());
        File saved = new File(AppConfig.getFolderPath(editor), editor.saveFileName);
        Bitmap image = jpegAt(saved);
        // The saved JPEG is as wide as mainPanel and must contain red, green and blue, so both
        // photos are in it.
        assertEquals(editor.mainPanel.getWidth(), image.getWidth());
        assertTrue(contains(image, Color.RED) && contains(image, Color.GREEN) && contains(image, Color.BLUE));
        assertTrue(editor.isSaved);
        for (FrameViewHolder slot : editor.currentLayout.holders) {
            // Every slot's menu button is visible after saving.
            assertEquals(View.VISIBLE, slot.getMenuButton().getVisibility());
        }

        // Saving again asks first: Replace writes the same file again...
        editor.saveButton.performClick();
        // A second save of the same collage asks first with a ConfirmDialog.
        ConfirmDialog ask = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.dialog_positive).performClick();
        nextStartedScreen(editor);
        // Replace rewrites the same file, so the folder still holds a single file.
        assertEquals(1, new File(AppConfig.getFolderPath(editor)).list().length);
        // ...and "Save to new photo" writes a second one.
        editor.saveButton.performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.dialog_negative).performClick();
        nextStartedScreen(editor);
        assertFalse(saved.getName().equals(editor.saveFileName));
        jpegAt(new File(AppConfig.getFolderPath(editor), editor.saveFileName));
        assertEquals(2, new File(AppConfig.getFolderPath(editor)).list().length);
    }

    /**
     * Saving finishes asynchronously: peek waits without taking the intent, and
     * getNextStartedActivity then takes it, so the next call waits for a newer one.
     */
    private static Intent nextStartedScreen(Activity activity) throws Exception {
        MainLooper.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Fails with the path as the message if the file is missing, then decodes it and requires the
     * JPEG MIME type whatever the file is called.
     */
    private static Bitmap jpegAt(File file) {
        assertTrue(file.getPath(), file.exists());
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap image = BitmapFactory.decodeFile(file.getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);
        return image;
    }

    /**
     * Samples every fourth pixel in each direction: a 400×300 image gives 100×75 = 7500 samples,
     * so a patch of colour narrower than 4 pixels can be missed.
     */
    private static boolean contains(Bitmap image, int colour) {
        for (int y = 0; y < image.getHeight(); y += 4) {
            for (int x = 0; x < image.getWidth(); x += 4) {
                if (nearest(image.getPixel(x, y)) == colour) return true;
            }
        }
        return false;
    }

    /** The editor as the catalogue opens it: frame 66 (two photos) with the two device photos. */
    private NE_GridActivity openEditor() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NE_GridActivity.class)
                .putExtra("IDFRAME", 66).putExtra("NUMBER_SLOTS", 2)
                .putExtra("LISTPHOTO", new String[]{red.getPath(), blue.getPath()});
        NE_GridActivity editor = Robolectric.buildActivity(NE_GridActivity.class, intent).setup().get();
        waitForPhotos(editor);
        return editor;
    }

    /**
     * Waits on each slot in turn until its photo view holds a drawable with a positive width.
     */
    private static void waitForPhotos(NE_GridActivity editor) throws Exception {
        for (FrameViewHolder slot : editor.currentLayout.holders) {
            MainLooper.waitFor(() -> hasImage(slot.getPhotoView()));
        }
    }

    /** Taps the tool in the editor's bottom strip; returns the sticker dialog it opens, if any. */
    private static StickerCategoryDialog tapMenu(NE_GridActivity editor, String name) {
        int index = -1;
        for (int i = 0; i < editor.menuItems.size() && index < 0; i++) {
            if (name.equals(editor.menuItems.get(i).name)) index = i;
        }
        assertTrue(name, index >= 0);
        ((ViewGroup) editor.functionList.getChildAt(0)).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return editor.menuItemDialog;
    }

    /**
     * Takes the most recent popup window, which must be showing, and returns its row of menu
     * items.
     */
    private static ViewGroup popupItems() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return Device.menuRow(popup);
    }

    /** The screen draws the photos' 300 ms fade-in through to its end, as a device does frame by frame. */
    private static void screenShowsTheFadeIn(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        screen.draw(canvas);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        screen.draw(canvas);
    }

    /**
     * All three events share one down time and are 10 ms apart, moving from (10,10) through
     * (80,60) to (120,90).
     */
    private static void stroke(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 80, 60, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 120, 90, 0));
    }

    /**
     * setProgress does not call onStopTrackingTouch, so the helper calls it the way lifting a
     * finger would.
     */
    private static void drag(SeekBar bar, int progress) {
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    /**
     * Child index equals adapter position only while the first visible position is 0.
     */
    private static View gridCell(GridView grid, int position) throws Exception {
        MainLooper.waitFor(() -> grid.getChildCount() > position);
        return grid.getChildAt(position);
    }

    /** The colour the view's image has at a point (fractions of the image's size). */
    private static int pixel(ImageView view, float x, float y) {
        Drawable d = view.getDrawable();
        Bitmap b = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Rect bounds = new Rect(d.getBounds());
        d.setBounds(0, 0, b.getWidth(), b.getHeight());
        d.draw(new Canvas(b));
        d.setBounds(bounds);
        return b.getPixel((int) (x * (b.getWidth() - 1)), (int) (y * (b.getHeight() - 1)));
    }

    /**
     * Scans every media-store image for one whose DATA column equals the file's path and builds
     * its content Uri from _ID. It throws AssertionError if none matches, and try-with-resources
     * closes the cursor.
     */
    private static Uri mediaUri(File photo) {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA}, null, null, null)) {
            while (c.moveToNext()) {
                if (photo.getPath().equals(c.getString(1))) {
                    return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getLong(0));
                }
            }
        }
        throw new AssertionError("not in the media store: " + photo);
    }

    /**
     * JPEG compression shifts channel values a little, so pixels are snapped rather than compared
     * exactly: (250,10,5) becomes RED. Any pixel outside the three bands is returned unchanged.
     */
    private static int nearest(int pixel) {
        int r = Color.red(pixel), g = Color.green(pixel), b = Color.blue(pixel);
        if (r > 200 && g < 60 && b < 60) return Color.RED;
        if (g > 200 && r < 60 && b < 60) return Color.GREEN;
        if (b > 200 && r < 60 && g < 60) return Color.BLUE;
        return pixel;
    }

    /**
     * setSelection scrolls the grid, and the cell's child index is its position minus the first
     * visible position.
     */
    private static View cellAt(GridView grid, int position) throws Exception {
        grid.setSelection(position);
        MainLooper.waitFor(() -> grid.getFirstVisiblePosition() <= position && grid.getLastVisiblePosition() >= position);
        return grid.getChildAt(position - grid.getFirstVisiblePosition());
    }

    /**
     * A depth-first search in which contentEquals compares the button's text to text exactly, case
     * included.
     */
    private static Button findButton(View root, String text) {
        if (root instanceof Button && text.contentEquals(((Button) root).getText())) return (Button) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button b = findButton(((ViewGroup) root).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }

    private static Paint paint(int color) {
        Paint p = new Paint();
        p.setColor(color);
        return p;
    }

    /**
     * False for a null view, a missing drawable or a drawable with no positive intrinsic width,
     * such as a ColorDrawable.
     */
    private static boolean hasImage(ImageView view) {
        Drawable d = view == null ? null : view.getDrawable();
        return d != null && d.getIntrinsicWidth() > 0;
    }

    /** A photo whose top half is one colour and bottom half another. */
    private static File jpeg(File file, int top, int bottom) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(bottom);
        new Canvas(bitmap).drawRect(0, 0, 400, 150, paint(top));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
