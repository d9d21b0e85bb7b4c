package com.next.bean;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * Keeps view ids and looks up each view only on first use, then reuses the found view.
 */
public final class FrameViewHolder {

    public final int index;
    public final int photoViewId;
    public final int frameViewId;
    public final int menuId;
    public final int titleId;
    /**
     * In FrameGroup this comes from the matching tempTitles entry.
     */
    public final int defaultValue;
    public final View root;
    public PhotoView photoView;
    public View frameView;
    public Button menuButton;
    public TextView titleView;

    public FrameViewHolder(int i, View view, int photoId, int frameId, int menuId, int titleId, int defValue) {
        ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_START;
        this.index = i;
        this.root = view;
        this.photoViewId = photoId;
        this.frameViewId = frameId;
        this.menuId = menuId;
        this.titleId = titleId;
        this.defaultValue = defValue;
    }

    /**
     * A view that is not found stays null, so each later call repeats the lookup.
     */
    public final View getFrameView() {
        if (this.frameView == null) {
            this.frameView = this.root.findViewById(this.frameViewId);
        }
        return this.frameView;
    }

    public final PhotoView getPhotoView() {
        if (this.photoView == null) {
            this.photoView = (PhotoView) this.root.findViewById(this.photoViewId);
        }
        // The zoom range of 0.5x to 4x is set again on every call. If the view is missing, null is
        // returned without setting it.
        if (this.photoView != null) {
            this.photoView.setMinimumScale(0.5f);
            this.photoView.setMaximumScale(4f);
        }
        return this.photoView;
    }

    public final Button getMenuButton() {
        if (this.menuButton == null) {
            this.menuButton = (Button) this.root.findViewById(this.menuId);
        }
        return this.menuButton;
    }

    public final TextView getTitleView() {
        if (this.titleView == null) {
            this.titleView = (TextView) this.root.findViewById(this.titleId);
        }
        return this.titleView;
    }
}
