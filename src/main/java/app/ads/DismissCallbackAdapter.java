package app.ads;

import adsinit.InitListener;

/**
 * Forwards SDK initialisation to callback; a null callback is ignored.
 */
public final class DismissCallbackAdapter implements InitListener {
    public final AdHelper.Callback callback;

    public DismissCallbackAdapter(AdHelper.Callback callback){
        this.callback = callback;
    }

    @Override
    public final void onInitialized() {
        if(callback != null){
            callback.onComplete();
        }
    }
}
