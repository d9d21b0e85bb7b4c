/*
 * Glide target that fills a blur-screen slot once its bitmap loads. It shows the bitmap and turns
 * the slot's title into an empty strip in the activity's border color. It then reveals the menu
 * button and posts a BlurSetImageTask, which records the uri and updates the activity.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.next.bean.FrameViewHolder;
import com.next.main.NE_BlurActivity;

import app.dialogs.ClickDispatcher;

public final class BlurImageTarget extends CustomTarget<Bitmap> {
    public final NE_BlurActivity activity;
    public final FrameViewHolder item;
    public final Uri uri;

    public BlurImageTarget(NE_BlurActivity activity, FrameViewHolder item, Uri uri) {
        this.activity = activity;
        this.item = item;
        this.uri = uri;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // The request was made for a Bitmap.
        item.getPhotoView().setImageBitmap(resource);
        item.getTitleView().setOnClickListener(null);
        item.getTitleView().setText("");
        item.getTitleView().setBackgroundColor(activity.borderColor);
        item.getMenuButton().setVisibility(View.VISIBLE);
        // A new ClickDispatcher is attached on every load and replaces any earlier listener on the
        // menu button.
        item.getMenuButton().setOnClickListener(new ClickDispatcher(BlurImageTarget.this, 2, item));

        // Đổ ảnh
        item.getPhotoView().setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Posting defers the slot setup until after this callback returns, through the photo
        // view's message queue.
        item.getPhotoView().post(new BlurSetImageTask(BlurImageTarget.this, item, uri));
    }

    /**
     * Clearing the load leaves the slot as it was.
     */
    @Override
    public final void onLoadCleared(Drawable errorDrawable) {
    }
}
