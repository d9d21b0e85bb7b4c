/*
 * Wraps the activity's viewFlipper2 together with four slide animations loaded once at
 * construction. showPage always uses the right-hand pair, and RemoveItemClickListener calls
 * getCurrentIndex and showPage(0) to return to the first page.
 */
package app.listeners;

import android.app.Activity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.next.babyphotoframes.R;

public final class ViewFlipperHelper {
    public final ViewFlipper viewFlipper;
    public Animation inLeftAnimation;
    public Animation inRightAnimation;
    public Animation outLeftAnimation;
    public Animation outRightAnimation;

    public ViewFlipperHelper(Activity activity) {
        // findViewById returns null if the current layout has no viewFlipper2, and every later
        // call would then throw, so construct this after setContentView.
        this.viewFlipper = (ViewFlipper) activity.findViewById(R.id.viewFlipper2);
        this.inLeftAnimation = AnimationUtils.loadAnimation(activity, R.anim.trans_in_animation_left);
        this.outLeftAnimation = AnimationUtils.loadAnimation(activity, R.anim.trans_out_animation_left);
        this.inRightAnimation = AnimationUtils.loadAnimation(activity, R.anim.trans_in_animation_right);
        this.outRightAnimation = AnimationUtils.loadAnimation(activity, R.anim.trans_out_animation_right);
    }

    public final int getCurrentIndex() {
        return this.viewFlipper.getDisplayedChild();
    }

    public final void showPage(int index) {
        ViewFlipper vf = this.viewFlipper;
        vf.setInAnimation(this.inRightAnimation);
        vf.setOutAnimation(this.outRightAnimation);
        // Index -1 advances, and showNext wraps to the first child after the last. Any other value
        // must be a valid child index.
        if (index != -1) {
            vf.setDisplayedChild(index); // showPage(0) shows first slide
        } else {
            vf.showNext(); // next slide
        }
    }
}
