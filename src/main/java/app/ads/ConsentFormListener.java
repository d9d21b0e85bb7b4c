/*
 * Runs after the consent form closes. It logs any form error, then initialises MobileAds if ads
 * may now be requested and the shared flag shows that no other path has done so. The caller's
 * callback runs once that initialisation completes.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ConsentFormListener implements ConsentForm.OnConsentFormDismissedListener {

    public final ConsentInformation consentInformation;
    public final AtomicBoolean dismissed;
    public final Activity activity;
    public final AdHelper.Callback callback;

    public ConsentFormListener(Activity activity, ConsentInformation consentInformation, AdHelper.Callback callback, AtomicBoolean dismissed){
        this.consentInformation = consentInformation;
        this.dismissed = dismissed;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        if (formError != null) {
            // The error is only logged. If consent stored earlier allows ads, initialisation still
            // goes ahead.
            Log.e("AAA", String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
        }
        if (consentInformation.canRequestAds()) {
            // getAndSet claims the flag atomically, so this check and the one in AdHelper cannot
            // both initialise MobileAds.
            if (dismissed.getAndSet(true)) {
                return;
            }
            MobileAds.initialize(activity, new InitCompleteCallback(callback));
        }
    }
}
