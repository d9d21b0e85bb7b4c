/*
 * Static helpers that launch, link to or detect another app by package name, each first removing
 * every occurrence of the literal "focus" from the name it is given. openApp checks the package
 * with the PackageManager, picks a launcher activity for it and starts it, falling back to a store
 * details view when a step throws. openStoreLink opens a web link or store page in a new task, and
 * isAppInstalled asks the PackageManager about the stripped name.
 */
package app.promo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.Collections;
import java.util.List;

public final class AppLauncher {

    public static void openApp(Context context, String packageName) {
        String fake = "focus";
        PackageManager pm = context.getPackageManager();
        String pkgName = packageName.replace(fake, "");
        String url = "";
        url = url.replace(fake, "");

        try {
            // Used only as an existence check: an unknown package throws NameNotFoundException and
            // control moves to the fallback below.
            pm.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
            Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            List pkgAppsList = pm.queryIntentActivities(mainIntent, 0);
            // Entries are sorted by display label, so a package with several launcher activities
            // starts the one first in label order.
            Collections.sort(pkgAppsList, new ResolveInfo.DisplayNameComparator(pm));
            String className = "";
            for (Object entry : pkgAppsList) {
                ResolveInfo info = (ResolveInfo) entry;
                if (info.activityInfo.packageName.equals(pkgName)) {
                    className = info.activityInfo.name;
                    break;
                }
            }
            // A known package with no launcher activity starts nothing and does not reach the
            // fallback.
            if (!className.equals("")) {
                Intent intent = new Intent();
                intent.setClassName(pkgName, className);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            // Reached when any step above throws, including startActivity; a store details view is
            // tried instead, and a missing handler for it is ignored.
            Intent intent = null;
            try {
                if (url.contains("http"))
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                else if (!url.equals("") && !url.contains("http"))
                    intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=" + url));
                else
                    intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=" + pkgName));
                context.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }

    public static void openStoreLink(Activity activity, String packagename) {
        String fake = "focus";
        packagename = packagename.replace(fake, "");
        try {
            Intent intent = null;
            if (packagename.contains("http")) {
                // a direct web link rather than a store package id
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(packagename));
            } else {
                intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=" + packagename));
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Any exception, such as no activity for the URI, is only printed and the method
            // returns normally.
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        String fake = "focus";

        String pkgName = packageName.replace(fake, "");

        PackageManager pm = context.getPackageManager();
        boolean installed = true;
        try {
            // Only NameNotFoundException counts as not installed; any other exception propagates
            // to the caller.
            pm.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }
}
