package photoframe;

public final class ThreadUtils {

    /**
     * An interrupt ends the sleep early. It is logged, not rethrown, and the thread's interrupt
     * status is set again so its caller can still see it.
     */
    public static void sleep(int milis) {
        try {
            Thread.sleep(milis);
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
    }

}
