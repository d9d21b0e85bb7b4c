/*
 * Thin wrappers over the SharedPreferences that PreferenceStore returns. Getters return the given
 * default when a key is absent. Each put opens its own editor and calls apply, which writes in the
 * background and reports no failure.
 */
package photoframe;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import prefs.PreferenceStore;

public final class PrefsUtils {
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return PreferenceStore.getPreferences(context).getBoolean(key, defaultValue);
    }

    /**
     * Unlike getBoolean, the default value comes first here.
     */
    public static int getInt(int defaultValue, Context context, String key) {
        return PreferenceStore.getPreferences(context).getInt(key, defaultValue);
    }

    public static void putInt(int value, Context context, String key) {
        SharedPreferences.Editor edit = PreferenceStore.getPreferences(context).edit();
        edit.putInt(key, value);
        edit.apply();
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor edit = PreferenceStore.getPreferences(context).edit();
        edit.putString(key, value);
        edit.apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor edit = PreferenceStore.getPreferences(context).edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    /**
     * Always writes to the fixed key CountdownDialogRewand, so each call replaces the previous
     * value.
     */
    public static void putLong(Activity activity, long value) {
        SharedPreferences.Editor preEdit = PreferenceStore.getPreferences(activity).edit();
        preEdit.putLong("CountdownDialogRewand", value);
        preEdit.apply();
    }
}
