/*
 * Image view that keeps its bounds to the drawable's proportions and measures itself empty when
 * the drawable has no intrinsic size.
 */
package com.next.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The base photo of the editor, sized to its bitmap.
 */
public class ScaleImageView extends ImageView {

    public ScaleImageView(Context context) {
        super(context);
        // Adjusting view bounds lets a wrap-content side follow the bitmap's aspect ratio.
        setAdjustViewBounds(true);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdjustViewBounds(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        // A colour placeholder has no size of its own: ImageView would measure it 1x1 and Glide
        // would then load the photo at 1x1. Measured empty instead, Glide sizes the load by the
        // screen, as it does for an empty view.
        if (d != null && (d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0)) {
            // resolveSize of 0 still honours an exact spec and gives 0 for an at-most or
            // unspecified one.
            setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
