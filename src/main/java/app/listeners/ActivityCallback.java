package app.listeners;

import android.app.Activity;

import com.next.main.NE_MainActivity;

/**
 * Callback that relays an action request to the hosting {@link NE_MainActivity}.
 */

public final class ActivityCallback {
    
    public final Activity hostActivity;
    
    /**
     * The host must also be a NE_MainActivity, or the cast in onActionRequested throws
     * ClassCastException.
     */
    public ActivityCallback(com.next.main.MultiChoiceActivity act) {
        super();
        hostActivity = act;
    }
    
    public void onActionRequested() {
        ((NE_MainActivity) hostActivity).pickPhoto();
    }
}
