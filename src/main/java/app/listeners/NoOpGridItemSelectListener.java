/*
 * Ignores every selection and leaves the grid screen unchanged.
 */
package app.listeners;

import com.next.bean.Sticker;

public final class NoOpGridItemSelectListener implements Sticker.StickerListener {

    @Override
    public final void onSelected(final Sticker item) {
    }
}
