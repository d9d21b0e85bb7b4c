/*
 * Forwards each ViewPager2 page selection to the gallery activity, which shows details for the
 * photo at that position.
 */
package app.listeners;

import androidx.viewpager2.widget.ViewPager2;

import com.next.main.NE_Gallery2Activity;

public final class GalleryPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final NE_Gallery2Activity activity;

    public GalleryPageChangeListener(NE_Gallery2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        activity.showPhotoInfo(position);
    }
}
