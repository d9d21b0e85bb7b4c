package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;

import app.dialogs.TextEditDialog;
import callbacks.ReviewCompleteListener;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.next.main.NE_ResuitActivity;
import handlers.ReviewFailureListener;
import review.ReviewDetails;
import review.ReviewFlowManager;
import review.ReviewResultReceiver;
import tasks.PendingTask;
import tasks.ResultTask;
import tasks.TaskCompleteListener;
import tasks.TaskExecutor;
import tasks.TaskExecutors;
import tasks.TaskSource;

/**
 * One class serves two callbacks, and holder and dialog mean different things in each. The bitmap
 * path needs a PhotoListener and a Dialog. The review path needs a ReviewFlowManager and an
 * Activity. A wrong pair throws ClassCastException.
 */
public final class ReviewFlowCallback implements TextEditDialog.BitmapCallback, TaskCompleteListener {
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
    public final void onReviewComplete(PendingTask task) {
        ReviewFlowManager manager = (ReviewFlowManager) holder;
        Activity activity = (Activity) dialog;
        int unset = NE_ResuitActivity.UNSET;
        // A failed task launches nothing and attaches no listeners.
        if (task.isSuccessful()) {
            ReviewDetails info = (ReviewDetails) task.getResult();
            ResultTask resultTask;
            // A no-op review finishes at once with a null result, so the same listeners below
            // still run without any screen opening.
            if (info.isNoOp()) {
                resultTask = new ResultTask<>();
                resultTask.setResult(null);
            } else {
                // Launches the review confirmation through the Play Core wrapper activity
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", info.confirmationIntent());
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                TaskSource innerTask = new TaskSource<>();
                // resultTask is innerTask's task, and innerTask is handed to the receiver, so the
                // listeners below wait on that receiver.
                intent.putExtra("result_receiver", new ReviewResultReceiver(manager.handler, innerTask));
                activity.startActivity(intent);
                resultTask = innerTask.task;
            }
            // Listeners are attached after both branches, so the no-op and launched flows share
            // one completion path.
            ReviewCompleteListener failureListener = new ReviewCompleteListener();
            resultTask.addCompletionListener(failureListener);
            androidx.activity.n_2 successListener = new androidx.activity.n_2();
            TaskExecutor executor = TaskExecutors.DEFAULT;
            resultTask.addSuccessListener(executor, successListener);
            resultTask.addFailureListener(executor, new ReviewFailureListener());
        }
    }
}
