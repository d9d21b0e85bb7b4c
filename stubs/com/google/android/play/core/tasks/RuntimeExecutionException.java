// Stand-in for Play Core (com.google.android.play:core), not served here: tasks.RuntimeExecutionException, thrown by
// getResult() of a failed task.
package com.google.android.play.core.tasks;

public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
