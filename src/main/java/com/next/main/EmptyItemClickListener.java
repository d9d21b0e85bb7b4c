package com.next.main;

import com.next.bean.Sticker;

/**
 * Selection callback with an empty body, for menu entries that need no action.
 */
public final class EmptyItemClickListener implements Sticker.StickerListener {
    @Override
    public final void onSelected(Sticker item) {
    }
}
