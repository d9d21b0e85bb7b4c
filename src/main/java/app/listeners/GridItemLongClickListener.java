package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.next.main.MultiChoiceActivity;

public final class GridItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final MultiChoiceActivity activity;

    public GridItemLongClickListener(MultiChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onPhotoChecked(activity.photoAdapter.items.get(position), position);
        // Returning true consumes the long press, so no item click follows. The position indexes
        // the items the grid shows (the chosen folder's photos).
        return true;
    }
}
