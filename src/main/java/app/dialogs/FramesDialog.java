/*
 * Shows frame thumbnails in a grid and remembers how far the grid was scrolled for each value of
 * currentKey. The caller fills photos and the adapter. Item taps go to PhotoItemClickListener and
 * scroll stops go to GridScrollListener, and both read this dialog's public fields. FrameAdapter
 * loads each thumbnail with Glide, showing a spinning placeholder until the load ends. It counts
 * failures in the shared AppConfig state, and the tenth failure switches the thumbnail source for
 * every later bind.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.internal.ads.ViewHelper;
import com.next.babyphotoframes.R;
import com.next.bean.NE_Photo;

import java.util.HashMap;
import java.util.List;

import config.AppConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import photoframe.PrefsUtils;

public final class FramesDialog extends Dialog {
    public static final int DEFAULT_STATE = 0;
    public final float dimAmount;
    public final Activity activity;
    public int frameBackground;
    public GridView grid;
    public FrameAdapter adapter;
    public List<NE_Photo> photos;
    public final HashMap<String, Integer> scrollPositions;
    public String currentKey;
    public final FrameHost host;

    /**
     * The host argument is a SettingsCallback stored as a FrameHost, and PhotoItemClickListener
     * casts it back.
     */
    public FramesDialog(Activity activity, SettingsCallback host) {
        super(activity, R.style.DialogTheme);
        scrollPositions = new HashMap<>();
        // -111 is a marker meaning no background override. Any other value is applied as a
        // background resource to each cell.
        frameBackground = -111;
        dimAmount = 0.8F;
        currentKey = "";
        this.activity = activity;
        this.photos = null;
        this.host = host;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preference chooses between two layouts. Both must hold the lvItem grid, while view1
        // may be absent, as the null check below allows.
        this.setContentView(PrefsUtils.getBoolean(this.activity, "KEY_DialogRow", false) ? R.layout.dialogne_framesmain_big : R.layout.dialogne_framesmain);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // dimAmount runs from 0 (no dimming) to 1 (fully dark), so 0.8 darkens most of what lies
        // behind the dialog.
        params.dimAmount = this.dimAmount;
        this.getWindow().setAttributes(params);
        View dismissArea = findViewById(R.id.view1);
        if (dismissArea != null) {
            dismissArea.setOnClickListener(new DismissClickListener(this, 1));
        }

        this.grid = (GridView) this.findViewById(R.id.lvItem);
        this.grid.setOnItemClickListener(new PhotoItemClickListener(this));
        grid.setOnScrollListener(new GridScrollListener(this));
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    public final void show() {
        // On the first call, super.show() runs onCreate, so grid exists before the restore below.
        super.show();
        // The first show for a key records position 0 and leaves the grid where it is. Later shows
        // scroll back to the position GridScrollListener last stored for that key.
        if (!scrollPositions.containsKey(currentKey)) {
            this.scrollPositions.put(this.currentKey, 0);
        } else if (grid != null) {
            int pos = scrollPositions.get(currentKey);
            grid.setSelection(pos);
        }

    }

    public final class FrameAdapter extends BaseAdapter {
        public final DrawableCrossFadeFactory fadeFactory;

        {
            this.fadeFactory = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
        }

        @Override
        public final int getCount() {
            return FramesDialog.this.photos.size();
        }

        @Override
        public final Object getItem(int position) {
            // The click listener looks items up in photos by position rather than through getItem.
            return null;
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        public final class ViewHolder {
            public ImageView image;
            public ImageView loading;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            FramesDialog dialog = FramesDialog.this;


            ViewHolder holder;
            // Only new cells are inflated and tagged with a holder. Recycled cells reuse the
            // holder stored in their tag.
            if (convertView == null) {
                convertView = dialog.activity.getLayoutInflater().inflate(R.layout.item_dialog_frames, parent, false);
                holder = new ViewHolder();
                holder.image = (ImageView) convertView.findViewById(R.id.img);
                holder.loading = (ImageView) convertView.findViewById(R.id.imgloading);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Cells with no override keep whatever background the recycled view already had.
            if (frameBackground != -111) {
                convertView.setBackgroundResource(frameBackground);
            }

            NE_Photo photo = dialog.photos.get(position);
            String resource;

            // Asset thumbnails always load from their own URL. For remote ones, serverMode 2
            // selects the frame thumbnail URL instead of the image thumbnail URL.
            if (photo.getThumbImageUrl().contains("android_asset")) {
                resource = photo.getThumbImageUrl();
            } else if (AppConfig.serverMode == 2) {
                resource = photo.getThumbFrameUrl();
            } else {
                resource = photo.getThumbImageUrl();
            }

            ViewHolder captured = holder;
            ViewHelper.setVisibility(holder.loading, View.VISIBLE);
            holder.loading.startAnimation(AnimationUtils.loadAnimation(dialog.getContext(), R.anim.xoay306b));
            // The application context keeps the load apart from the activity's lifecycle. Loading
            // into the same ImageView cancels any earlier request left on a recycled cell.
            Glide.with(dialog.activity.getApplicationContext()).load(resource).transition(DrawableTransitionOptions.withCrossFade(this.fadeFactory)).centerCrop().listener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    ViewHelper.setVisibility(captured.loading, View.GONE);
                    captured.loading.clearAnimation();
                    // Returning false lets Glide still put the drawable on the target itself.
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    ViewHelper.setVisibility(captured.loading, View.GONE);
                    captured.loading.clearAnimation();
                    // The test below is for equality, so the switch happens once, at the tenth
                    // failure. failCount keeps growing afterwards without repeating it.
                    ++AppConfig.failCount;
                    // After ten failed loads, switch to the alternate server
                    if (AppConfig.failCount == 10) {
                        AppConfig.serverMode = 2;
                        // Refreshing the adapter rebinds the cells so
                        // they load the frame thumbnails.
                        Toast.makeText(dialog.activity, R.string.SwitchServer, Toast.LENGTH_SHORT).show();
                        // Rebinding goes through getView again, where serverMode 2 now picks the
                        // frame thumbnail URL for remote photos.
                        notifyDataSetChanged();
                    }
                    return false;
                }
            }).into(holder.image);
            return convertView;
        }
    }

    /**
     * Marker type with no methods. It only gives the host field a type.
     */
    public interface FrameHost {
    }
}
