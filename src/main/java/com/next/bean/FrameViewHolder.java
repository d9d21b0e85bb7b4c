/*
 * Binds one frame slot to its views inside a shared root view. It keeps the resource ids, looks
 * each view up on first access and caches the result in a public field. getPhotoView also sets the
 * zoom range of the photo view to 0.5 through 4.
 */
package com.next.bean;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;

public final class FrameViewHolder {

    /**
     * Position of this slot within its group, counted from 0.
     */
    public final int index;
    public final int photoViewId;
    public final int frameViewId;
    public final int menuId;
    public final int titleId;
    /**
     * In FrameGroup this comes from the matching widthTypes entry.
     */
    public final int widthType;
    public final View root;
    public PhotoView photoView;
    public View frameView;
    public Button menuButton;
    public TextView titleView;

    /**
     * Stores ids only, and no lookup happens until a getter runs, so root must contain these ids
     * by then.
     */
    public FrameViewHolder(int index, View root, int photoId, int frameId, int menuId, int titleId, int widthType) {
        this.index = index;
        this.root = root;
        this.photoViewId = photoId;
        this.frameViewId = frameId;
        this.menuId = menuId;
        this.titleId = titleId;
        this.widthType = widthType;
    }

    public final View getFrameView() {
        // A failed lookup leaves the field null, so the next call searches the root again.
        if (this.frameView == null) {
            this.frameView = this.root.findViewById(this.frameViewId);
        }
        return this.frameView;
    }

    public final PhotoView getPhotoView() {
        if (this.photoView == null) {
            this.photoView = this.root.findViewById(this.photoViewId);
        }
        // The zoom limits are reapplied on every call, not only after the first lookup.
        if (this.photoView != null) {
            this.photoView.setMinimumScale(0.5f);
            this.photoView.setMaximumScale(4f);
        }
        return this.photoView;
    }

    public final Button getMenuButton() {
        if (this.menuButton == null) {
            this.menuButton = this.root.findViewById(this.menuId);
        }
        return this.menuButton;
    }

    public final TextView getTitleView() {
        if (this.titleView == null) {
            this.titleView = this.root.findViewById(this.titleId);
        }
        return this.titleView;
    }
}
