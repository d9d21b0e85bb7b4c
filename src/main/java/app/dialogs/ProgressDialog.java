package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.next.babyphotoframes.R;

import photoframe.DialogStyler;

/**
 * Modal progress dialog with an animated spinner and a message text.
 */
public final class ProgressDialog extends Dialog {

    public TextView message = null;

    public ProgressDialog(Activity context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogne_progress);
        message = (TextView) findViewById(R.id.tvwMess);
        DialogStyler.apply(this);

        // Also started in show(); onCreate runs only on the first show, so show() is what restarts
        // the spinner on later shows.
        startLoadingAnimation();
    }

    public ImageView icon;

    @Override
    public final void show() {
        // The spinner starts after super.show() so that, on the first show, onCreate has already
        // set the content view.
        super.show();

        startLoadingAnimation();
    }

    /**
     * Starts the rotating spinner animation on {@link #icon}, looking the view up while it is
     * still unset.
     */
    public final void startLoadingAnimation() {
        // The lookup is cached once found; before setContentView it would return null.
        if (icon == null) {
            icon = (ImageView) findViewById(R.id.imgloading);
        }
        // Without an imgloading view in the layout, no animation is started.
        if (icon != null) {
            Animation rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.xoay306b);
            icon.startAnimation(rotateAnimation);
        }

    }


}
