/*
 * Does nothing with the finished review task, so success and failure of the review flow are
 * treated alike.
 */
package callbacks;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

/**
 * Completion listener of the in-app review flow; the flow's end needs no action.
 */
public final class ReviewCompleteListener implements OnCompleteListener {
    @Override
    public final void onComplete(Task task) {
    }
}
