/*
 * Chooses the photo-reading permission by API level, then either runs an action straight away or
 * asks the user, leaving the grant result to the calling activity.
 */
package com.next.main;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * The storage permission the app needs to read photos, and running an action once it is granted.
 */
public final class PermissionHelper {

    /** The permission for reading photos on this API level. */
    public static String getStoragePermission() {
        // From API 33 the broad storage permission no longer grants image access, so
        // READ_MEDIA_IMAGES is requested instead.
        if (Build.VERSION.SDK_INT >= 33) {
            return Manifest.permission.READ_MEDIA_IMAGES;
        }
        return Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    /**
     * Runs callback now when the permission is granted; otherwise requests it with code 1, which
     * the activity's onRequestPermissionsResult answers.
     */
    public static void runWithPermission(Activity activity, ActionDialog.OnActionListener callback) {
        String permission = getStoragePermission();
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onAction();
        } else {
            // callback is not kept here, so after a grant the activity must run the action itself.
            ActivityCompat.requestPermissions(activity, new String[]{permission}, 1);
        }
    }
}
