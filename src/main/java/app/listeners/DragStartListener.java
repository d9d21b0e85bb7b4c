/*
 * Starts a drag on long press, passing the pressed view itself as local state, which
 * PhotoDragListener reads back as the dragged PhotoView.
 */
package app.listeners;

import android.content.ClipData;
import android.view.View;

public final class DragStartListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), view, 0);
        return false;
    }
}
