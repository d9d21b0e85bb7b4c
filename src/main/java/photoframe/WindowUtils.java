/*
 * Sets window flags for an activity. Fullscreen follows the stored KEY_FULLSCREEN preference,
 * whose default depends on screen size. The status bar colour is painted after enabling system bar
 * background drawing.
 */
package photoframe;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

import prefs.PreferenceStore;

public final class WindowUtils {

    /**
     * This default is static, so once one large screen clears it, it stays false for the rest of
     * the process.
     */
    public static boolean fullscreenDefault = true;

    public static void applyFullscreen(Activity activity) {
        // The mask keeps only the screen size bits of screenLayout.
        int screenSize = activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE || screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            fullscreenDefault = false;
        }
        // A stored preference always wins; the size-based default applies only when none is saved.
        boolean fullscreen = PreferenceStore.getPreferences(activity).getBoolean("KEY_FULLSCREEN", fullscreenDefault);
        Window window = activity.getWindow();
        if (fullscreen) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        try {
            window.setStatusBarColor(color);
        } catch (Exception e) {
            // If setting the requested colour throws, a fixed dark grey is used instead.
            window.setStatusBarColor(Color.parseColor("#222222"));
        }
    }

}
