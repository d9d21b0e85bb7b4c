/*
 * Finds the bottom ViewFlipper in the activity and loads four slide animations once, one in and
 * one out for each of left and right, so callers can reuse them.
 */
package photoframe;

import android.app.Activity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.next.babyphotoframes.R;

public final class FlipperAnimations {

    public final ViewFlipper flipper;
    public Animation inLeftAnimation;
    public Animation outLeftAnimation;
    public Animation inRightAnimation;
    public Animation outRightAnimation;

    public FlipperAnimations(Activity activity) {
        // The activity's layout must already hold vflBottom. Otherwise findViewById gives null and
        // flipper stays null.
        flipper = (ViewFlipper) activity.findViewById(R.id.vflBottom);
        inLeftAnimation = AnimationUtils.loadAnimation(activity, R.anim.trans_in_animation_left);
        outLeftAnimation = AnimationUtils.loadAnimation(activity, R.anim.trans_out_animation_left);
        inRightAnimation = AnimationUtils.loadAnimation(activity, R.anim.trans_in_animation_right);
        outRightAnimation = AnimationUtils.loadAnimation(activity, R.anim.trans_out_animation_right);
    }
}
