/*
 * Shows a rotating spinner that cannot be dismissed by tapping outside, and starts a background
 * LoaderTask once the dialog is created.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.next.babyphotoframes.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import photoframe.DialogStyler;
import tasks.LoaderTask;

/**
 * Loading dialog that shows a spinner and starts a background task when created.
 */
public final class LoadingDialog extends Dialog {

    public final int duration = 2200;
    public TextView message;

    public LoadingDialog(Activity context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogne_progress_main);
        message = (TextView) findViewById(R.id.textView1);
        ImageView icon = (ImageView) findViewById(R.id.progressBar1);
        Animation rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.xoay306b);
        icon.startAnimation(rotateAnimation);

        DialogStyler.apply(this);
        setCanceledOnTouchOutside(false);

        // A single-thread executor runs the task off the main thread. Calling shutdown right after
        // execute still lets the queued task finish, and then lets the thread end. The handler is
        // bound to the main looper, so the task, which receives it along with this dialog, can
        // post back to the UI.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        executor.execute(new LoaderTask(this, 1, handler));
        executor.shutdown();
    }
}
