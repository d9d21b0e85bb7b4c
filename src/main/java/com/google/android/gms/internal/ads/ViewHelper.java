/*
 * Small view and catalogue helpers. The three setVisibility overloads all funnel into the View
 * version, and dpToPx scales by the display density. isNetworkAvailable asks ConnectivityManager
 * for the active network, and the three frame lists share one builder that differs only by name
 * prefix.
 */
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;
import android.view.View;

import com.next.bean.NE_Photo;

import java.util.ArrayList;

/**
 * The app's own helper under a library-style name: view visibility, dp to pixels, the network
 * check, and the frame lists of the collage frame picker (portrait, landscape, square).
 */
public final class ViewHelper {

    /** Sets the visibility of the activity's view with the given id, if there is one. */
    public static void setVisibility(Activity activity, int id, int visibility) {
        // findViewById returns null for an id the current layout lacks, and the View overload then
        // does nothing.
        setVisibility(activity.findViewById(id), visibility);
    }

    /** Sets the visibility of the dialog's view with the given id, if there is one. */
    public static void setVisibility(Dialog dialog, int id, int visibility) {
        setVisibility(dialog.findViewById(id), visibility);
    }

    /** Sets the view's visibility when it differs; a null view is ignored. */
    public static void setVisibility(View view, int visibility) {
        // The null check lets callers pass ids that the current layout lacks without a crash.
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    /** dp in pixels on this screen. */
    public static int dpToPx(Context context, int dp) {
        // The cast truncates: 3 dp on a density of 1.5 is 4.5 px and comes out as 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /** True when a network connection is up. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a ConnectivityManager no network is assumed.
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives null, which counts as offline, as does one that is present but
        // not connected.
        return info != null && info.isConnected();
    }

    /** Portrait frames for a collage. */
    public static ArrayList portraitFrames() {
        return frames("vertical");
    }

    /** Landscape frames for a collage. */
    public static ArrayList landscapeFrames() {
        return frames("horizontal");
    }

    /** Square frames for a collage. */
    public static ArrayList squareFrames() {
        return frames("square");
    }

    /** name1..name8: a .jpg under "/Thumb/" and a .png of the same name, in "AFramesGrid". */
    private static ArrayList frames(String name) {
        ArrayList<NE_Photo> list = new ArrayList<>();
        for (int i = 1; i <= 8; i++) {
            // Example for name "square", i = 2: "/Thumb/square2.jpg" and "/square2.png"; each call
            // returns a new list of eight.
            list.add(new NE_Photo("/Thumb/" + name + i + ".jpg", "/" + name + i + ".png", "AFramesGrid"));
        }
        return list;
    }
}
