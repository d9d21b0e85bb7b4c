/*
 * Stands in for the device around the app under Robolectric. It serves the app's network requests
 * from a local stub server reached through the JVM proxy settings, and registers a fake media
 * store with the photo permission granted. It also plays the system's delete confirmation and digs
 * the entries out of a shown menu popup. The tests call startServer and registerMediaStore before
 * they open a screen; grantDeleteRequest only works after the caller has sent its delete request.
 */
package com.next;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.next.main.NE_ResuitActivity;
import com.next.stubmedia.DeleteRequestActivity;
import com.next.stubmedia.MediaProvider;
import com.next.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the device gives the app in the tests: the image and promo hosts, the media store, the system's answers, its popups. */
final class Device {
    /** Starts the stand-in server and points the JVM's HTTP proxy at it, so the app's own URLs reach it. */
    static StubServer startServer() throws Exception {
        // The server has to be started before its port is read, since the proxy port comes from
        // the running server.
        StubServer server = new StubServer();
        server.start();
        // Setting these system properties affects every HTTP connection in this JVM until they are
        // changed.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        return server;
    }

    /** Registers the stand-in media store and grants the photo permission that the picker and gallery check. */
    static void registerMediaStore() {
        // The provider is registered under the authority "media", so content URIs the app builds
        // for that authority land on MediaProvider.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    /** What the system does with a delete request: opens its confirmation, which the user allows, and hands the answer back. */
    static void grantDeleteRequest(Activity caller) {
        // The request code the caller used is read first, because the result has to be returned
        // under that same code.
        ShadowActivity.IntentSenderRequest request = shadowOf(caller).getLastIntentSenderRequest();
        // Takes the pending started-activity intent off the queue, so a later call sees only newer
        // starts.
        Intent launched = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DeleteRequestActivity.class.getName(), launched.getComponent().getClassName());
        // setup runs the confirmation screen's full lifecycle; the next assertion requires that it
        // has already finished itself, so its result is set by then.
        DeleteRequestActivity confirm = Robolectric.buildActivity(DeleteRequestActivity.class, launched).setup().get();
        ShadowActivity answer = shadowOf(confirm);
        assertTrue(confirm.isFinishing());
        // Passes the confirmation's own result code and data back to the caller, as the system
        // would after the user allows the delete.
        shadowOf(caller).callOnActivityResult(request.requestCode, answer.getResultCode(), answer.getResultIntent());
        // Runs whatever the caller posted to the main thread while it handled the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The entries of a shown app.menu.ActionMenu: the row inside the scroller below its optional title. */
    static ViewGroup menuRow(PopupWindow popup) {
        ViewGroup content = (ViewGroup) popup.getContentView();
        // The scroller is the last child of the content, with the optional title before it, so the
        // count minus one finds it with or without a title; its first child is the row of entries.
        return (ViewGroup) ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
    }

    /**
     * Opens the result screen with the photo as ACTION_SEND data and returns it once setup has
     * run.
     */
    static NE_ResuitActivity openResult(Uri uri) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NE_ResuitActivity.class)
                .setAction(Intent.ACTION_SEND).setData(uri);
        return Robolectric.buildActivity(NE_ResuitActivity.class, intent).setup().get();
    }
}
