package com.next.main;

import com.next.bean.Sticker;

/**
 * Selection listener that ignores every call; it is used for the Border menu item.
 */
public final class NoOpCallback implements Sticker.StickerListener {
    @Override
    public final void onSelected(Sticker sticker) {
    }
}
