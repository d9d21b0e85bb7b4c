package worker;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

/**
 * Runs the stop step for the worker, choosing under its lock which way to settle the worker's
 * future.
 */
public final class ConstraintStopRunnable implements Runnable {

    public final ConstraintTrackingWorker worker;
    public final c7.a_2 completer;

    public ConstraintStopRunnable(ConstraintTrackingWorker worker, c7.a_2 completer) {
        this.worker = worker;
        this.completer = completer;
    }

    @Override
    public final void run() {
        ConstraintTrackingWorker worker = this.worker;
        c7.a_2 completer = this.completer;

        // The check of p and the call on q share one lock on worker.o, so other code synchronized
        // on that object cannot run between them.
        synchronized (worker.o) {
            if (worker.p) {
                // Flag set: complete the worker's future with a fresh result.
                ListenableWorker.a_2.b_2 result = new ListenableWorker.a_2.b_2();
                worker.q.i(result);
            } else {
                // Otherwise let the worker's future follow the given one.
                worker.q.k(completer);
            }
        }
    }
}
