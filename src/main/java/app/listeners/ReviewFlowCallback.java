package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;

import app.dialogs.TextEditDialog;
import callbacks.ReviewCompleteListener;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;
import handlers.ReviewFailureListener;

import java.util.concurrent.Executor;

/**
 * One class serves two callbacks, and holder and dialog mean different things in each. The bitmap
 * path needs a PhotoListener and a Dialog. The review path needs a ReviewManager and an
 * Activity. A wrong pair throws ClassCastException.
 */
public final class ReviewFlowCallback implements TextEditDialog.BitmapCallback, OnCompleteListener {
    public final Object holder;
    public final Object dialog;

    public ReviewFlowCallback(Object holder, Object dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        PhotoListener listener = (PhotoListener) holder;
        Dialog dialog = (Dialog) this.dialog;
        // The layer is added before the dialog is dismissed, so if adding throws, the dialog stays
        // open.
        listener.activity.addBitmapLayer(bitmap);
        dialog.dismiss();
    }

    @Override
    public final void onComplete(Task task) {
        ReviewManager manager = (ReviewManager) holder;
        Activity activity = (Activity) dialog;
        // A failed task launches nothing and attaches no listeners.
        if (task.isSuccessful()) {
            ReviewInfo info = (ReviewInfo) task.getResult();
            // Launches the review flow; its task completes whether or not a review screen opened.
            Task resultTask = manager.launchReviewFlow(activity, info);
            ReviewCompleteListener failureListener = new ReviewCompleteListener();
            resultTask.addOnCompleteListener(failureListener);
            androidx.activity.ReviewResultIgnorer successListener = new androidx.activity.ReviewResultIgnorer();
            Executor executor = TaskExecutors.MAIN_THREAD;
            resultTask.addOnSuccessListener(executor, successListener);
            resultTask.addOnFailureListener(executor, new ReviewFailureListener());
        }
    }
}
