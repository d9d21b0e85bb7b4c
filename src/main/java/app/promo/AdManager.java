/*
 * Static shared state for the promo: schedule and cacheDir are global and read by the banner
 * listeners across activities. cacheDir is set on the calling thread before the loader thread
 * starts, so SettingsLoader can read it, and schedule stays null until the load has finished.
 */
package app.promo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.next.bean.AppItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Holds the promo schedule (the promoted apps of the day) and starts its loading. setCallback runs
 * SettingsLoader on a worker thread: it reads the schedule from the day's cache file in cacheDir
 * or fetches the promo JSON, publishes it in schedule, then posts the listener's onClosed() on the
 * main thread. A null schedule means no promo list is known.
 */
public final class AdManager {

    /** Called on the main thread once a schedule load has finished (schedule may be null). */
    public interface Listener {
        void onClosed();
    }

    public static AppSchedule schedule;
    public static String cacheDir;

    /**
     * Loads the schedule in the background and notifies listener when done; listener may be null.
     */
    public static void setCallback(Activity activity, Listener listener) {
        cacheDir = activity.getCacheDir().getPath();
        // The Handler is bound to the main looper, not the caller's, so onClosed reaches the main
        // thread even when setCallback is called from elsewhere.
        new Thread(new SettingsLoader(activity, listener, new Handler(Looper.getMainLooper()))).start();
    }

    /**
     * Reads the promo entries of the "appsads" array. Each object holds packageName, title and
     * iconUrl (a relative icon path is resolved by AppItem) and optionally enabled (default true),
     * storePackage (default packageName), versionCode (default 2), description and subtitle.
     */
    public static ArrayList parseApps(JSONArray array) throws JSONException {
        ArrayList<AppItem> apps = new ArrayList<>();
        // Array order is kept in the returned list.
        for (int i = 0; i < array.length(); i++) {
            JSONObject entry = array.getJSONObject(i);
            String packageName = entry.getString("packageName");
            apps.add(new AppItem(entry.optBoolean("enabled", true), entry.getString("iconUrl"), packageName,
                    entry.optString("storePackage", packageName), entry.getString("title"),
                    entry.optInt("versionCode", 2), entry.optString("description", ""), entry.optString("subtitle", "")));
        }
        return apps;
    }

    /**
     * Opens the featured promo app (the schedule's selected app, else the default AppItem): the
     * app itself when installed, otherwise its store page.
     */
    public static void showPromo(Activity activity) {
        // With no schedule yet, a new default AppItem supplies the package.
        AppItem app = schedule != null ? schedule.getSelectedApp() : new AppItem();
        AppLauncher.openApp(activity, app.packageName);
    }

    /**
     * Opens this app's own store page, where the user can rate it.
     */
    public static void showAd(Activity activity) {
        // Does not use the schedule, so it works before the load has finished.
        AppLauncher.openStoreLink(activity, activity.getPackageName());
    }
}
