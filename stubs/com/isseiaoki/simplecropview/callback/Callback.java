// Stand-in for SimpleCropView's Callback (com.isseiaoki:simplecropview, not served here): the
// error half shared by the crop and save callbacks.
package com.isseiaoki.simplecropview.callback;

public interface Callback {
    void onError(Throwable e);
}
