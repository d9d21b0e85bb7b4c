/*
 * Click handler with two roles set by type. Type 0 opens the grid editor's layer menu in mode 0
 * for a slot. Any other value picks a frame from the frame list and moves on to editing or to
 * photo picking. Target and data are plain Objects cast in onClick, so they must match the type or
 * the click throws ClassCastException. The constructor takes target before type.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.next.bean.FrameGroup;
import com.next.bean.FrameViewHolder;
import com.next.main.MultiPickActivity;
import com.next.main.NE_GridActivity;
import com.next.main.NE_GridFrameActivity;

public final class PickClickListener implements View.OnClickListener {
    public final int type; // 0 = GridActivity slot, otherwise FrameAdapter
    public final Object target; // NE_GridActivity or FrameAdapter
    public final Object data; // FrameViewHolder or FrameGroup

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                NE_GridActivity gridActivity = (NE_GridActivity) target;
                gridActivity.selectedSlot = (FrameViewHolder) data;
                gridActivity.showLayerMenu(view, 0);
                return;
            }
            default: {
                NE_GridFrameActivity.FrameAdapter frameAdapter = (NE_GridFrameActivity.FrameAdapter) target;
                FrameGroup frameGroup = (FrameGroup) data;
                NE_GridFrameActivity frameActivity = frameAdapter.activity;
                // The frame is stored before either intent is built, because both read its
                // position or frameCount back from the activity field.
                frameActivity.selectedFrame = frameGroup;
                // If the frame screen already holds photo paths, it goes straight to the editor
                // with the frame's position, slot count and paths. Otherwise it first opens the
                // multi-picker asking for frameCount photos, with KEY_FIXMAX false.
                if (frameActivity.photoPaths != null) {
                    Intent intent = new Intent(frameActivity, NE_GridActivity.class);
                    intent.putExtra("IDFRAME", frameActivity.selectedFrame.position);
                    intent.putExtra("NUMBER_SLOTS", frameActivity.selectedFrame.frameCount);
                    intent.putExtra("LISTPHOTO", frameActivity.photoPaths);
                    frameActivity.startActivity(intent);
                } else {
                    Intent intent = new Intent(frameActivity, MultiPickActivity.class);
                    intent.setAction("at.ACTION_MULTIPLE_PICK");
                    intent.putExtra("KEY_NUMBER_PHOTO", frameActivity.selectedFrame.frameCount);
                    intent.putExtra("KEY_FIXMAX", false);
                    // Request code 200 marks this pick when its result returns to the frame
                    // activity's onActivityResult.
                    frameActivity.startActivityForResult(intent, 200);
                }
                return;
            }
        }
    }

    public PickClickListener(Object target, int type, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }
}
