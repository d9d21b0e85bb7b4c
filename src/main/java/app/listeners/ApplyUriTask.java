package app.listeners;

import android.net.Uri;

import com.next.main.NE_BlurActivity;

/**
 * Applies a loaded background slot in NE_BlurActivity:
 * sets up the slot, stores the Uri at index 1, hides the progress and marks the work unsaved.
 */

public final class ApplyUriTask implements Runnable {
    
    private final BlurThumbnailLoader owner;
    private final com.next.bean.FrameViewHolder photoItem;
    private final Uri uri;
    
    public ApplyUriTask(BlurThumbnailLoader blurThumbnailLoader, com.next.bean.FrameViewHolder mItem, Uri mUri) {
        this.owner = blurThumbnailLoader;
        this.photoItem = mItem;
        this.uri = mUri;
    }
    
    /**
     * Runs the slot setup, then records the Uri, then hides progress and marks the work unsaved,
     * in that order.
     */
    @Override
    public void run() {
        NE_BlurActivity activity = owner.activity;
        NE_BlurActivity.setupSlot(activity, photoItem, true);
        // selectedUris must already hold at least two entries, or set() throws
        // IndexOutOfBoundsException.
        activity.selectedUris.set(1, uri);
        activity.hideProgress();
        activity.updateSaveStatus(false);
    }
}
