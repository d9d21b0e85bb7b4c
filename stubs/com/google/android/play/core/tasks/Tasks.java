// Stand-in for Play Core (com.google.android.play:core), not served here: tasks.Tasks (creating finished tasks).
package com.google.android.play.core.tasks;

public final class Tasks {
    private Tasks() {
    }

    public static <ResultT> Task<ResultT> forResult(ResultT result) {
        return new CompletedTask<>(result, null);
    }

    public static <ResultT> Task<ResultT> forException(Exception e) {
        return new CompletedTask<>(null, e);
    }
}
