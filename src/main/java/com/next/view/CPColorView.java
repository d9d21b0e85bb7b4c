/*
 * Keeps the colour as hue, saturation, value and alpha fields and turns them into an ARGB int only
 * in getColor. onMeasure picks a height from the width, and onSizeChanged lays out the three
 * rectangles that onDraw paints and onTouchEvent hit-tests. Touches map positions back to the HSV
 * fields; setColor goes the other way, splitting an int into those fields. setColor notifies the
 * listener only on request, while every applied touch notifies it. The constructor starts at
 * opaque black without notifying.
 */
package com.next.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Colour picker view: a saturation/value square, a hue bar at its right and, when enabled, an
 * alpha bar below. Touching a part moves its marker and reports the new colour.
 */
public class CPColorView extends View {

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    private static final int PART_NONE = 0;
    private static final int PART_SQUARE = 1;
    private static final int PART_HUE = 2;
    private static final int PART_ALPHA = 3;

    private final float density;
    /**
     * Offset, bar width and spacing are fixed in dp at construction and scaled by density into
     * pixels.
     */
    private final float offset;
    private final float barWidth;
    private final float spacing;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF squareRect = new RectF();
    private final RectF hueRect = new RectF();
    private final RectF alphaRect = new RectF();

    /**
     * hue is in degrees from 0 to 360, sat and val from 0 to 1, alpha from 0 to 255; touches keep
     * them in these ranges through clamp.
     */
    private float hue = 0f;
    private float sat = 0f;
    private float val = 0f;
    private int alpha = 0xff;
    /**
     * Off by default, so the alpha bar is neither measured, drawn nor touchable until enabled.
     */
    private boolean alphaSliderVisible;
    /**
     * The part the current gesture began on, kept from ACTION_DOWN through every move until the
     * finger lifts.
     */
    private int touchedPart = PART_NONE;
    private OnColorChangedListener listener;

    public CPColorView(Context context) {
        this(context, null);
    }

