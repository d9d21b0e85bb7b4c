package app.listeners;

import com.next.babyphotoframes.R;
import com.next.bean.Folder;
import com.next.bean.ViewData;
import com.next.main.MultiChoiceActivity;

import java.util.ArrayList;

/**
 * Runnable that applies the selected folder filter over the photo list.
 * Mode 0 shows all photos; any other mode shows only the photos of the given folder.
 */

public final class FolderFilterTask implements Runnable {

    private final MultiChoiceActivity hostActivity;
    private final int filterMode;
    private final Folder filterInfo;
    
    /**
     * folder must be non-null in both modes because its title is applied at the end of run().
     */
    public FolderFilterTask(MultiChoiceActivity activity, int mode, Folder folder) {
        this.hostActivity = activity;
        this.filterMode = mode;
        this.filterInfo = folder;
    }
    
    @Override
    public void run() {
        MultiChoiceActivity act = hostActivity;
        ArrayList<ViewData> photos = act.photos;
        int mode = filterMode;
        Folder folder = filterInfo;
        if (mode == 0) {
            // The adapter is created on first use and reused after that.
            if (act.photoAdapter == null) {
                act.photoAdapter = new GalleryAdapter(act.getApplicationContext());
                act.gridView.setAdapter(act.photoAdapter);
            }
            act.photoAdapter.setItems(photos);
            // The shuffle button is rebound to the list now shown, so random picks come only from
            // it.
            act.randomButton.setOnClickListener(new ShuffleClickListener(act, photos));
            act.categoryButton.setText(R.string.folder_all);
        } else {
            if (act.photoAdapter == null) {
                act.photoAdapter = new GalleryAdapter(act.getApplicationContext());
                act.gridView.setAdapter(act.photoAdapter);
            }
            ArrayList<ViewData> bucket = new ArrayList<>();
            String folderKey = folder.id;
            for (ViewData img : photos) {
                // Photos are matched by value against the folder key; a null value throws here.
                if (img.value.equals(folderKey)) {
                    bucket.add(img);
                }
            }
            act.photoAdapter.setItems(bucket);
            act.randomButton.setOnClickListener(new ShuffleClickListener(act, bucket));
        }
        // These final steps run for both modes after the adapter has its new items.
        act.setGridAnimation();
        act.categoryButton.setText(folder.name);
        act.updateEmptyView();
        // Return to the top of the new list and close the folder popup.
        act.gridView.smoothScrollToPosition(0);
        act.popupMenu.popupWindow.dismiss();
    }
}
