/*
 * Runs a deferred UI step chosen by kind, casting target inside run to the type that kind expects.
 * If a kind is paired with the wrong target type, run throws ClassCastException. Any kind other
 * than 2 or 3 does nothing.
 */
package androidx.activity;

import android.view.View;

import com.next.bean.FrameViewHolder;
import com.next.main.NE_GridActivity;

import app.dialogs.StickerCategoryDialog;
import photoframe.ImageUtils;

/**
 * The app's own kind-switched UI runnable (not an AndroidX class). kind 2: a StickerCategoryDialog grid
 * scrolls back to the position last saved for its current category key. kind 3: before the
 * collage panel is drawn for saving, the slots' menu buttons are hidden (the save's completion
 * shows them again).
 */
public final class GridScrollOrHideTask implements Runnable {
    public final int kind;
    public final Object target;

    public GridScrollOrHideTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                StickerCategoryDialog dialog = (StickerCategoryDialog) target;
                for (StickerCategoryDialog.StickerEntry entry : dialog.entries) {
                    // Entries with a null key are skipped, and the first entry whose key equals
                    // currentKey wins. If none matches, the grid keeps its current scroll
                    // position.
                    if (entry.key != null && entry.key.equals(dialog.currentKey)) {
                        dialog.gridView.setSelection(entry.position);
                        break;
                    }
                }
                break;
            }
            case 3: {
                NE_GridActivity activity = (NE_GridActivity) target;
                for (FrameViewHolder holder : activity.currentLayout.holders) {
                    // Every holder of the current layout is hidden, not just the selected one.
                    ImageUtils.setVisibilityIfChanged(holder.getMenuButton(), View.GONE);
                }
                break;
            }
            default:
                break;
        }
    }
}
