/*
 * Opens the full-screen gallery viewer at the tapped item. On click it starts NE_Gallery2Activity
 * with the owning screen's image path list, the picture folder path and the index fixed when this
 * listener was built.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.next.main.NE_Gallery2Activity;
import com.next.main.NE_GalleryActivity;
import config.AppConfig;

public final class GalleryItemClickListener implements View.OnClickListener {

    public final NE_GalleryActivity.ImageAdapter imageAdapter;

    /**
     * The position captured at creation, sent unchanged as the "index" extra.
     */
    public final int index;

    public GalleryItemClickListener(NE_GalleryActivity.ImageAdapter imageAdapter, int index) {
        this.imageAdapter = imageAdapter;
        this.index = index;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The adapter's owning gallery screen
        NE_GalleryActivity activity = imageAdapter.activity;
        Intent intent = new Intent(activity, NE_Gallery2Activity.class);
        intent.putStringArrayListExtra("listItem", activity.imagePaths);
        intent.putExtra("KEY_PATCH_PICTURE", AppConfig.getFolderPath(activity.getBaseContext()));
        intent.putExtra("index", this.index);
        activity.startActivity(intent);
    }
}
