/*
 * Plain holder for one picker-grid entry, built by whichever of its two constructors fits the
 * entry's use; only drawableRes and value are fixed.
 */
package com.next.bean;

/**
 * One entry of a picker grid: the drawable shown, the value it applies (a border or background
 * resource, or a mode), the text color of a text style, its kind, and the layout position it
 * selects.
 */
public final class StickerItem {
    public final int drawableRes;
    public final int value;
    public int textColor;
    public int type;
    public int position;

    /** A border or text style: thumbnail, resource it applies, text color, kind. */
    public StickerItem(int drawableRes, int value, int textColor, int type) {
        // This constructor leaves position at 0.
        this.drawableRes = drawableRes;
        this.value = value;
        this.textColor = textColor;
        this.type = type;
    }

    /** A mode or layout choice: thumbnail, mode value, layout position. */
    public StickerItem(int drawableRes, int value, int position) {
        // This constructor leaves textColor and type at 0.
        this.drawableRes = drawableRes;
        this.value = value;
        this.position = position;
    }
}
