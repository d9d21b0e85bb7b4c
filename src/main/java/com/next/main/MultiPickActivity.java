/*
 * Opens a picked photo in the full-screen gallery and, on return, drops that photo from the picker
 * when its file has been deleted meanwhile. onPhotoChecked records the tapped item and its adapter
 * position in currentItem and currentIndex. onResume later reads both of those fields to find the
 * photo again. It then removes the photo from the photo list, from the adapter, and from the
 * selected strip if the photo was selected there.
 */
package com.next.main;

import android.content.Intent;

import com.next.bean.ViewData;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class MultiPickActivity extends MultiChoiceActivity {
    public ViewData currentItem = null;
    public int currentIndex = -1;

    @Override
    public final void onPhotoChecked(final ViewData photo, int position) {
        this.currentItem = photo;
        this.currentIndex = position;

        // The gallery joins its directory extra and each list name by plain concatenation, so the
        // parent gets a trailing "/". For example, a key "/sdcard/Pictures/a.jpg" becomes
        // "/sdcard/Pictures/" plus "a.jpg" again.
        Intent intent = new Intent(this, NE_Gallery2Activity.class);
        File imageFile = new File(this.currentItem.key);
        ArrayList<String> names = new ArrayList<>();
        names.add(imageFile.getName());
        intent.putStringArrayListExtra("listItem", names);
        intent.putExtra("KEY_PATCH_PICTURE", imageFile.getParent() + "/");
        intent.putExtra("index", 0);
        startActivity(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // currentItem is cleared only after a deleted file has been handled. If the file still
        // exists, the same item is checked again on every later resume.
        if (this.currentItem == null) return;

        // Kiểm tra file có bị xóa??
        String key = this.currentItem.key;
        if (key != null && !key.equals("") && !new File(key).exists()) {
            photos.remove(this.currentItem);
            try {
                // Removes by the saved position, not by the item itself. If that position no
                // longer fits, the exception is printed and the adapter is still refreshed.
                this.photoAdapter.items.remove(this.currentIndex);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.photoAdapter.notifyDataSetChanged();

            if (this.selectedPhotos == null) return;
            ViewData match = null;
            // A selected entry is matched by title rather than by identity, and the first match
            // wins.
            for (ViewData selected : this.selectedPhotos) {
                if (Objects.equals(selected.title, this.currentItem.title)) {
                    match = selected;
                    break;
                }
            }
            if (match != null) {
                try {
                    int index = this.selectedPhotos.indexOf(match);
                    // Removes the preview child at the match's index in selectedPhotos, so the
                    // preview layout must keep its children in the same order as that list.
                    this.previewLayout.removeViewAt(index);
                    this.selectedPhotos.remove(match);

                    this.photoAdapter.notifyDataSetChanged();
                    updateNextButton();
                    if (this.selectedPhotos.size() == 0 && this.viewSwitcher.getCurrentIndex() != 0) {
                        this.viewSwitcher.showPage(0);
                    }
                } catch (Exception unused) {
                }
            }
            this.currentItem = null;
        }
    }
}
