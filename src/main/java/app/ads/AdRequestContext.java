package app.ads;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicBoolean;

import consent.ConsentInfo;
import consentimpl.ConsentInfoImpl;

/**
 * Bundles the activity, consent info, callback and dismissed flag handed to the consent update
 * task.
 */
public final class AdRequestContext implements ConsentInfo.UpdateListener {
    public final Activity activity;
    public final ConsentInfo consentForm;
    public final AtomicBoolean dismissed;
    public final AdHelper.Callback callback;

    public AdRequestContext(Activity act, ConsentInfoImpl ukForm, AdHelper.Callback callback, AtomicBoolean atomic){
        this.activity = act;
        this.consentForm = ukForm;
        this.dismissed = atomic;
        this.callback = callback;
    }
}
