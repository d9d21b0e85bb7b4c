/*
 * Pairs a static string join with two empty callbacks: one for a Play Core task success and one
 * for a failed UMP consent-info update.
 */
package androidx.fragment.app;

import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * The app's own helper under a library-style name: joins two strings, and serves as a listener
 * that ignores a review-flow success and a failed consent update.
 */
public final class JoinHelper implements OnSuccessListener<Object>, ConsentInformation.OnConsentInfoUpdateFailureListener {

    /** Returns a followed by b. */
    public static String join(String a, String b) {
        // This is plain concatenation, so a null argument appears as the text null: join(null,
        // "x") gives "nullx".
        return a + b;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
    }
}
