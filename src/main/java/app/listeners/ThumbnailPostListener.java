package app.listeners;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.next.bean.NE_Photo;

/**
 * b() calls loadImageIntoSlot directly. a() posts DispatchRunnable with code 1 and the photo to
 * the main looper, which is why the photo is kept here.
 */
public final class ThumbnailPostListener implements l3.f<Drawable> {

    public final PhotoListener photoListener;

    public final NE_Photo photo;

    public ThumbnailPostListener(PhotoListener photoListener, NE_Photo ne_Photo) {
        this.photoListener = photoListener;
        this.photo = ne_Photo;
    }

    @Override // l3.f
    public final void a() {
        // Handle the failed load on the main thread
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 1, this.photo));
    }

    @Override // l3.f
    public final void b(Object obj) {
        this.photoListener.activity.loadImageIntoSlot();
    }
}
