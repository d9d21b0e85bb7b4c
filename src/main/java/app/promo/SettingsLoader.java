/*
 * Runnable that fills the static AdManager.schedule, reusing an AppSchedule serialized to
 * setting_na2.obj under AdManager.cacheDir when it was built today, otherwise fetching the remote
 * config if the network is available. The "appsads" array of a fetched config is parsed by
 * AdManager.parseApps into a new schedule, which is written back to the cache file. After the
 * schedule is stored, a MainThreadTask carrying the callback is posted to the handler when a
 * callback was given.
 */
package app.promo;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.internal.ads.ViewHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

import photoframe.PrefsUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import content.RemoteConfig;
import tasks.MainThreadTask;

public final class SettingsLoader implements Runnable {
    public final Activity activity;
    public final Handler handler;
    public final AdManager.Listener callback;

    public SettingsLoader(Activity activity, AdManager.Listener callback, Handler handler) {
        this.activity = activity;
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public final void run() {
        File base = new File(AdManager.cacheDir);
        base.mkdirs();
        File cache = new File(base, "setting_na2.obj");

        boolean isLoaded = false;
        AppSchedule schedule = null;

        try {
            if (cache.exists()) {
                // A failed read or cast, or a null object reaching the date check, lands in the
                // catch below with isLoaded still false.
                ObjectInputStream input = new ObjectInputStream(new FileInputStream(cache));
                // Closed even when the cached object cannot be read back.
                try {
                    schedule = (AppSchedule) input.readObject();
                } finally {
                    input.close();
                }

                Calendar today = Calendar.getInstance();
                Calendar todayCalendar = new GregorianCalendar();
                todayCalendar.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DATE));

                // Compares day of month, month and year through Date getters; a cache from the
                // same day of month in another month breaks out of the block, so isLoaded stays
                // false and a refetch is tried.
                checkday:
                if (todayCalendar.getTime().getDate() == schedule.date.getTime().getDate()) {
                    if (todayCalendar.getTime().getMonth() != schedule.date.getTime().getMonth())
                        break checkday;

                    if (todayCalendar.getTime().getYear() != schedule.date.getTime().getYear())
                        break checkday;

                    isLoaded = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If ViewHelper.isNetworkAvailable(activity) is false, schedule keeps whatever was read from the cache, even a
        // stale one.
        if (!isLoaded) {
            Activity activity = this.activity;
            if (ViewHelper.isNetworkAvailable(activity)) {
                // Written before the fetch, so it is stored even when the fetch then fails.
                PrefsUtils.putInt(60000, activity, "CountRewand");
                Log.e("", "read from internet");

                JSONObject jsonObject = null;
                try {
                    // Any fetch exception is printed and then handled like a null result.
                    jsonObject = RemoteConfig.fetchConfig();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (jsonObject == null) {
                    Log.e("", "json null");
                    // the outdated cached schedule is not used
                    schedule = null;
                } else {
                    try {

                        // The value is discarded, but a missing or non-array "apps" entry throws
                        // JSONException, which skips building and caching a new schedule.
                        jsonObject.getJSONArray("apps");
                        JSONArray appsads = jsonObject.getJSONArray("appsads");
                        ArrayList list = AdManager.parseApps(appsads);

                        schedule = new AppSchedule(list);
                        base.mkdirs();
                        try {
                            // A failed write is only printed; the new schedule is still published
                            // below.
                            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(cache));
                            try {
                                out.writeObject(schedule);
                            } finally {
                                out.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Null if the fetch returned nothing, or if no cache was read and no fetch was made.
        AdManager.schedule = schedule;

        if (callback != null) {
            // Runs only when a callback exists; the MainThreadTask runs on the handler's thread.
            handler.post(new MainThreadTask(4, callback));
        }

    }
}
