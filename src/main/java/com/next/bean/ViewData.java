/*
 * Holds the title, key and value of one selectable option, plus an optional attached view.
 * selected starts false.
 */
package com.next.bean;

import android.view.View;

public final class ViewData {
    public final String title;
    public final String key;
    public boolean selected;
    public final String value;
    public View view;

    public ViewData(String title, String key, String value) {
        this.title = title;
        this.key = key;
        this.selected = false;
        this.value = value;
    }
}
