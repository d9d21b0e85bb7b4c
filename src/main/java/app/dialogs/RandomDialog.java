/*
 * Shows an image that spins, restarting the rotation animation whenever the dialog appears.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.next.babyphotoframes.R;

import photoframe.DialogStyler;

public final class RandomDialog extends Dialog {
    public ImageView randomImage;

    public RandomDialog(Activity activity) {
        super(activity, R.style.DialogTheme);

    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogne_random);
        DialogStyler.apply(this);
        setCanceledOnTouchOutside(true);
        randomImage = (ImageView) findViewById(R.id.imgrandom);
        if (randomImage != null) {
            Animation ani= AnimationUtils.loadAnimation(getContext(), R.anim.xoay306);
            randomImage.startAnimation(ani);
        }
    }

    /**
     * On the first call randomImage is still null, because onCreate runs inside super.show(), so
     * onCreate starts the animation. On later calls onCreate does not run again, and this line
     * restarts it.
     */
    @Override
    public final void show() {
        if (randomImage != null) {
            randomImage.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.xoay306));
        }
        super.show();
    }
}
