/*
 * Creates no client: the options are cast to ClientOptions, which throws ClassCastException for
 * any other type, and then throw null raises NullPointerException.
 */
package client;

import android.content.Context;
import android.os.Looper;

public final class ClientFactory extends w4.a_2.a_3 {

    // Checks the options type, then always fails.
    @Override
    public final w4.a_2.e_2 a(Context context, Looper looper, y4.c_2 settings, w4.a_2.c_2 apiOptions, w4.d_2.a_2 connectedListener, w4.d_2.b_2 failedListener) {
        ClientOptions options = (ClientOptions) apiOptions;
        throw null;
    }
}
