package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;

import java.util.concurrent.atomic.AtomicBoolean;

import consent.ConsentInfo;
import consent.FormDismissListener;
import consent.FormError;
import consentimpl.ConsentInfoImpl;

public final class ConsentFormListener implements FormDismissListener {

    public final ConsentInfo consentForm;
    public final AtomicBoolean dismissed;
    public final Activity activity;
    public final AdHelper.Callback callback;

    public ConsentFormListener(Activity activity, ConsentInfo ukForm, AdHelper.Callback callback, AtomicBoolean atomic){
        this.consentForm = ukForm;
        this.dismissed = atomic;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onDismissed(FormError formError) {
        // A form error is only logged; the ads check below still runs.
        if (formError != null) {
            Log.e("AAA", String.format("%s: %s", formError.code, formError.message));
        }
        if (((ConsentInfoImpl) consentForm).canRequestAds()) {
            // getAndSet makes this one-shot: only the first caller to find ads allowed initialises
            // MobileAds for this flag.
            if (dismissed.getAndSet(true)) {
                return;
            }
            MobileAds.a(activity, new InitCompleteCallback(callback));
        }
    }
}
