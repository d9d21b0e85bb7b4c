/*
 * Swallows the failure of the in-app review task, so the flow ends with nothing shown to the user.
 */
package handlers;

import com.google.android.play.core.tasks.OnFailureListener;

/**
 * Failure listener of the in-app review flow; a failed review is ignored.
 */
public final class ReviewFailureListener implements OnFailureListener {
    @Override
    public final void onFailure(Exception e) {
    }
}
