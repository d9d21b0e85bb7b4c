/*
 * A pre-draw hook that copies q's rotation into impl.j and calls impl.m only when the value has
 * changed. It always returns true, so no draw pass is cancelled. When impl is a FabElevationImpl,
 * m is empty and the call has no effect.
 */
package app.fab;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.d_2;

public final class FabPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final d_2 impl;

    public FabPreDrawListener(d_2 impl2) {
        this.impl = impl2;
    }

    // Tracks the button's rotation and refreshes the impl when it changes
    @Override
    public final boolean onPreDraw() {
        d_2 impl = this.impl;
        float rotation = impl.q.getRotation();
        // This is an exact float comparison, so any change in rotation, however small, triggers m.
        if (impl.j != rotation) {
            impl.j = rotation;
            impl.m();
        }
        return true;
    }
}
