/*
 * Click listener built for one gallery item and the position it was shown at; each click hands
 * that pair, unchanged, to onPhotoChecked on the MultiChoiceActivity it was given.
 */
package app.listeners;

import android.view.View;

import com.next.bean.ViewData;
import com.next.main.MultiChoiceActivity;

public final class GalleryClickListener implements View.OnClickListener {
    public final MultiChoiceActivity listener;
    public final ViewData item;
    public final int position;

    public GalleryClickListener(MultiChoiceActivity listener, ViewData item, int position) {
        this.listener = listener;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        listener.onPhotoChecked(item, position);
    }

}
