/*
 * Opens the store page of the app at the clicked position, reading its package name from
 * activity.items, where each entry must be an AppItem or the cast throws.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.promo.AppLauncher;
import com.next.bean.AppItem;
import com.next.main.NE_StoreActivity;

public final class StoreItemClickListener implements AdapterView.OnItemClickListener {
    public final NE_StoreActivity activity;

    public StoreItemClickListener(NE_StoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppLauncher.openStoreLink(activity, ((AppItem) activity.items.get(position)).packageName);
    }
}
