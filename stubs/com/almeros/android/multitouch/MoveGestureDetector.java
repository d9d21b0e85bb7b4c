// Stand-in for the Almeros android-gesture-detectors MoveGestureDetector (not served here):
// reports how far the focus point of the touching fingers moved since the previous event.
package com.almeros.android.multitouch;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

public class MoveGestureDetector {

    /**
     * Only onMove, returning nothing, unlike the library's listener, which also has onMoveBegin
     * and onMoveEnd and returns a boolean from its callbacks.
     */
    public interface OnMoveGestureListener {
        void onMove(MoveGestureDetector detector);
    }

    public static class SimpleOnMoveGestureListener implements OnMoveGestureListener {
        @Override
        public void onMove(MoveGestureDetector detector) {
        }
    }

    /** Movement of the focus point since the previous move event. */
    public final PointF focusDelta = new PointF();

    private final OnMoveGestureListener listener;
    private final PointF lastFocus = new PointF();
    private boolean tracking;

    /**
     * The context is ignored in this stub, and focusDelta is a public field where the library
     * offers getFocusDelta().
     */
    public MoveGestureDetector(Context context, OnMoveGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // The finger count changed: start again from the new focus so the layer does not jump.
                focus(event, action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1, lastFocus);
                focusDelta.set(0f, 0f);
                tracking = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!tracking) {
                    focus(event, -1, lastFocus);
                    tracking = true;
                    break;
                }
                PointF current = new PointF();
                focus(event, -1, current);
                focusDelta.set(current.x - lastFocus.x, current.y - lastFocus.y);
                lastFocus.set(current.x, current.y);
                listener.onMove(this);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                focusDelta.set(0f, 0f);
                break;
            default:
                break;
        }
        return true;
    }

    /** Average of the pointers, leaving out the pointer at index skip (one going up). */
    private static void focus(MotionEvent event, int skip, PointF out) {
        float sumX = 0f;
        float sumY = 0f;
        int n = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i == skip) {
                continue;
            }
            sumX += event.getX(i);
            sumY += event.getY(i);
            n++;
        }
        if (n > 0) {
            out.set(sumX / n, sumY / n);
        }
    }
}
