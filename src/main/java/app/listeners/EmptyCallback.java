/*
 * Sticker listener whose onSelected does nothing, so a selection has no effect.
 */
package app.listeners;

import com.next.bean.Sticker;

/**
 * No-op sticker listener.
 */

public final class EmptyCallback implements Sticker.StickerListener {
    
    public EmptyCallback() {}
    
    @Override
    public void onSelected(Sticker sticker) {}
}
