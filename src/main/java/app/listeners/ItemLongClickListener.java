package app.listeners;

import android.view.View;

import com.next.bean.ViewData;
import com.next.main.MultiChoiceActivity;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final MultiChoiceActivity adapter;
    public final ViewData item;
    public final int position;

    @Override
    public final boolean onLongClick(View view) {
        this.adapter.onPhotoChecked(this.item, this.position);
        // Returning true consumes the long press, so the click listener does not open the viewer
        // a second time.
        return true;
    }

    public ItemLongClickListener(MultiChoiceActivity multiChoiceActivity, ViewData viewData, int i) {
        this.adapter = multiChoiceActivity;
        this.item = viewData;
        this.position = i;
    }
}
