/*
 * Only the nested single-method callback matters; PermissionHelper.runWithPermission calls it once
 * the permission is granted.
 */
package com.next.main;

/**
 * Holder of the action callback that the app's listeners implement (pick a photo, save, refresh).
 * No dialog of this version fires it.
 */
public final class ActionDialog {

    public interface OnActionListener {
        void onAction();
    }
}
