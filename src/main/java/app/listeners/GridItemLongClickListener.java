package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.next.main.MultiChoiceActivity;

public final class GridItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final MultiChoiceActivity adapter;

    public GridItemLongClickListener(MultiChoiceActivity multiChoiceActivity) {
        this.adapter = multiChoiceActivity;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> adapterView, View view, int i2, long j2) {
        MultiChoiceActivity multiChoiceActivity = this.adapter;
        multiChoiceActivity.onPhotoChecked(multiChoiceActivity.photoAdapter.items.get(i2), i2);
        // Returning true consumes the long press, so no item click follows. The position indexes
        // the items the grid shows (the chosen folder's photos).
        return true;
    }
}
