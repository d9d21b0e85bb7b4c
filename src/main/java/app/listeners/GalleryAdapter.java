/*
 * List adapter for a photo grid that keeps its own copy of ViewData items and binds each one to a
 * recycled cell, loading the image from the file path in key with Glide. Cells are reused through
 * a ViewHolder stored as the cell's tag. selectionMode decides whether the selection indicator is
 * shown and synced with each item's selected flag. setItemSelected updates one item and its
 * visible cell together.
 */
package app.listeners;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.next.babyphotoframes.R;
import com.next.bean.ViewData;

import java.util.ArrayList;

public final class GalleryAdapter extends BaseAdapter {
    /**
     * One cross-fade factory with a 300 ms fade, shared by every load from this adapter.
     */
    public final DrawableCrossFadeFactory crossFadeFactory = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();

    public final Context context;
    public final LayoutInflater inflater;
    public final ArrayList<ViewData> items = new ArrayList<>();
    public boolean selectionMode;

    public GalleryAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Stores the flag on the item at position and mirrors it on the given cell's indicator; the
     * view must carry the ViewHolder set in getView.
     */
    public void setItemSelected(int position, View view, boolean selected) {
        try {
            ViewData item = items.get(position);
            item.selected = selected;
            ((ViewHolder) view.getTag()).selectedIndicator.setSelected(item.selected);
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            // Stale position or view without holder: nothing to update.
        }
    }

    public void setItems(ArrayList<ViewData> items) {
        try {
            // Copying into the adapter's own list means later changes to the caller's list are not
            // seen until setItems runs again; a null argument leaves the list empty, because the
            // clear has already run.
            this.items.clear();
            this.items.addAll(items);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not stay stable across setItems.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.multichoice_item_gallery, parent, false);
            holder = new ViewHolder();
            holder.imageView = convertView.findViewById(R.id.imgQueue);
            holder.selectedIndicator = convertView.findViewById(R.id.imgQueueMultiSelected);
            // Indicator visibility is set only when a cell is inflated, not when it is reused.
            holder.selectedIndicator.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The image view's tag holds the position the cell currently shows.
        holder.imageView.setTag(position);

        ViewData photo = items.get(position);

        try {
            if (selectionMode) {
                holder.selectedIndicator.setSelected(photo.selected);
            }

            RequestBuilder<Drawable>
                    drawableRequest = Glide
                    .with(context.getApplicationContext()).load("file://" + photo.key)
                    .placeholder(R.color.grey2)
                    .transition(
                            DrawableTransitionOptions.withCrossFade(crossFadeFactory));
            drawableRequest.centerCrop().into(
                    holder.imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    public static final class ViewHolder {
        public ImageView imageView;
        public ImageView selectedIndicator;
    }
}
