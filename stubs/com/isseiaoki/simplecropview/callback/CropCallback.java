// Stand-in for SimpleCropView's CropCallback (the library is not served): the result of a crop.
package com.isseiaoki.simplecropview.callback;

import android.graphics.Bitmap;

/**
 * Unlike SimpleCropView's CropCallback, this one does not extend Callback.
 */
public interface CropCallback {
    void onSuccess(Bitmap cropped);

    void onError(Throwable e);
}
