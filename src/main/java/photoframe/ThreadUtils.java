package photoframe;

public final class ThreadUtils {

    /**
     * An interrupt ends the sleep early. It is logged, not rethrown.
     */
    public static void sleep(int milis) {
        try {
            Thread.sleep(milis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

}
