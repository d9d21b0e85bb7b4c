/*
 * Sticker listener for the border menu entry; it ignores selection.
 */
package com.next.main;

import com.next.bean.Sticker;

public final class BorderCallback implements Sticker.StickerListener {
    @Override
    public final void onSelected(Sticker sticker) {
    }
}
