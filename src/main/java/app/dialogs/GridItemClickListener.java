/*
 * Handles a tap in the StickerDialog photo grid: it loads the tapped NE_Photo with Glide into the
 * ScaleImageView held by the dialog's GridSaveCallback listener, then closes the dialog. The
 * listener has to be a GridSaveCallback, or the cast fails.
 */
package app.dialogs;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;

import config.AppConfig;
import app.listeners.GridSaveCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.next.bean.NE_Photo;
import com.next.main.GridRefreshCallback;
import com.next.main.NE_GridActivity;
import com.next.view.ScaleImageView;

public final class GridItemClickListener implements AdapterView.OnItemClickListener {

    public final StickerDialog pickerDialog;

    public GridItemClickListener(StickerDialog pickerDialog) {
        this.pickerDialog = pickerDialog;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        StickerDialog.StickerTag listener = pickerDialog.listener;
        // position indexes the dialog's photos list directly, so it has to match the adapter's
        // order.
        NE_Photo photo = (NE_Photo) pickerDialog.photos.get(position);
        pickerDialog.seekBar.getProgress();
        pickerDialog.seekBar.getMax();
        GridSaveCallback callback = (GridSaveCallback) listener;

        NE_GridActivity activity = callback.activity;



        String url;
        String fullUrl = photo.getFullImageUrl();
        // Bundled asset photos always use the full image URL. Other photos use the frame URL only
        // when AppConfig.serverMode is above 1: serverMode 2 picks getFullFrameUrl, and serverMode
        // 1 picks getFullImageUrl.
        if (fullUrl.contains("android_asset")) {
            url = photo.getFullImageUrl();
        } else {
            if (AppConfig.serverMode > 1) {
                url = photo.getFullFrameUrl();
            } else {
                url = photo.getFullImageUrl();
            }

        }
        // Integer.MIN_VALUE on both sides is Glide's original-size value, so the image is
        // requested at its source size and then center-cropped. GridRefreshCallback is notified of
        // the load result for the activity.
        RequestBuilder<Drawable> request = Glide.with(activity.getApplicationContext())
                .load(url)
                .centerCrop()
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .listener(new GridRefreshCallback(activity));

        request.into((ScaleImageView) callback.payload);

        // The dialog closes right after the request starts, and the image arrives in the target
        // view when the load completes.
        pickerDialog.dismiss();
    }
}
