/*
 * Per-item checkbox listener: it adds or removes the item's name in the activity's shared
 * selectedPaths, then rewrites the delete button label with the new count.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.next.babyphotoframes.R;
import com.next.main.NE_GalleryActivity;

import java.util.ArrayList;

public final class GalleryItemCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final NE_GalleryActivity.ImageAdapter owner;
    public final String name;

    public GalleryItemCheckListener(NE_GalleryActivity.ImageAdapter owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        NE_GalleryActivity activity = owner.activity;
        ArrayList<String> selectedPaths = activity.selectedPaths;

        if (isChecked) {
            // The contains check keeps names unique, so checking twice does not inflate the count.
            if (!selectedPaths.contains(name)) {
                selectedPaths.add(name);
            }
        } else {
            // remove(Object) drops the first matching name. An absent name leaves the list
            // unchanged.
            selectedPaths.remove(name);
        }

        // The label format matches the select-all handler's, so both keep the count in step.
        String label = activity.getString(R.string.Delete);
        String text = label + "\n(" + selectedPaths.size() + ")";
        activity.btnDelete.setText(text);
    }
}
