/*
 * Runs as a single Robolectric test that brings the app up as a device would and records what the
 * user would see. It wires in the local server as an HTTP proxy, registers the media provider,
 * seeds two photos and starts the process lifecycle before launching anything. Each screen is
 * reached by tapping a view found by its text. next then builds whatever activity the current one
 * asked the system to start. settle advances the main looper and real time together so background
 * loads can post back. write renders the decor view and the latest showing dialog into a text list
 * and a PNG under target/start. The server is stopped in a finally block, so a failing step still
 * frees its port.
 */
package com.next.start;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.next.stubmedia.MediaProvider;
import com.next.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.List;

import content.RemoteConfig;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): launches the app under Robolectric as a user does, through the
 * launcher intent of the manifest, with the stand-in image and promo server up, the stand-in media
 * store registered and AndroidX's process lifecycle started, and writes what the first screen shows
 * to target/start/ (screen.txt with its visible texts, screen.png a screenshot). With
 * -Dstart.walk=store,frames it then goes on as a user: "store" taps More apps (store.txt/png);
 * "frames" taps Frames, picks the first photo and then a frame from the frames dialog
 * (frames.txt/png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Relative path, so the output lands under the working folder the test runs from.
     */
    private static final File OUT = new File("target/start");

    @Test
    public void start() throws Exception {
        // The image and promo hosts are reached through the stand-in server, as an HTTP proxy.
        StubServer server = new StubServer();
        // The server must be running before its port is read for the proxy setting.
        server.start();
        // Java's default proxy selector reads these properties, so plain HTTP requests from the
        // app go to the local server; HTTPS proxy properties are not set.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.setProperty("promo.config.url", RemoteConfig.CONFIG_URL);
        // The device's media store (a stand-in in stubs/, which the device provides, so the manifest
        // does not declare it) and a couple of photos in the device's Pictures folder.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // Two 640x480 photos in different colours, so the picker has images for the frames walk
        // and the screenshots tell them apart.
        putPhoto("photo1.jpg", Color.rgb(250, 200, 210));
        putPhoto("photo2.jpg", Color.rgb(180, 210, 250));
        // AndroidX's process lifecycle, which a device starts from the merged manifest's provider, so
        // that the app's foreground observer (the app-open ad request) runs.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        try {
            Activity home = launch();
            // Prints the app-open ad log to the console, since no screen shows it.
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppOpenAdManager")) {
                System.out.println("AppOpenAdManager: " + item.msg);
            }
            // Without the property the split gives a single empty string, which matches no step;
            // the steps run store first, then frames, whatever order the property lists them in.
            List<String> walk = Arrays.asList(System.getProperty("start.walk", "").split(","));
            if (walk.contains("store")) {
                write("store", next(home, tap(home, "More apps")));
            }
            if (walk.contains("frames")) {
                Application app = RuntimeEnvironment.getApplication();
                // Granting READ_MEDIA_IMAGES before tapping Frames lets the picker read the media
                // store without a permission prompt.
                shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
                Activity picker = next(home, tap(home, "Frames"));
                GridView grid = (GridView) picker.findViewById(com.next.babyphotoframes.R.id.gridGallery);
                // Taps the first photo in the picker's grid, which makes the picker set its
                // result.
                grid.performItemClick(grid.getChildAt(0), 0, 0);
                // Hands the picker's result back to the home screen, as the system does for
                // startActivityForResult; the home screen then asks for the editor, which next
                // picks up.
                shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent,
                        shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
                Activity editor = next(home, null);
                // Forty rounds of 50 ms, about two seconds of looper and real time, for the editor
                // to open its frames dialog.
                settle(40);
                // The latest dialog is taken to be the frames dialog the editor just opened.
                Dialog frames = ShadowDialog.getLatestDialog();
                GridView frameGrid = (GridView) frames.findViewById(com.next.babyphotoframes.R.id.lvItem);
                frameGrid.setSelection(20);
                settle(10);
                // Child index is the position minus the first visible position, since the grid
                // only has children for visible cells.
                frameGrid.performItemClick(frameGrid.getChildAt(20 - frameGrid.getFirstVisiblePosition()), 20, 20);
                write("frames", editor);
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Resolves the launcher activity from the manifest, gives the intent that explicit component,
     * builds the activity by class name and records the first screen.
     */
    private Activity launch() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launcher, 0);
        launcher.setClassName(context, found.get(0).activityInfo.name);
        @SuppressWarnings("unchecked")
        Class<Activity> screen = (Class<Activity>) Class.forName(found.get(0).activityInfo.name);
        Activity activity = Robolectric.buildActivity(screen, launcher).setup().get();
        write("screen", activity);
        return activity;
    }

    /** Starts the activity that {@code from} asked for, as the system would. */
    private static Activity next(Activity from, View tapped) throws Exception {
        // peek leaves the intent queued, so the frames walk can still take the picker's request
        // later with getNextStartedActivityForResult.
        Intent intent = shadowOf(from).peekNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<Activity> screen = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle(20);
        return activity;
    }

    /**
     * If no view shows the text, find returns null and performClick throws NullPointerException.
     */
    private static View tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        view.performClick();
        settle(5);
        return view;
    }

    private static View find(View view, String text) {
        // Matches the whole text, ignoring case, and searches depth-first in child order, so the
        // first match wins.
        if (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Each round moves the main looper clock by 50 ms and also sleeps 50 ms, so work on other
     * threads can post back; settle(20) gives about one second.
     */
    private static void settle(int rounds) {
        for (int i = 0; i < rounds; i++) {
            // The main looper's clock moves with the time waited, as a device's does.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Rethrown unchecked because settle declares no checked exceptions.
                throw new IllegalStateException(e);
            }
        }
    }

    private static void write(String name, Activity activity) throws Exception {
        // Lets pending loads and layout finish before the screen is captured.
        settle(20);
        OUT.mkdirs();
        View root = activity.getWindow().getDecorView();
        try (PrintWriter texts = new PrintWriter(new File(OUT, name + ".txt"), "UTF-8")) {
            texts.println("screen: " + activity.getClass().getName());
            writeTexts(root, texts);
            // Only the most recent dialog is written, and only while it is still showing.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                texts.println("dialog: " + dialog.getClass().getName());
                writeTexts(dialog.getWindow().getDecorView(), texts);
            }
        }
        // The size is at least 1x1 because createBitmap rejects a zero width or height, as for a
        // decor view not yet laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // Draws the view tree into the bitmap; native graphics mode makes this produce real
        // pixels.
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(OUT, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Showed " + activity.getClass().getName() + "; wrote " + OUT.getAbsolutePath() + "/" + name + ".txt and " + name + ".png");
    }

    /**
     * Writes a 640x480 single-colour JPEG at quality 90 into the public Pictures folder, creating
     * the folder first.
     */
    private static void putPhoto(String name, int color) throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(new File(pictures, name))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private static void writeTexts(View view, PrintWriter texts) {
        // A view that is not VISIBLE is skipped with its whole subtree, and empty texts are
        // skipped too.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) writeTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
