// Stand-in for com.github.nikartm.button.FitButton (the fit-button library, not served here):
// a plain Button with the members the app calls (text setters and a highlight colour).
package com.github.nikartm.button;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

public class FitButton extends Button {
    private int borderColor;
    private android.graphics.drawable.Drawable plainBackground;
    private boolean plainKept;

    public FitButton(Context context) {
        super(context);
    }

    public FitButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the highlight (border) colour; 0 puts the plain background back. */
    public FitButton setBorderColor(int color) {
        this.borderColor = color;
        if (!plainKept) {
            plainBackground = getBackground();
            plainKept = true;
        }
        if (color == 0) {
            setBackground(plainBackground);
        } else {
            GradientDrawable border = new GradientDrawable();
            border.setColor(0);
            border.setStroke(Math.max(1, Math.round(2 * getResources().getDisplayMetrics().density)), color);
            setBackground(border);
        }
        return this;
    }

    /** Sets the text from a string resource. */
    public FitButton b(int textRes) {
        setText(textRes);
        return this;
    }

    /** Sets the text. */
    public FitButton setText(String text) {
        super.setText(text);
        return this;
    }

    /** Fills the button with a solid colour. */
    public FitButton setButtonColor(int color) {
        setBackgroundColor(color);
        plainBackground = getBackground();
        plainKept = true;
        return this;
    }

    public int getBorderColor() {
        return borderColor;
    }
}
