package app.listeners;

import android.view.View;

import com.next.bean.ViewData;
import com.next.main.MultiChoiceActivity;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final MultiChoiceActivity activity;
    public final ViewData item;
    public final int position;

    @Override
    public final boolean onLongClick(View view) {
        this.activity.onPhotoChecked(this.item, this.position);
        // Returning true consumes the long press, so the click listener does not open the viewer
        // a second time.
        return true;
    }

    public ItemLongClickListener(MultiChoiceActivity activity, ViewData item, int position) {
        this.activity = activity;
        this.item = item;
        this.position = position;
    }
}
