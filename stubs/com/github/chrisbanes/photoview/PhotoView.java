// Stand-in for com.github.chrisbanes.photoview.PhotoView (not served here): an ImageView that shows
// its drawable by the chosen scale type and lets the user zoom (pinch) and pan (drag) it, with
// the scale kept between a minimum and a maximum.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Has no double-tap zoom, fling or animated zoom, unlike PhotoView, which zooms in steps on a
 * double tap and lets a fling keep the picture moving.
 */
public class PhotoView extends ImageView {

    private ScaleType baseType;
    private Matrix suppMatrix;
    private Matrix drawMatrix;
    private float minScale = 1f;
    private float maxScale = 3f;
    private OnMatrixChangedListener matrixListener;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector tapDetector;
    private float lastX;
    private float lastY;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (baseType == null) {
            baseType = ScaleType.FIT_CENTER;
        }
        suppMatrix = new Matrix();
        drawMatrix = new Matrix();
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float target = Math.max(minScale, Math.min(getScale() * detector.getScaleFactor(), maxScale));
                float factor = target / getScale();
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                update();
                return true;
            }
        });
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
        update();
    }

    /**
     * Takes any value here; PhotoView checks that minimum is below medium and medium below maximum
     * and throws IllegalArgumentException otherwise.
     */
    public void setMinimumScale(float scale) {
        minScale = scale;
    }

    public void setMaximumScale(float scale) {
        maxScale = scale;
    }

    public float getScale() {
        float[] v = new float[9];
        suppMatrix.getValues(v);
        return (float) Math.sqrt(v[Matrix.MSCALE_X] * v[Matrix.MSCALE_X] + v[Matrix.MSKEW_Y] * v[Matrix.MSKEW_Y]);
    }

    /**
     * Zooms to scale around the focal point (view coordinates). With animate the change is applied
     * on the next frame (so a matrix listener calling this is not re-entered), else at once.
     */
    public void setScale(final float scale, final float focalX, final float focalY, boolean animate) {
        // PhotoView animates the change over time, whereas here it only waits for the next frame
        // and then jumps.
        if (animate) {
            post(new Runnable() {
                @Override
                public void run() {
                    setScale(scale, focalX, focalY, false);
                }
            });
            return;
        }
        // Any scale is applied here, even one outside minScale and maxScale; PhotoView throws
        // IllegalArgumentException for a scale outside that range.
        float factor = scale / getScale();
        suppMatrix.postScale(factor, factor, focalX, focalY);
        update();
    }

    public void setRotationTo(float degrees) {
        suppMatrix.setRotate(degrees % 360);
        update();
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        matrixListener = listener;
    }

    public RectF getDisplayRect() {
        Drawable d = getDrawable();
        if (d == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        return rect;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType == ScaleType.MATRIX) {
            return;
        }
        baseType = scaleType;
        if (suppMatrix != null) {
            update();
        }
    }

    @Override
    public ScaleType getScaleType() {
        return baseType;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (suppMatrix != null) {
            suppMatrix.reset();
            update();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        update();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        tapDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // A zoomed photo keeps the drag for panning; at normal size the parent may scroll.
                if (getParent() != null && getScale() > 1f) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    suppMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    update();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        // Always consumes the event here; PhotoView lets the parent take over a drag once the
        // picture reaches an edge.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Moves the picture back so that it leaves no gap inside the view where it is larger than the
     * view, and sits where the scale type puts it where it is smaller.
     */
    private void keepInBounds(Drawable d, float vw, float vh) {
        if (d == null || vw <= 0 || vh <= 0) {
            return;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        float dx = 0;
        float dy = 0;
        if (rect.width() <= vw) {
            if (baseType == ScaleType.FIT_START) {
                dx = -rect.left;
            } else if (baseType == ScaleType.FIT_END) {
                dx = vw - rect.right;
            } else {
                dx = (vw - rect.width()) / 2 - rect.left;
            }
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < vw) {
            dx = vw - rect.right;
        }
        if (rect.height() <= vh) {
            if (baseType == ScaleType.FIT_START) {
                dy = -rect.top;
            } else if (baseType == ScaleType.FIT_END) {
                dy = vh - rect.bottom;
            } else {
                dy = (vh - rect.height()) / 2 - rect.top;
            }
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < vh) {
            dy = vh - rect.bottom;
        }
        suppMatrix.postTranslate(dx, dy);
        drawMatrix.postTranslate(dx, dy);
    }

    /** Base placement of the drawable by baseType, then the user's zoom/pan/rotation on top. */
    private void update() {
        if (suppMatrix == null || drawMatrix == null) {
            return;
        }
        drawMatrix.reset();
        Drawable d = getDrawable();
        float vw = getWidth() - getPaddingLeft() - getPaddingRight();
        float vh = getHeight() - getPaddingTop() - getPaddingBottom();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && vw > 0 && vh > 0) {
            float dw = d.getIntrinsicWidth();
            float dh = d.getIntrinsicHeight();
            RectF src = new RectF(0, 0, dw, dh);
            RectF dst = new RectF(0, 0, vw, vh);
            switch (baseType) {
                case CENTER:
                    drawMatrix.postTranslate((vw - dw) / 2f, (vh - dh) / 2f);
                    break;
                case CENTER_CROP: {
                    float s = Math.max(vw / dw, vh / dh);
                    drawMatrix.postScale(s, s);
                    drawMatrix.postTranslate((vw - dw * s) / 2f, (vh - dh * s) / 2f);
                    break;
                }
                case CENTER_INSIDE: {
                    float s = Math.min(1f, Math.min(vw / dw, vh / dh));
                    drawMatrix.postScale(s, s);
                    drawMatrix.postTranslate((vw - dw * s) / 2f, (vh - dh * s) / 2f);
                    break;
                }
                case FIT_START:
                    drawMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.START);
                    break;
                case FIT_END:
                    drawMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.END);
                    break;
                case FIT_XY:
                    drawMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);
                    break;
                default:
                    drawMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
                    break;
            }
        }
        drawMatrix.postConcat(suppMatrix);
        keepInBounds(d, vw, vh);
        setImageMatrix(drawMatrix);
        if (matrixListener != null && d != null) {
            matrixListener.onMatrixChanged(getDisplayRect());
        }
    }
}
