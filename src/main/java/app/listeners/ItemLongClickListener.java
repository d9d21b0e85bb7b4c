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
        // Returning false leaves the long press unconsumed, so the framework may still handle the
        // press as a click.
        return false;
    }

    public ItemLongClickListener(MultiChoiceActivity multiChoiceActivity, ViewData viewData, int i) {
        this.adapter = multiChoiceActivity;
        this.item = viewData;
        this.position = i;
    }
}
