/*
 * A themed confirm dialog whose title, content and button texts come from resource ids set before
 * it is created; outcomes go out through ConfirmListener. onCreate reads those fields once to fill
 * or hide each view and attach the button listeners. With hasAd set, confirmPositive shows a
 * spinning loader, disables the positive button and runs a task on a single-thread executor, with
 * a main-looper Handler for posting back. finishAfterAd is the matching closing step: it stops the
 * loader, calls onDone and dismisses.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.github.nikartm.button.FitButton;
import com.next.babyphotoframes.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import listeners.RememberListener;
import photoframe.DialogStyler;
import photoframe.ImageUtils;

/**
 * Confirmation dialog that accepts resource IDs for every text slot.
 */
public final class ConfirmDialog extends Dialog {

    public final Activity activity;
    public final ConfirmListener listener;
    public Boolean showClose = true;

    public final Boolean centerContent = false;
    public Boolean showRemember = false;
    /**
     * When true, the positive button shows a loading spinner and runs a background task before
     * finishing.
     */
    public Boolean hasAd = false;

    /**
     * -1 keeps the layout's own text. For positiveRes and negativeRes, -2 hides that button
     * entirely (see onCreate).
     */
    public int titleRes = -1;
    public int contentRes = -1;
    public int positiveRes = -1;
    public int negativeRes = -1;

    /**
     * Both are assigned in onCreate, so confirmPositive and finishAfterAd require the dialog to
     * have been created first.
     */
    public View loaderView;

    public Animation loadAnimation;

    public ConfirmDialog(Activity activity, ConfirmListener listener) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Same as the two-argument constructor, but it sets hasAd, so the positive action goes through
     * the loader and background task.
     */
    public ConfirmDialog(Activity activity, ConfirmListener listener, int duration) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.listener = listener;
        showRemember = false;
        hasAd = true;
    }

    /**
     * Hides the loader, re-enables the positive button, reports completion and closes the dialog.
     */
    public static void finishAfterAd(ConfirmDialog dialog, FitButton positiveButton) {
        // INVISIBLE rather than GONE, so the loader keeps its space and the layout does not shift.
        ImageUtils.setVisibilityIfChanged(dialog.loaderView, View.INVISIBLE);
        dialog.loaderView.clearAnimation();
        positiveButton.setEnabled(true);
        dialog.listener.onDone();
        dialog.dismiss();
    }

    /**
     * Without hasAd, it reports onDone and dismisses at once. With hasAd, the dialog stays open
     * with the button disabled while the task runs. The executor is shut down right after execute,
     * so it accepts no more work and its thread ends when the task finishes.
     */
    public static void confirmPositive(ConfirmDialog dialog, final FitButton positiveButton) {
        if (dialog.hasAd) {
            ImageUtils.setVisibilityIfChanged(dialog.loaderView, View.VISIBLE);
            dialog.loaderView.startAnimation(dialog.loadAnimation);

            positiveButton.setEnabled(false);

            ExecutorService executor = Executors.newSingleThreadExecutor();
            // A Handler on the main looper lets the background task hand work back to the UI
            // thread, where views may be touched.
            Handler handler = new Handler(Looper.getMainLooper());

            executor.execute(new androidx.emoji2.text.ConfirmSecondaryTask(dialog, handler, positiveButton, 1));
            executor.shutdown();
        } else {
            dialog.listener.onDone();
            dialog.dismiss();
        }
    }

    /**
     * Unlike confirmPositive, these two report onPositive or onNegative rather than onDone.
     */
    public static void triggerPositive(ConfirmDialog dialog) {
        dialog.listener.onPositive();
        dialog.dismiss();
    }

    public static void triggerNegative(ConfirmDialog dialog) {
        dialog.listener.onNegative();
        dialog.dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogne_confirm);

        DialogStyler.apply(this);

        TextView contentView = (TextView) findViewById(R.id.dialog_content);
        TextView titleView = (TextView) findViewById(R.id.dialog_title);

        FitButton positiveButton = (FitButton) findViewById(R.id.dialog_positive);
        FitButton negativeButton = (FitButton) findViewById(R.id.dialog_negative);
        Button closeButton = (Button) findViewById(R.id.dialog_close);

        loaderView = findViewById(R.id.viewLoader_DialogConfirm);

        loadAnimation = AnimationUtils.loadAnimation(activity, R.anim.loadsound);

        if (showRemember) {
            CheckBox rememberBox = (CheckBox) findViewById(R.id.ckbRemember);
            ImageUtils.setVisibilityIfChanged(rememberBox, View.VISIBLE);
            rememberBox.setOnCheckedChangeListener(new RememberListener(this, 1));
        }
        if (centerContent) {
            contentView.setGravity(Gravity.LEFT);
        }
        if (titleRes != -1) {
            titleView.setText(titleRes);
        }
        if (contentRes != -1) {
            contentView.setText(contentRes);
        }

        // -2 hides the button and skips its listener. -1 keeps the layout text but still attaches
        // the click listener.
        if (positiveRes != -2) {
            if (positiveRes != -1) {
                positiveButton.b(positiveRes);
            }

            positiveButton.setOnClickListener(new BlurOptionListener(this, 0, positiveButton));
        } else {
            ImageUtils.setVisibilityIfChanged(positiveButton, View.GONE);
        }

        if (negativeRes != -2) {
            if (negativeRes != -1) {
                negativeButton.b(negativeRes);
            }
            negativeButton.setOnClickListener(new DialogClickListener2(this, 0));
        } else {
            ImageUtils.setVisibilityIfChanged(negativeButton, View.GONE);
        }

        // When showClose is false, the close button is removed from the layout instead of just
        // left without a listener.
        if (showClose) {
            closeButton.setOnClickListener(new app.dialogs.DialogButtonListener(this, 0));
        } else {
            ImageUtils.setVisibilityIfChanged(closeButton, View.GONE);
        }
        setCanceledOnTouchOutside(true);
    }

    /**
     * Back presses and outside touches go through cancel, so onCancel is reported before the
     * dialog closes. A plain dismiss does not notify the listener.
     */
    @Override
    public final void cancel() {
        listener.onCancel();
        super.cancel();
    }

    @Override
    public final void dismiss() {
        super.dismiss();
    }

    /**
     * This only records the id. The title view receives it in onCreate, so a call made after
     * creation does not change the shown title.
     */
    @Override
    public final void setTitle(int resId) {
        this.titleRes = resId;
    }

    public interface ConfirmListener {
        void onPositive();

        void onNegative();

        void onTertiary();

        void onSecondary();

        void onDone();

        void onCancel();
    }
}
