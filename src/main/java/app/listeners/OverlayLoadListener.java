package app.listeners;

import android.graphics.drawable.Drawable;

import photoframe.ImageUtils;

/**
 * Both callbacks hide progress. They differ only in progressView: a() sets it to GONE (8), and b()
 * sets it to VISIBLE (0).
 */
public final class OverlayLoadListener implements l3.f<Drawable> {

    public final ViewerPostListener postListener;

    public OverlayLoadListener(ViewerPostListener viewerPostListener) {
        this.postListener = viewerPostListener;
    }

    @Override // l3.f
    public final void a() {
        ImageUtils.setVisibilityIfChanged(this.postListener.secondaryPhotoListener.activity.progressView, 8);
        this.postListener.secondaryPhotoListener.activity.hideProgress();
    }

    @Override // l3.f
    public final void b(Object obj) {
        ImageUtils.setVisibilityIfChanged(this.postListener.secondaryPhotoListener.activity.progressView, 0);
        this.postListener.secondaryPhotoListener.activity.hideProgress();
    }
}
