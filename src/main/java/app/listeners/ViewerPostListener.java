package app.listeners;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.next.bean.NE_Photo;
import tasks.LoadFailedTask;
import photoframe.ImageUtils;

/**
 * a() posts LoadFailedTask with code 1 and the photo to the main looper. b() hides progress, then
 * sets progressView to VISIBLE (0).
 */
public final class ViewerPostListener implements l3.f<Drawable> {

    public final SecondaryPhotoListener secondaryPhotoListener;

    public final NE_Photo photo;

    public ViewerPostListener(SecondaryPhotoListener secondaryPhotoListener, NE_Photo ne_Photo) {
        this.secondaryPhotoListener = secondaryPhotoListener;
        this.photo = ne_Photo;
    }

    @Override // l3.f
    public final void a() {
        // Handle the failed load on the main thread
        new Handler(Looper.getMainLooper()).post(new LoadFailedTask(this, 1, this.photo));
    }

    @Override // l3.f
    public final void b(Object obj) {
        this.secondaryPhotoListener.activity.hideProgress();
        ImageUtils.setVisibilityIfChanged(this.secondaryPhotoListener.activity.progressView, 0);
    }
}
