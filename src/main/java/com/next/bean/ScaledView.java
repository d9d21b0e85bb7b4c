/*
 * Pairs a view with a scale factor. Both constructors accept one of the two image view types and
 * fix the scale at 1.0.
 */
package com.next.bean;

import android.view.View;

import com.next.view.ScaleImageView;

import views.ZoomImageView;

public final class ScaledView {
    public final View view;
    public final float scale;

    public ScaledView(ScaleImageView frameView) {
        this.view = frameView;
        this.scale = 1.0f;
    }
    public ScaledView(ZoomImageView imageView) {
        this.view = imageView;
        this.scale = 1.0f;
    }
}
