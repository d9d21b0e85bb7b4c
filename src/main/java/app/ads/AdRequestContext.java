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
    public final ConsentInformation consentForm;
    public final AtomicBoolean dismissed;
    public final AdHelper.Callback callback;

    public AdRequestContext(Activity act, ConsentInformation ukForm, AdHelper.Callback callback, AtomicBoolean atomic){
        this.activity = act;
        this.consentForm = ukForm;
        this.dismissed = atomic;
        this.callback = callback;
    }

    /**
     * Consent info is up to date: shows the consent form if one is required; its dismissal
     * initialises MobileAds once ads may be requested.
     */
    @Override
    public final void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
                new ConsentFormListener(activity, consentForm, callback, dismissed));
    }
}
