// Stand-in for SimpleCropView's SaveCallback (the library is not served): the result of a save.
package com.isseiaoki.simplecropview.callback;

import android.net.Uri;

/**
 * Unlike SimpleCropView's SaveCallback, this one does not extend Callback.
 */
public interface SaveCallback {
    void onSuccess(Uri uri);

    void onError(Throwable e);
}
