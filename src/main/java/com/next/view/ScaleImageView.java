package com.next.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The base photo of the editor, sized to its bitmap.
 */
public class ScaleImageView extends ImageView {

    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
