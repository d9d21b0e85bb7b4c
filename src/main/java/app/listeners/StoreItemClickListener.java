package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.promo.AppLauncher;
import com.next.bean.AppItem;
import com.next.main.NE_StoreActivity;

public final class StoreItemClickListener implements AdapterView.OnItemClickListener {
    public final NE_StoreActivity activity;

    public StoreItemClickListener(NE_StoreActivity nE_StoreActivity) {
        this.activity = nE_StoreActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j2) {
        NE_StoreActivity nE_StoreActivity = this.activity;
        // The position indexes activity.items directly, so items must be in the same order as the
        // list shows them.
        AppLauncher.openStoreLink(nE_StoreActivity, ((AppItem) nE_StoreActivity.items.get(i)).packageName);
    }
}
