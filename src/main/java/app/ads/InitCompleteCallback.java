package app.ads;

import adsinit.InitListener;

/**
 * Runs callback once initialisation completes; a null callback is skipped.
 */
public final class InitCompleteCallback implements InitListener {
    public final AdHelper.Callback callback;

    public InitCompleteCallback(AdHelper.Callback callback){
        this.callback = callback;
    }

    @Override
    public final void onInitialized() {
        if(callback != null){
            callback.onComplete();
        }
    }
}
