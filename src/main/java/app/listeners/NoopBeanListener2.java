package app.listeners;

import com.next.bean.Sticker;

/**
 * Sticker listener whose selection callback has no effect and which keeps no state.
 */
public final class NoopBeanListener2 implements Sticker.StickerListener {
    @Override
    public final void onSelected(Sticker sticker) {
    }
}
