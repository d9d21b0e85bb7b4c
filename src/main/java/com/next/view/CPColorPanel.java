/*
 * Swatch view that paints a grey frame and fills the inside with the current colour; setColor
 * stores the colour and redraws, and getColor returns it.
 */
package com.next.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A framed swatch showing one colour (the colour picker's old and new colour).
 */
public class CPColorPanel extends View {
    private final Paint fillPaint = new Paint();
    private final Paint borderPaint = new Paint();
    private final float density;
    private int color = Color.BLACK;

    public CPColorPanel(Context context) {
        this(context, null);
    }

    public CPColorPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CPColorPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
        borderPaint.setColor(0xff6e6e6e);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public int getColor() {
        return color;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Without a usable width the swatch asks for 100 dp, and the height is 40 dp unless the
        // parent fixes it: at density 2 that is 200 by 80 pixels.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED || width == 0) {
            width = Math.round(100f * density);
        }
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = Math.round(40f * density);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The frame is one dp thick but never under one pixel: 3 px at density 3, 1 px at density
        // 0.75.
        float border = Math.max(1f, density);
        canvas.drawRect(0, 0, getWidth(), getHeight(), borderPaint);
        fillPaint.setColor(color);
        // The fill is drawn over the grey rectangle, so a translucent colour shows grey through
        // it.
        canvas.drawRect(border, border, getWidth() - border, getHeight() - border, fillPaint);
    }
}
