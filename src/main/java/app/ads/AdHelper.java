/*
 * Starts consent handling and ad initialisation, then records the screen size in static fields.
 * initAds asks for a consent info update, whose success path goes through AdRequestContext and
 * ConsentFormListener. It also checks canRequestAds at once, which relies on consent stored by an
 * earlier run. Both paths share one AtomicBoolean, so MobileAds is initialised at most once and
 * the callback runs after that initialisation completes. The screen metrics are recorded on every
 * call, whether or not ads start.
 */
package app.ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;

import androidx.fragment.app.JoinHelper;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AdHelper {
    /**
     * These stay zero until initAds has read the display metrics.
     */
    public static float screenDensity;
    public static float screenAspectRatio;
    public static int screenWidth;
    public static int screenHeight;

    public interface Callback {
        void onComplete();
    }

    public static void initAds(Activity activity, final Callback callback){
        final AtomicBoolean dismissed = new AtomicBoolean(false);
        ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
        // Marks the request as not coming from a user under the age of consent.
        builder.setTagForUnderAgeOfConsent(false);
        final ConsentRequestParameters params = builder.build();
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity.getBaseContext());
        AdRequestContext onUpdated = new AdRequestContext(activity, consentInformation, callback, dismissed);
        JoinHelper onFailed = new JoinHelper();
        // Request a consent info update
        consentInformation.requestConsentInfoUpdate(activity, params, onUpdated, onFailed);

        if (consentInformation.canRequestAds()) {
            // dismissed is also held by onUpdated, which the update may run first. If that
            // already claimed initialisation, only the initialisation is skipped; the screen
            // metrics below are still recorded.
            if (!dismissed.getAndSet(true)) {
                MobileAds.initialize(activity, new DismissCallbackAdapter(callback));
            }
        }

        // Any failure while reading the metrics is swallowed, and the fields keep their earlier
        // values.
        try{
            DisplayMetrics metrics = new DisplayMetrics();
            Display display = activity.getWindowManager().getDefaultDisplay();
            display.getMetrics(metrics);
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
            screenDensity = metrics.density;

            if(screenWidth != 0 && screenHeight != 0){
                // Height over width, so a 1080 by 2340 screen gives about 2.17. If either side is
                // zero, the ratio is left unchanged and no division by zero happens.
                screenAspectRatio = (float) screenHeight / (float) screenWidth;
            }
        }catch (Exception ex){
        }
    }
}