    public CPColorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CPColorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
        offset = 6f * density;
        barWidth = 30f * density;
        spacing = 10f * density;
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(2f * density);
        markerPaint.setColor(Color.WHITE);
        setColor(Color.BLACK, false);
    }

    /** Distance in pixels between the view's edge and the drawn parts. */
    public float getDrawingOffset() {
        return offset;
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    public void setAlphaSliderVisible(boolean visible) {
        // Only a real change triggers a relayout, since the wanted height depends on the alpha
        // row.
        if (alphaSliderVisible != visible) {
            alphaSliderVisible = visible;
            requestLayout();
            invalidate();
        }
    }

    public int getColor() {
        // With the alpha slider hidden, the alpha still comes from the last setColor.
        return Color.HSVToColor(alpha, new float[]{hue, sat, val});
    }

    /** Sets the colour; the listener hears of it when callback is true. */
    public void setColor(int color, boolean callback) {
        float[] hsv = new float[3];
        // For black, colorToHSV gives value 0 with hue and saturation 0, so the markers start at
        // the square's bottom-left and at the hue bar's bottom.
        Color.colorToHSV(color, hsv);
        hue = hsv[0];
        sat = hsv[1];
        val = hsv[2];
        // Alpha is taken from the int directly, since HSV holds none.
        alpha = Color.alpha(color);
        invalidate();
        if (callback && listener != null) {
            listener.onColorChanged(getColor());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED || width == 0) {
            width = Math.round(260f * density);
        }
        // The square is as tall as it is wide; the alpha bar adds its own row.
        float square = width - 2 * offset - spacing - barWidth;
        float height = square + 2 * offset + (alphaSliderVisible ? spacing + barWidth : 0);
        int wanted = Math.round(height);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // An exact height is always taken, and an at-most limit only when it is smaller than
        // wanted; then the square is no longer square and onSizeChanged fits it to the height
        // given.
        if (heightMode == MeasureSpec.EXACTLY || (heightMode == MeasureSpec.AT_MOST && heightSize < wanted)) {
            wanted = heightSize;
        }
        setMeasuredDimension(width, wanted);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The square fills what the margins and bars leave, with the bottom reserving the alpha
        // row only when it is shown.
        float bottom = h - offset - (alphaSliderVisible ? spacing + barWidth : 0);
        float right = w - offset - spacing - barWidth;
        // The Math.max guards keep the square at least one pixel wide and tall, so a view too
        // small for the bars still gets a valid rectangle.
        squareRect.set(offset, offset, Math.max(offset + 1, right), Math.max(offset + 1, bottom));
        // The hue bar shares the square's top and bottom; the alpha bar spans from the square's
        // left to the hue bar's right.
        hueRect.set(squareRect.right + spacing, offset, squareRect.right + spacing + barWidth, squareRect.bottom);
        alphaRect.set(offset, squareRect.bottom + spacing, hueRect.right, squareRect.bottom + spacing + barWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Before the first onSizeChanged the rectangles are still empty, so they are laid out here
        // from the current size.
        if (squareRect.width() <= 1) {
            onSizeChanged(getWidth(), getHeight(), 0, 0);
        }
        // Saturation runs left to right, value top to bottom.
        int pure = Color.HSVToColor(new float[]{hue, 1f, 1f});
        Shader satShader = new LinearGradient(squareRect.left, 0, squareRect.right, 0, Color.WHITE, pure, Shader.TileMode.CLAMP);
        Shader valShader = new LinearGradient(0, squareRect.top, 0, squareRect.bottom, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
        // MULTIPLY of the white-to-black value gradient with the white-to-pure-hue saturation
        // gradient gives white at the top-left, the pure hue at the top-right and black along the
        // bottom.
        paint.setShader(new ComposeShader(valShader, satShader, PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(squareRect, paint);

        int[] hues = new int[7];
        // Seven stops at 360, 300 and so on down to 0 degrees put hue 360 at the top and 0 at the
        // bottom, both red, matching the marker and touch maths below.
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[]{360f - i * 60f, 1f, 1f});
        }
        paint.setShader(new LinearGradient(0, hueRect.top, 0, hueRect.bottom, hues, null, Shader.TileMode.CLAMP));
        canvas.drawRect(hueRect, paint);

        if (alphaSliderVisible) {
            int opaque = Color.HSVToColor(new float[]{hue, sat, val});
            // Clearing the top byte gives the same colour fully transparent, so the bar runs from
            // opaque at the left to clear at the right.
            paint.setShader(new LinearGradient(alphaRect.left, 0, alphaRect.right, 0, opaque, opaque & 0x00ffffff, Shader.TileMode.CLAMP));
            canvas.drawRect(alphaRect, paint);
        }
        paint.setShader(null);

        float x = squareRect.left + sat * squareRect.width();
        // val runs upward, so full value sits at the top edge.
        float y = squareRect.top + (1f - val) * squareRect.height();
        canvas.drawCircle(x, y, 5f * density, markerPaint);
        // Hue 90 lands three quarters of the way down, since 1 - 90/360 = 0.75.
        float hy = hueRect.top + (1f - hue / 360f) * hueRect.height();
        canvas.drawRect(hueRect.left - density, hy - 2 * density, hueRect.right + density, hy + 2 * density, markerPaint);
        if (alphaSliderVisible) {
            // Alpha 255 sits at the left edge, matching the bar's opaque end.
            float ax = alphaRect.left + (1f - alpha / 255f) * alphaRect.width();
            canvas.drawRect(ax - 2 * density, alphaRect.top - density, ax + 2 * density, alphaRect.bottom + density, markerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (squareRect.contains(x, y)) {
                    touchedPart = PART_SQUARE;
                } else if (hueRect.contains(x, y)) {
                    touchedPart = PART_HUE;
                } else if (alphaSliderVisible && alphaRect.contains(x, y)) {
                    touchedPart = PART_ALPHA;
                } else {
                    touchedPart = PART_NONE;
                    // Returning false on a down outside every part declines the gesture, so its
                    // later moves and its up are not delivered to this view.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A move keeps the part chosen at the down, so dragging past that rectangle clamps
                // to its edge instead of switching parts.
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or cancelling applies no change from the final position; it only ends
                // the gesture.
                touchedPart = PART_NONE;
                return true;
            default:
                // Other actions, such as extra pointers, are consumed without a change.
                return true;
        }
        switch (touchedPart) {
            case PART_SQUARE:
                // Example: a touch at the middle of the square's right edge gives sat 1 and val
                // 0.5.
                sat = clamp((x - squareRect.left) / squareRect.width());
                val = 1f - clamp((y - squareRect.top) / squareRect.height());
                break;
            case PART_HUE:
                // A touch a quarter of the way down gives hue 360 × 0.75 = 270.
                hue = 360f * (1f - clamp((y - hueRect.top) / hueRect.height()));
                break;
            case PART_ALPHA:
                // A touch a quarter of the way across gives alpha round(255 × 0.75) = 191.
                alpha = Math.round(255f * (1f - clamp((x - alphaRect.left) / alphaRect.width())));
                break;
            default:
                return false;
        }
        // Redraw and notify happen only for a touch that changed a field.
        invalidate();
        if (listener != null) {
            listener.onColorChanged(getColor());
        }
        return true;
    }

    private static float clamp(float v) {
        // Limits a fraction to 0..1, so touches outside a part still map to its nearest edge.
        return v < 0f ? 0f : (v > 1f ? 1f : v);
    }
}
