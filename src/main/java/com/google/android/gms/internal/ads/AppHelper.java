/*
 * Static helpers shared across screens: three toast wrappers that differ only in duration, a
 * country lookup that falls back from SIM to network to locale, and the single static BoxStore
 * that the Application sets and other code reads.
 */
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import io.objectbox.BoxStore;

import java.util.Locale;

/**
 * The app's own helper under a library-style name: toasts, the device's country code and the
 * object store the Application opens.
 */
public final class AppHelper {
    /** The store of NE_Photo records, opened in MApp.onCreate. */
    public static BoxStore boxStore;

    /** Shows msg in a short toast. */
    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** Shows msg in a long toast. */
    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /** Shows msg in a toast of the given duration (Toast.LENGTH_SHORT or LENGTH_LONG). */
    public static void showToast(int duration, Context context, String msg) {
        Toast.makeText(context, msg, duration).show();
    }

    /**
     * The device's country code in lower case ("vn"): from the SIM or network, else from the
     * locale.
     */
    public static String getCountryCode(Activity activity) {
        String country = null;
        try {
            TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                country = tm.getSimCountryIso();
                // An empty SIM code counts as missing, so a phone without a SIM still tries the
                // network's code.
                if (country == null || country.length() == 0) {
                    country = tm.getNetworkCountryIso();
                }
            }
        } catch (Exception e) {
            // Any exception from the telephony lookup is only logged and leaves the locale
            // fallback to decide.
            e.printStackTrace();
        }
        // A null telephony service, or empty SIM and network codes, also end here; the locale's
        // country can itself be empty.
        if (country == null || country.length() == 0) {
            country = Locale.getDefault().getCountry();
        }
        // Locale.ROOT keeps the lower-casing the same on every device locale, so "IN" becomes "in"
        // and not a dotless form under a Turkish locale.
        return country.toLowerCase(Locale.ROOT);
    }
}
