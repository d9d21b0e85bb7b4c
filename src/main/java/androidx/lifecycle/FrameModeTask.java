/*
 * Deferred UI step chosen by kind, with target cast inside run. Only kind 1 acts, and it needs an
 * NE_GridActivity target.
 */
package androidx.lifecycle;

import com.next.main.NE_GridActivity;

/**
 * The app's own kind-switched UI runnable (not an AndroidX class). kind 1: with no sticker layers,
 * the collage editor goes back to Frame mode after the notice.
 */
public final class FrameModeTask implements Runnable {
    public final int kind;
    public final Object target;

    public FrameModeTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                NE_GridActivity activity = (NE_GridActivity) target;
                // Going through selectRadio, rather than checking frameRadio directly, runs the
                // activity's own handling of the mode switch.
                activity.selectRadio(activity.frameRadio);
                break;
            }
            default:
                break;
        }
    }
}
