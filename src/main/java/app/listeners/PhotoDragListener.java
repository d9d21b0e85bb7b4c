/*
 * Drop-target handler for one photo slot of the grid editor. It highlights the slot while a photo
 * is dragged over it and restores border and tint when the drag leaves. On drop it swaps the two
 * slots' photo URIs and rebuilds the grid. Events whose view is not a PhotoView, or is the dragged
 * view itself, change nothing. Every path returns true, so the view keeps receiving the drag's
 * events.
 */
package app.listeners;

import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.DragEvent;
import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;
import com.next.babyphotoframes.R;
import com.next.bean.FrameViewHolder;
import com.next.main.NE_GridActivity;

public final class PhotoDragListener implements View.OnDragListener {
    public final NE_GridActivity activity;
    public final int index;
    public final FrameViewHolder slot;

    public PhotoDragListener(NE_GridActivity activity, int index, FrameViewHolder slot) {
        this.activity = activity;
        this.index = index;
        this.slot = slot;
    }

    @Override
    public final boolean onDrag(View view, DragEvent dragEvent) {
        activity.getClass();
        int action = dragEvent.getAction();
        PhotoView photoView = null;
        // Among non-drop actions, ENTERED highlights and EXITED restores. Any other action, such
        // as started, location or ended, is accepted without change.
        if (action != DragEvent.ACTION_DROP) {
            if (action == DragEvent.ACTION_DRAG_ENTERED) {
                PhotoView draggedView = (PhotoView) dragEvent.getLocalState();
                if (!(view instanceof PhotoView) || view.equals(draggedView)) {
                    return true;
                }
                int position = activity.currentLayout.position;
                // Layouts with position 1000 to 1100 inclusive change borders only for slot index
                // 0. For example, position 1050 with index 2 leaves the border as is, while
                // position 7, or index 0, highlights.
                if (position < 1000 || position > 1100 || index == 0) {
                    slot.getFrameView().setBackgroundResource(R.drawable.bborder8_border);
                    return true;
                }
            } else if (action != DragEvent.ACTION_DRAG_EXITED) {
                return true;
            } else {
                photoView = (PhotoView) dragEvent.getLocalState();
                if (!(view instanceof PhotoView) || view.equals(photoView)) {
                    return true;
                }
                int position = activity.currentLayout.position;
                if (position < 1000 || position > 1100 || index == 0) {
                    // The restore reads the activity's current borderResId and backgroundColor, so
                    // it follows any border or colour chosen since the drag began.
                    slot.getFrameView().setBackgroundResource(activity.borderResId);
                    slot.getFrameView().getBackground().setColorFilter(activity.backgroundColor, PorterDuff.Mode.MULTIPLY);
                    return true;
                }
            }
            return true;
        }
        PhotoView draggedView = (PhotoView) dragEvent.getLocalState();
        if (!(view instanceof PhotoView) || view.equals(draggedView)) {
            return true;
        }
        int slotIndex = 0;
        // Finds the holder whose PhotoView is the dragged one, then swaps photoUris at the two
        // holders' index fields; for example, holders 0 and 3 exchange photoUris[0] and
        // photoUris[3]. The URIs use slot.index, while this listener's index field only drives the
        // border rule. A drag from a view in no holder swaps nothing.
        while (slotIndex < activity.currentLayout.holders.size()) {
            FrameViewHolder other = activity.currentLayout.holders.get(slotIndex);
            if (other.getPhotoView().equals(draggedView)) {
                Uri uri = activity.photoUris.get(slot.index);
                int otherIndex = other.index;
                Uri otherUri = activity.photoUris.get(otherIndex);
                activity.photoUris.set(slot.index, otherUri);
                activity.photoUris.set(otherIndex, uri);
                activity.populateGrid();
                break;
            }
            slotIndex++;
        }
        // After the drop, the target's border is restored under the same position-range rule as on
        // exit.
        int position = activity.currentLayout.position;
        if (position >= 1000 && position <= 1100 && index != 0) {
            return true;
        }
        slot.getFrameView().setBackgroundResource(activity.borderResId);
        slot.getFrameView().getBackground().setColorFilter(activity.backgroundColor, PorterDuff.Mode.MULTIPLY);
        return true;
    }
}
