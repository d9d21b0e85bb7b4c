package app.listeners;

import android.graphics.drawable.Drawable;

/**
 * Both callbacks do the same thing: they call loadImageIntoSlot on the activity reached through
 * postListener.photoListener.
 */
public final class ThumbnailLoadListener implements l3.f<Drawable> {

    public final ThumbnailPostListener postListener;

    public ThumbnailLoadListener(ThumbnailPostListener thumbnailPostListener) {
        this.postListener = thumbnailPostListener;
    }

    @Override // l3.f
    public final void a() {
        this.postListener.photoListener.activity.loadImageIntoSlot();
    }

    @Override // l3.f
    public final void b(Object obj) {
        this.postListener.photoListener.activity.loadImageIntoSlot();
    }
}
