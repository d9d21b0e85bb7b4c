/*
 * Serializable list of promoted AppItem entries plus the calendar day the list was built, with
 * lookups and filtered views over it. getSelectedApp caches its pick in selectedPromoApp.
 * getDisplayApps and getUninstalledApps both rewrite or drop items with versionCode 3 or 4 by
 * country code, then keep only items not installed on the device. The rewrites change the items
 * held by apps, so later calls see the new values.
 */
package app.promo;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.google.android.gms.internal.ads.AppHelper;

import com.next.bean.AppItem;

import config.AppConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Objects;

public final class AppSchedule implements Serializable {
    /**
     * Holds the list passed to the constructor, not a copy, so entries removed in getDisplayApps
     * are gone for later calls.
     */
    public final List<AppItem> apps;
    public final GregorianCalendar date;
    public AppItem selectedPromoApp;

    /**
     * date gets today's year, month and day; other fields, such as the time of day, stay at the
     * moment of construction.
     */
    public AppSchedule(ArrayList apps) {
        this.apps = apps;

        Calendar today = Calendar.getInstance();
        GregorianCalendar todayCalendar = new GregorianCalendar();
        todayCalendar.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DATE));
        date = todayCalendar;
    }

    /**
     * Orders higher versionCode first: comparing an item with 1 against one with 2 returns 2 - 1 =
     * 1, so the item with 2 sorts ahead.
     */
    public static final class PriorityComparator implements Comparator {

        @Override
        public final int compare(Object object1, Object object2) {
            AppItem lhs = (AppItem) object1;
            AppItem rhs = (AppItem) object2;
            return rhs.versionCode - lhs.versionCode;
        }
    }

    /**
     * Linear scan on storePackage returning the first match, or null when nothing matches.
     */
    public final AppItem findApp(String pkgName) {
        AppItem appItem = null;
        for (int i = 0; i < apps.size(); i++) {
            if ((apps.get(i)).storePackage.equals(pkgName)) {
                appItem = apps.get(i);
                break;
            }
        }
        return appItem;
    }

    /**
     * Caches the first item whose title contains "focus"; if none does, a new AppItem is cached,
     * so later calls return that same object.
     */
    public final AppItem getSelectedApp() {
        if (selectedPromoApp == null) {
            for (int i = 0; i < apps.size(); i++) {
                AppItem item = apps.get(i);
                if (item.title.contains("focus")) {
                    selectedPromoApp = item;
                    break;
                }
            }
        }
        if (selectedPromoApp == null) {
            selectedPromoApp = AppConfig.enabled ? new AppItem() : new AppItem();
        }
        return selectedPromoApp;
    }

    /**
     * Rewrites versionCode 3 to 1 and 4 to 2 on the shared items when AppHelper.getCountryCode returns "vn".
     * Otherwise it removes those items from apps itself (iterating over a copy). Callers must
     * handle a null result.
     */
    public final ArrayList getDisplayApps(Activity activity) {

        try {
            // getCountryCode is called again for every item with versionCode 3 or 4.
            for (AppItem item : new ArrayList<>(apps)) {
                if (item.versionCode == 3) {
                    if (Objects.equals(AppHelper.getCountryCode(activity), "vn")) {
                        item.versionCode = 1;
                    } else {
                        apps.remove(item);
                    }
                }
                if (item.versionCode == 4) {
                    if (Objects.equals(AppHelper.getCountryCode(activity), "vn")) {
                        item.versionCode = 2;
                    } else {
                        apps.remove(item);
                    }
                }
            }

            ArrayList filtered = new ArrayList<>();

            for (AppItem item : apps) {
                // Same "focus"-stripped lookup as isAppInstalled; only items whose package is
                // absent from the device are kept.
                if (!AppLauncher.isAppInstalled(activity, item.packageName))
                    filtered.add(item);
            }

            ArrayList result = new ArrayList<>();
            // Shuffling before the stable sort randomises order within each versionCode: items
            // A(2), B(1), C(2) always end with B last, A and C in either order.
            Collections.shuffle(filtered);
            Collections.sort(filtered, new PriorityComparator());
            result.addAll(filtered);
            return result;

        } catch (ConcurrentModificationException e) {

        }
        return null;
    }

    /**
     * Filters a copy of apps, so apps keeps all its entries, though versionCode rewrites still
     * reach the shared items; returns null when apps is null or empty.
     */
    public final ArrayList getUninstalledApps(Activity activity) {
        ArrayList result = new ArrayList();
        if (apps != null && apps.size() > 0)
            result.addAll(apps);
        if (result.size() > 0) {
            try {
                ArrayList snapshot = new ArrayList(result);
                for (Object obj : snapshot) {
                    AppItem item = (AppItem) obj;
                    if (item.versionCode == 3) {
                        if (AppHelper.getCountryCode(activity).equals("vn")) {
                            item.versionCode = 1;
                        } else {
                            result.remove(item);
                        }
                    }
                    if (item.versionCode == 4) {
                        if (AppHelper.getCountryCode(activity).equals("vn")) {
                            item.versionCode = 2;
                        } else {
                            result.remove(item);
                        }

                    }
                }
                PackageManager pm = activity.getPackageManager();
                ArrayList uninstalled = new ArrayList();
                for (Object obj : result) {
                    String fake = "focus";
                    AppItem item = (AppItem) obj;
                    // Inline version of the isAppInstalled check; unlike getDisplayApps, the
                    // result keeps the list order.
                    String pkgName = item.packageName.replace(fake, "");
                    boolean installed = false;
                    try {
                        pm.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
                        installed = true;
                    } catch (PackageManager.NameNotFoundException e) {
                        installed = false;
                    }
                    if (!installed) {
                        uninstalled.add(item);
                    }
                }
                result = uninstalled;
                return result;
            } catch (ConcurrentModificationException e) {

            }
        }
        return null;
    }
}
