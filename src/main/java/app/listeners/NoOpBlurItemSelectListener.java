/*
 * Accepts item selections and ignores them, so a Sticker can hold a listener with no effect.
 */
package app.listeners;

import com.next.bean.Sticker;

public final class NoOpBlurItemSelectListener implements Sticker.StickerListener {
    public NoOpBlurItemSelectListener() {
    }

    @Override
    public final void onSelected(final Sticker item) {
    }
}
