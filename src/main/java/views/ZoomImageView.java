/*
 * An ImageView that stores transform state for a layer: one reusable matrix plus scale, rotation
 * and focus values that gesture code reads and writes. Setting the values changes nothing on
 * screen. A caller must rebuild the matrix and pass it to setImageMatrix, as MainThreadTask does
 * for the photo layer.
 */
package views;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A sticker, text or photo layer placed over the base photo. It keeps the scale, rotation and
 * focus point the gesture listeners set; the callers build the image matrix from them.
 */
public class ZoomImageView extends ImageView {
    /**
     * getmMatrix hands out this same instance, so callers edit the layer's own matrix and not a
     * copy.
     */
    private final Matrix mMatrix = new Matrix();
    /**
     * Starts at identity values: scale 1, no rotation, focus at the origin.
     */
    private float mScaleFactor = 1.0f;
    private float mRotationDegrees = 0.0f;
    private float mFocusX = 0.0f;
    private float mFocusY = 0.0f;

    public ZoomImageView(Context context) {
        super(context);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Matrix getmMatrix() {
        return mMatrix;
    }

    public float getmScaleFactor() {
        return mScaleFactor;
    }

    public void setmScaleFactor(float scaleFactor) {
        mScaleFactor = scaleFactor;
    }

    public float getmRotationDegrees() {
        return mRotationDegrees;
    }

    public void setmRotationDegrees(float rotationDegrees) {
        mRotationDegrees = rotationDegrees;
    }

    public float getmFocusX() {
        return mFocusX;
    }

    public void setmFocusX(float focusX) {
        mFocusX = focusX;
    }

    public float getmFocusY() {
        return mFocusY;
    }

    public void setmFocusY(float focusY) {
        mFocusY = focusY;
    }
}
