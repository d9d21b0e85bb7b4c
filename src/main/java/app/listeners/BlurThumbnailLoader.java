/*
 * Glide request listener for a blur-screen slot. When the drawable is ready, it sizes the photo
 * view to a share of screen width set by the slot's widthType. It then styles the title and menu
 * button and posts an ApplyUriTask. Both callbacks return false, so the event is never consumed
 * and the target still receives the drawable or the failure.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.next.bean.FrameViewHolder;
import com.next.main.NE_BlurActivity;

import app.ads.AdHelper;
import app.dialogs.BlurOptionListener;

public final class BlurThumbnailLoader implements RequestListener<Drawable> {
    public final NE_BlurActivity activity;
    public final FrameViewHolder item;
    public final Uri uri;

    public BlurThumbnailLoader(NE_BlurActivity activity, FrameViewHolder item, Uri uri) {
        this.activity = activity;
        this.item = item;
        this.uri = uri;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Áp dụng width/1 theo Frame được chọn.
        // The width is screenWidth * widthType / 10 using integer division. For example, 1080
        // and 7 give 756.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((AdHelper.screenWidth * item.widthType) / 10, ViewGroup.LayoutParams.MATCH_PARENT);
        item.getPhotoView().setLayoutParams(lp);
        item.getTitleView().setOnClickListener(null);
        item.getTitleView().setText("");
        item.getTitleView().setBackgroundColor(activity.borderColor);
        item.getMenuButton().setVisibility(View.VISIBLE);
        item.getMenuButton().setOnClickListener(new BlurOptionListener(this, 1, item));

        // Đổ ảnh
        item.getPhotoView().setScaleType(ImageView.ScaleType.CENTER);
        item.getPhotoView().post(new ApplyUriTask(this, item, uri));
        // Returning false lets Glide go on and hand the drawable to the target itself.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // False here lets Glide pass the failure on to the target's own failure handling.
        return false;
    }
}
