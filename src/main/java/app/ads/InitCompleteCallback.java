/*
 * Passes MobileAds initialisation completion on to AdHelper.Callback for the initialisation
 * started after the consent form closes. The status is ignored, and a null callback is skipped.
 */
package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitCompleteCallback implements OnInitializationCompleteListener {
    public final AdHelper.Callback callback;

    public InitCompleteCallback(AdHelper.Callback callback){
        this.callback = callback;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        if(callback != null){
            callback.onComplete();
        }
    }
}
