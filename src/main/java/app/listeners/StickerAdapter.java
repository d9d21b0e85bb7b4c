/*
 * Supplies menu rows from a list of Sticker items. getView picks one of two row layouts by the
 * item's kind and sets the icon; full rows also get the name, plus a dark tint for items not
 * enabled. A fresh row is inflated on every call and convertView is never reused, so a tint set on
 * an earlier row cannot carry over to another item.
 */
package app.listeners;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.next.babyphotoframes.R;
import com.next.bean.Sticker;

import java.util.ArrayList;
import java.util.List;

public final class StickerAdapter extends BaseAdapter {
    /**
     * Row layout with both icon and name, used for every kind except 9.
     */
    public final int funLayoutId = R.layout.item_hl_fun;
    public final Activity activity;
    /**
     * Icon-only row layout, used for kind 9.
     */
    public final int spaLayoutId = R.layout.item_hl_spa;
    /**
     * Kept by reference, not copied, so changes to the caller's list appear after
     * notifyDataSetChanged.
     */
    public final List<Sticker> items;

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(final int position) {
        return null;
    }

    @Override
    public final long getItemId(final int position) {
        // The position doubles as the id, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, final ViewGroup viewGroup) {
        final Sticker item = this.items.get(position);
        // The kind picks the layout: 9 gets the icon-only row, which has no name and is never
        // dimmed.
        int type = item.kind;
        final int iconRes = item.drawableRes;
        // type 9 items use the icon-only layout
        if (type == 9) {
            // With attach set to false, the list view adds the row itself; the parent is passed
            // only so the row's layout params are resolved.
            convertView = activity.getLayoutInflater().inflate(spaLayoutId, viewGroup, false);
            ((ImageView) convertView.findViewById(R.id.icon)).setImageResource(iconRes);
        } else {
            convertView = activity.getLayoutInflater().inflate(funLayoutId, viewGroup, false);
            final ImageView iconView = (ImageView) convertView.findViewById(R.id.icon);
            final TextView name = (TextView) convertView.findViewById(R.id.name);
            iconView.setImageResource(iconRes);
            name.setText(item.name);
            // items that are not enabled are shown darkened
            if (!item.enabled) {
                // MULTIPLY with dark gray darkens every color channel of the icon.
                iconView.setColorFilter(Color.DKGRAY, PorterDuff.Mode.MULTIPLY);
            }
        }
        return convertView;
    }

    public StickerAdapter(Activity activity, ArrayList<Sticker> holders) {
        this.activity = activity;
        this.items = holders;
        activity.getResources().getDimensionPixelOffset(R.dimen.iconfuntion);
        activity.getResources().getDimensionPixelOffset(R.dimen.iconfuntion);
    }
}
