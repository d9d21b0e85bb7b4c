package com.next.main;

import com.next.bean.Sticker;

/**
 * Listener for the border menu. Selecting a border runs no code here.
 */
public final class BorderSelectListener implements Sticker.StickerListener {
	@Override
	public final void onSelected(Sticker sticker) {
	}

}
