/*
 * Dialog showing a grid of photo thumbnails from photos. The caller must set photos before the
 * dialog is created, because onCreate attaches the adapter only when the list is non-empty. Each
 * row loads its thumbnail URL with Glide, center-cropped with a 300 ms cross-fade, while a
 * spinning loading image is shown; success and failure both hide it. Failures also increment a
 * static counter in AppConfig, and at ten they switch AppConfig.serverMode and refresh the grid.
 * Item taps go to GridItemClickListener.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.android.gms.internal.ads.ViewHelper;
import com.next.babyphotoframes.R;
import com.next.bean.NE_Photo;

import config.AppConfig;

import java.util.List;

public final class StickerDialog extends Dialog {

    public final Activity activity;
    /**
     * The constructor sets this to null. StickerTag declares no methods, so it only types the
     * listener object.
     */
    public StickerDialog.StickerTag listener;

    public  List<NE_Photo> photos;
    public StickerDialog.StickerAdapter adapter;
    public SeekBar seekBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_frames);
        GridView gridView = (GridView)this.findViewById(R.id.lvItem);
        this.seekBar = (SeekBar)this.findViewById(R.id.seekBar2);
        // A null or empty list leaves the grid without an adapter or click listener. Nothing is
        // shown, and getCount is never asked to read a null list.
        if (this.photos != null && this.photos.size() != 0) {
            this.adapter = new StickerDialog.StickerAdapter();
            gridView.setAdapter(this.adapter);
            gridView.setOnItemClickListener(new GridItemClickListener(this));
        }

        this.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // dimAmount runs from 0 to 1, so 0.9 darkens the activity behind the dialog almost fully.
        params.dimAmount = 0.9F;
        this.getWindow().setAttributes(params);
    }

    public StickerDialog(Activity activity) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.listener = null;
    }
    public interface StickerTag {

    }

    public final class StickerAdapter extends BaseAdapter {
        /**
         * One DrawableCrossFadeFactory instance is shared by every row's image request.
         */
        public final DrawableCrossFadeFactory crossFadeFactory = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();

        public StickerAdapter() {
        }

        @Override
        public final int getCount() {
            // Assumes photos is non-null; onCreate only creates the adapter when it is.
            return StickerDialog.this.photos.size();
        }

        @Override
        public final Object getItem(int position) {
            // Returns null for every position, so code that needs the photo must look it up in
            // photos by position.
            return null;

        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final View getView(final int position, View convertView, ViewGroup parent) {
            StickerDialog.StickerAdapter.ViewHolder holder;
            // Rows are reused. A new view is inflated and its holder stored as the tag only when
            // convertView is null; otherwise the holder comes back from the tag.
            if (convertView == null) {
                convertView = StickerDialog.this.activity.getLayoutInflater().inflate(R.layout.item_dialog_sticker, parent, false);
                holder = new  ViewHolder();
                holder.image = (ImageView)convertView.findViewById(R.id.img);
                holder.loadingIndicator = (ImageView)convertView.findViewById(R.id.imgloading);
                convertView.setTag(holder);
            } else {
                holder = (StickerAdapter.ViewHolder)convertView.getTag();
            }

            final  String url = StickerDialog.this.photos.get(position).getThumbImageUrl();
              Context context = StickerDialog.this.activity;
            // The background and loader are reset on every bind, because a recycled row may still
            // carry the previous row's state.
            convertView.setBackgroundColor(context.getResources().getColor(R.color.white2));
              ViewHelper.setVisibility(holder.loadingIndicator, View.VISIBLE);
            holder.loadingIndicator.startAnimation(AnimationUtils.loadAnimation(StickerDialog.this.getContext(), R.anim.xoay306b));
            // A final copy lets the anonymous listener reach this row's views.
            final  StickerAdapter.ViewHolder loadingHolder = holder;
            // The application context keeps the request off the activity's lifecycle.
            // into(holder.image) replaces any earlier request on a recycled row's image.
            Glide.with(context.getApplicationContext()).load(url).transition(DrawableTransitionOptions.withCrossFade(this.crossFadeFactory)).centerCrop().listener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                       ViewHelper.setVisibility(loadingHolder.loadingIndicator, View.GONE);
                     loadingHolder.loadingIndicator.clearAnimation();
                    // Returning false lets Glide go on to set the loaded drawable on the target.
                    return false;
                 }
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    ViewHelper.setVisibility(loadingHolder.loadingIndicator, View.GONE);
                     loadingHolder.loadingIndicator.clearAnimation();

                    // failCount is a static counter shared by all rows and dialogs. Only the
                    // tenth failure sets serverMode to 2 and refreshes the grid; because the check
                    // is equality, later failures do not repeat it.
                    if (++AppConfig.failCount == 10) {
                        AppConfig.serverMode = 2;
                        StickerAdapter.this.notifyDataSetChanged();
                    }
                    // Returning false lets Glide handle the failed target as it normally would.
                    return false;
                }

            }).into(holder.image);

            return convertView;
        }
        public final class ViewHolder {
            public ImageView image;
            public ImageView  loadingIndicator;
        }
    }
}
