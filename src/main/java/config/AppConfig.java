/*
 * Holds process-wide settings as mutable statics: ad flags that the ad code sets and reads, the
 * image-server switch with its failure counter, and the temp folder path. The two methods derive
 * the save folder from a stored preference. getFolderPath builds on getFolderName, so a changed
 * KEY_FOLDERNAME value moves every later save with no restart.
 */
package config;

import android.content.Context;
import android.os.Environment;

import prefs.PreferenceStore;

/**
 * The app's static settings and flags: the build flag, the image-server mirror switch, the
 * ad-showing flags, the temp folder and the folder the pictures are saved in.
 */
public final class AppConfig {
    /** Build flag read before a few promo texts; no branch depends on it. */
    public static boolean enabled = false;
    /** With noAds set, the app-open ad is neither loaded nor shown. */
    public static boolean noAds = false;
    /** Set while a full-screen ad is on screen. */
    public static boolean isAdShowing = false;
    /** Set while the banner's promo card is opened. */
    public static boolean adOpened = false;
    /** 1 loads catalogue images from the first host; 2 switches to the frames server. */
    public static int serverMode = 1;
    /** Failed catalogue image loads; the tenth switches serverMode to 2. */
    public static int failCount = 0;
    /** The folder for temporary files (temp.jpg), ending in "/". */
    public static String dir = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/Android/data/com.next.babyphotoframes/files/temp/";

    /** The name of the save folder under Pictures, as chosen in the gallery. */
    public static String getFolderName(Context context) {
        // Reads KEY_FOLDERNAME from the default preferences on each call, falling back to the
        // fixed default name when none was ever stored.
        return PreferenceStore.getPreferences(context).getString("KEY_FOLDERNAME", "DemoApp Photo");
    }

    /** The save folder, Pictures/<folder name>/, ending in "/". */
    public static String getFolderPath(Context context) {
        // Puts the name between separators, so a folder Baby gives <Pictures>/Baby/ and callers
        // can append a bare file name.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                + "/" + getFolderName(context) + "/";
    }
}
