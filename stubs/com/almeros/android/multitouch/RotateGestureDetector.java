// Stand-in for the Almeros android-gesture-detectors RotateGestureDetector (not served here):
// with two fingers down, reports the turn of the line between them since the previous event.
package com.almeros.android.multitouch;

import android.content.Context;
import android.view.MotionEvent;

public class RotateGestureDetector {

    public interface OnRotateGestureListener {
        void onRotate(RotateGestureDetector detector);
    }

    public static class SimpleOnRotateGestureListener implements OnRotateGestureListener {
        @Override
        public void onRotate(RotateGestureDetector detector) {
        }
    }

    private final OnRotateGestureListener listener;
    private float lastAngle;
    private boolean tracking;
    private float rotation;

    public RotateGestureDetector(Context context, OnRotateGestureListener listener) {
        this.listener = listener;
    }

    /**
     * Degrees the finger line turned since the previous event: previous angle minus current angle
     * (screen y grows downwards, so a clockwise turn gives a negative value).
     */
    public float getRotation() {
        return rotation;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_DOWN:
                // Start again whenever the finger count changes.
                tracking = false;
                if (event.getActionMasked() != MotionEvent.ACTION_POINTER_UP && event.getPointerCount() >= 2) {
                    lastAngle = angle(event);
                    tracking = true;
                }
                rotation = 0f;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() < 2) {
                    tracking = false;
                    break;
                }
                float current = angle(event);
                if (!tracking) {
                    lastAngle = current;
                    tracking = true;
                    break;
                }
                float delta = lastAngle - current;
                while (delta > 180f) {
                    delta -= 360f;
                }
                while (delta < -180f) {
                    delta += 360f;
                }
                rotation = delta;
                lastAngle = current;
                listener.onRotate(this);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                rotation = 0f;
                break;
            default:
                break;
        }
        return true;
    }

    private static float angle(MotionEvent event) {
        double dx = event.getX(1) - event.getX(0);
        double dy = event.getY(1) - event.getY(0);
        return (float) Math.toDegrees(Math.atan2(dy, dx));
    }
}
