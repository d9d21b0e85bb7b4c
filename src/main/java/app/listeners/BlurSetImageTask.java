/*
 * Runnable posted by BlurImageTarget that finishes a filled slot on the UI thread. It sets the
 * slot up, stores the uri as the first selected uri, hides the progress indicator and marks the
 * work unsaved.
 */
package app.listeners;

import android.net.Uri;

import com.next.bean.FrameViewHolder;
import com.next.main.NE_BlurActivity;

public final class BlurSetImageTask implements Runnable {
    public final BlurImageTarget owner;
    public final FrameViewHolder item;
    public final Uri uri;

    public BlurSetImageTask(BlurImageTarget owner, FrameViewHolder item, Uri uri) {
        this.owner = owner;
        this.item = item;
        this.uri = uri;
    }

    @Override
    public final void run() {
        NE_BlurActivity activity = owner.activity;
        NE_BlurActivity.setupSlot(activity, item, true);
        activity.selectedUris.set(0, uri);
        activity.hideProgress();
        activity.updateSaveStatus(false);

    }
}
