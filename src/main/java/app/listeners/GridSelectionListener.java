/*
 * Opens the border settings page of the grid screen when its item is selected. The view flipper
 * slides in from the right to child 1. Each of the two seek bars is set from the activity's stored
 * border size and then given its listener, one for the outer size and one for the inner size.
 */
package app.listeners;

import android.view.animation.Animation;
import android.widget.SeekBar;
import android.widget.ViewAnimator;

import com.next.babyphotoframes.R;
import com.next.bean.Sticker;
import com.next.main.NE_GridActivity;
import photoframe.FlipperAnimations;

public final class GridSelectionListener implements Sticker.StickerListener {
    public final NE_GridActivity activity;
    @Override
    public final void onSelected(Sticker sticker) {
        FlipperAnimations flipper = activity.viewFlipper;
        Animation inAnimation = flipper.inRightAnimation;
        ViewAnimator animator = flipper.flipper;
        animator.setInAnimation(inAnimation);
        animator.setOutAnimation(flipper.outLeftAnimation);
        animator.setDisplayedChild(1);
        SeekBar borderBar = (SeekBar) activity.findViewById(R.id.seekBar1);
        // Progress is set before the new listener is attached, so the listener created here is not
        // called for this restored value.
        borderBar.setProgress(activity.borderSize);
        borderBar.setOnSeekBarChangeListener(new BorderSizeSeekListener(this));
        SeekBar innerBorderBar = (SeekBar) activity.findViewById(R.id.seekBar2);
        innerBorderBar.setProgress(activity.innerBorderSize);
        innerBorderBar.setOnSeekBarChangeListener(new GridSeekBarListener(this));
    }

    public GridSelectionListener(NE_GridActivity activity) {
        this.activity = activity;
    }

}
