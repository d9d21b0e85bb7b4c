package app.listeners;

import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.DragEvent;
import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;
import com.next.babyphotoframes.R;
import com.next.bean.FrameViewHolder;
import com.next.main.NE_GridActivity;

import java.util.ArrayList;

public final class PhotoDragListener implements View.OnDragListener {
    public final NE_GridActivity activity;
    public final int index;
    public final FrameViewHolder slot;

    public PhotoDragListener(NE_GridActivity nE_GridActivity, int i, FrameViewHolder frameViewHolder) {
        this.activity = nE_GridActivity;
        this.index = i;
        this.slot = frameViewHolder;
    }

    @Override
    public final boolean onDrag(View view, DragEvent dragEvent) {
        int i = NE_GridActivity.DEFAULT_VALUE;
        NE_GridActivity nE_GridActivity = this.activity;
        nE_GridActivity.getClass();
        int action = dragEvent.getAction();
        int i2 = this.index;
        FrameViewHolder frameViewHolder = this.slot;
        PhotoView photoView = null;
        if (action != 3) {
            if (action == 5) {
                PhotoView photoView2 = (PhotoView) ((View) dragEvent.getLocalState());
                // Hovering a non-PhotoView, or the dragged photo's own view, changes nothing.
                if (!(view instanceof PhotoView) || view.equals(photoView2)) {
                    return true;
                }
                int i3 = nE_GridActivity.currentLayout.position;
                // Highlights on entry. In layouts positioned 1000 to 1100, only the slot with
                // index 0 is highlighted.
                if (i3 < 1000 || i3 > 1100 || i2 == 0) {
                    frameViewHolder.getFrameView().setBackgroundResource(R.drawable.bborder8_border);
                    return true;
                }
            } else if (action != 6) {
                return true;
            } else {
                photoView = (PhotoView) ((View) dragEvent.getLocalState());
                if (!(view instanceof PhotoView) || view.equals(photoView)) {
                    return true;
                }
                int i4 = nE_GridActivity.currentLayout.position;
                if (i4 < 1000 || i4 > 1100 || i2 == 0) {
                    // On exit the border is reset to borderResId tinted with backgroundColor,
                    // under the same layout rule as entry.
                    frameViewHolder.getFrameView().setBackgroundResource(nE_GridActivity.borderResId);
                    frameViewHolder.getFrameView().getBackground().setColorFilter(nE_GridActivity.backgroundColor, PorterDuff.Mode.MULTIPLY);
                    return true;
                }
            }
            return true;
        }
        PhotoView photoView3 = (PhotoView) ((View) dragEvent.getLocalState());
        if (!(view instanceof PhotoView) || view.equals(photoView3)) {
            return true;
        }
        // Finds the slot holding the dragged photo, swaps the two slots' entries in selectedUris
        // and rebuilds the grid. For example, dropping slot 2's photo on slot 0 exchanges entries
        // 0 and 2. If no slot holds it, nothing is swapped.
        int i5 = 0;
        while (i5 < nE_GridActivity.currentLayout.holders.size()) {
            FrameViewHolder frameViewHolder2 = (FrameViewHolder) nE_GridActivity.currentLayout.holders.get(i5);
            if (frameViewHolder2.getPhotoView().equals(photoView3)) {
                Uri uri = (Uri) nE_GridActivity.photoUris.get(frameViewHolder.index);
                ArrayList arrayList = nE_GridActivity.photoUris;
                int i6 = frameViewHolder2.index;
                Uri uri2 = (Uri) arrayList.get(i6);
                arrayList.set(frameViewHolder.index, uri2);
                nE_GridActivity.photoUris.set(i6, uri);
                nE_GridActivity.populateGrid();
                break;
            }
            i5++;
        }
        // After a drop the border is reset the same way as on exit, under the same layout rule.
        int i7 = nE_GridActivity.currentLayout.position;
        if (i7 >= 1000 && i7 <= 1100 && i2 != 0) {
            return true;
        }
        frameViewHolder.getFrameView().setBackgroundResource(nE_GridActivity.borderResId);
        frameViewHolder.getFrameView().getBackground().setColorFilter(nE_GridActivity.backgroundColor, PorterDuff.Mode.MULTIPLY);
        return true;
    }
}
