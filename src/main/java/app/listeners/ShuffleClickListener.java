/*
 * Replaces the current photo selection in MultiChoiceActivity with random distinct photos from the
 * list this listener was built with. Existing selections lose their preview view and flag, a count
 * is chosen, and distinct indexes are drawn. Each picked photo is then marked in the adapter,
 * added to selectedPhotos and added to the preview.
 */
package app.listeners;

import android.view.View;

import com.next.bean.ViewData;
import com.next.main.MultiChoiceActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Click listener for the random photo selection button.
 * Clears the current selection and selects a random set of distinct photos from the list.
 */

public final class ShuffleClickListener implements View.OnClickListener {

    /**
     * Drawn positions index this list and are also passed to the adapter as item positions, so it
     * must be the list the adapter is showing.
     */
    private final List photoList;
    private final MultiChoiceActivity mainActivity;
    
    public ShuffleClickListener(MultiChoiceActivity activity, ArrayList photos) {
        mainActivity = activity;
        this.photoList = photos;
    }
    
    @Override
    public void onClick(View v) {
        List pictures = photoList;
        MultiChoiceActivity act = mainActivity;
        act.viewSwitcher.viewFlipper.setVisibility(View.VISIBLE);
        if (act.selectedPhotos != null && act.selectedPhotos.size() > 0) {
            for (ViewData data : act.selectedPhotos) {
                act.previewLayout.removeView(data.view);
                data.selected = false;
                data.view = null;
            }
            act.selectedPhotos.clear();
        }
        try {
            // With fixMax the count is min(photoLimit, size). Otherwise it is random in 0 through
            // that value, with 0 raised to 1, so a limit of 9 with 20 photos gives 1 to 9.
            int countRandom = Math.min(act.photoLimit, pictures.size());
            if (!MultiChoiceActivity.fixMax) {
                countRandom = new Random().nextInt(countRandom + 1);
                if (countRandom == 0)
                    countRandom = 1;
            }
            
            int numPicture = pictures.size();
            Random rand = new Random();
            ArrayList<Integer> arrListRandom = new ArrayList<Integer>();
            // A duplicate draw is retried without advancing i, which ends because the count is at
            // most the list size. The exception is an empty list with the count at 1: there
            // nextInt(0) throws and the loop breaks with nothing picked.
            for (int i = 0; i < countRandom;) {
                try {
                    int current = rand.nextInt(numPicture);
                    if (!arrListRandom.contains(current)) {
                        arrListRandom.add(current);
                        i++;
                    } else
                        continue;
                } catch (IllegalArgumentException ex) {
                    // no photos to pick from
                    break;
                }
            }
            
            for (int pos : arrListRandom) {
                act.photoAdapter.setItemSelected(pos, null, true);
                ViewData viewData = (ViewData) pictures.get(pos);
                act.selectedPhotos.add(viewData);
                act.addPreviewItem(pos, null, viewData);
                //select photo
                
                if (act.selectedPhotos.size() == 0) {
                    if (act.viewSwitcher.getCurrentIndex() != 0)
                        act.viewSwitcher.showPage(0);
                } else {
                    if (act.viewSwitcher.getCurrentIndex() != 1)
                        act.viewSwitcher.showPage(1);
                }
                act.updateNextButton();
            }
        } catch (IllegalArgumentException ex) {
        }
    }
}
