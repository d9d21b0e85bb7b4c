/*
 * Runs one of two deferred UI steps chosen by kind, casting target inside run to the matching
 * activity. Only kind 2 has its own case and every other value falls to default, so any kind but 2
 * needs an NE_BlurActivity target or the cast throws.
 */
package androidx.appcompat.widget;

import android.view.View;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;

import com.next.bean.FrameViewHolder;
import com.next.main.MultiChoiceActivity;
import com.next.main.NE_BlurActivity;

import photoframe.ImageUtils;

/**
 * The app's own UI step under a library-style name. kind fixes the target: 2 MultiChoiceActivity
 * (scroll the preview strip to the photo just added at its end), 3 NE_BlurActivity (hide the slot
 * menu buttons before the panel is captured; SaveImageTask shows them again).
 */
public final class StripScrollOrHideTask implements Runnable {
    public final int kind;
    public final Object target;

    public StripScrollOrHideTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                MultiChoiceActivity activity = (MultiChoiceActivity) target;
                ViewParent parent = activity.previewLayout.getParent();
                // The scroll happens only when the direct parent of previewLayout is a
                // HorizontalScrollView. fullScroll with FOCUS_RIGHT jumps to the right edge of its
                // content.
                if (parent instanceof HorizontalScrollView) {
                    ((HorizontalScrollView) parent).fullScroll(View.FOCUS_RIGHT);
                }
                break;
            }
            default: {
                NE_BlurActivity activity = (NE_BlurActivity) target;
                for (FrameViewHolder holder : activity.currentLayout.holders) {
                    ImageUtils.setVisibilityIfChanged(holder.getMenuButton(), View.GONE);
                }
                break;
            }
        }
    }
}
