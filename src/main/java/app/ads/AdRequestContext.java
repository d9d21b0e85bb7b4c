package app.ads;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Bundles the activity, consent info, callback and dismissed flag handed to the consent update
 * task.
 */
public final class AdRequestContext implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Activity activity;
    public final ConsentInformation consentInformation;
    public final AtomicBoolean dismissed;
    public final AdHelper.Callback callback;

    public AdRequestContext(Activity activity, ConsentInformation consentInformation, AdHelper.Callback callback, AtomicBoolean dismissed){
        this.activity = activity;
        this.consentInformation = consentInformation;
        this.dismissed = dismissed;
        this.callback = callback;
    }

    /**
     * Consent info is up to date: shows the consent form if one is required; its dismissal
     * initialises MobileAds once ads may be requested.
     */
    @Override
    public final void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
                new ConsentFormListener(activity, consentInformation, callback, dismissed));
    }
}
