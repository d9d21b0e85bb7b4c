// Stand-in for Play Core (com.google.android.play:core), not served here: tasks.OnFailureListener.
package com.google.android.play.core.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
