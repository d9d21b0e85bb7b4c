/*
 * Switches the blur screen's flipper to its second child, then primes the border seek bar with the
 * stored border2Size and attaches a BlurSizeSeekListener that resizes the layout as the bar moves.
 */
package app.listeners;

import android.widget.SeekBar;

import com.next.babyphotoframes.R;
import com.next.bean.Sticker;
import com.next.main.NE_BlurActivity;
import photoframe.FlipperAnimations;

public final class BlurMenuItemListener implements Sticker.StickerListener {
    public final NE_BlurActivity activity;

    public BlurMenuItemListener(NE_BlurActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(final Sticker item) {
        FlipperAnimations animationHelper = this.activity.animationHelper;
        // The in and out animations are set before setDisplayedChild, so this switch uses the
        // right-hand pair.
        animationHelper.flipper.setInAnimation(animationHelper.inRightAnimation);
        animationHelper.flipper.setOutAnimation(animationHelper.outRightAnimation);
        animationHelper.flipper.setDisplayedChild(1);
        SeekBar seekBar = (SeekBar) this.activity.findViewById(R.id.seekBar2);
        // Progress is set before the new listener is attached, so this initial value does not
        // trigger a resize through it.
        seekBar.setProgress(this.activity.border2Size);
        seekBar.setOnSeekBarChangeListener(new BlurSizeSeekListener(this));
    }
}
