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
                NE_GridActivity nE_GridActivity = (NE_GridActivity) target;
                nE_GridActivity.selectedSlot = (FrameViewHolder) data;
                nE_GridActivity.showLayerMenu(view, 0);
                return;
            }
            default: {
                NE_GridFrameActivity.FrameAdapter frameAdapter = (NE_GridFrameActivity.FrameAdapter) target;
                FrameGroup frameGroup = (FrameGroup) data;
                NE_GridFrameActivity nE_GridFrameActivity = frameAdapter.activity;
                // selectedFrame is set before either launch because both branches read it back.
                nE_GridFrameActivity.selectedFrame = frameGroup;
                // If photo paths are already chosen, the grid opens directly with the frame
                // position, slot count and paths. Otherwise a picker is started for frameCount
                // photos under request code 200.
                if (nE_GridFrameActivity.photoPaths != null) {
                    Intent intent = new Intent(nE_GridFrameActivity, NE_GridActivity.class);
                    intent.putExtra("IDFRAME", nE_GridFrameActivity.selectedFrame.position);
                    intent.putExtra("NUMBER_SLOTS", nE_GridFrameActivity.selectedFrame.frameCount);
                    intent.putExtra("LISTPHOTO", nE_GridFrameActivity.photoPaths);
                    nE_GridFrameActivity.startActivity(intent);
                } else {
                    Intent intent = new Intent(nE_GridFrameActivity, MultiPickActivity.class);
                    intent.setAction("at.ACTION_MULTIPLE_PICK");
                    intent.putExtra("KEY_NUMBER_PHOTO", nE_GridFrameActivity.selectedFrame.frameCount);
                    intent.putExtra("KEY_FIXMAX", false);
                    nE_GridFrameActivity.startActivityForResult(intent, 200);
                }
                return;
            }
        }
    }

    /**
     * The argument order is target, type, data, which differs from the field order. type 0 needs
     * an NE_GridActivity and a FrameViewHolder. Any other type needs a FrameAdapter and a
     * FrameGroup.
     */
    public PickClickListener(Object target, int type, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }
}
