/*
 * Implements both Play Core task listeners with empty bodies, so one instance can serve either
 * outcome of a task and neither outcome has any effect.
 */
package androidx.activity;

import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.OnSuccessListener;

/**
 * The app's own no-op listener under a library-style name: the review flow's result is ignored,
 * success or failure.
 */
public final class ReviewResultIgnorer implements OnSuccessListener<Object>, OnFailureListener {

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(Exception e) {
    }
}
