/*
 * Click handler for a filled exit-dialog promo slot: it opens the store page of the ad's package
 * name, using the dialog's activity as the context.
 */
package app.dialogs;

import android.view.View;

import com.next.bean.AppItem;
import app.promo.AppLauncher;

public final class AdClickListener implements View.OnClickListener {

    public final ExitDialog dialog;
    public final AppItem ad;

    public AdClickListener(ExitDialog dialog, AppItem ad) {
		this.dialog = dialog;
        this.ad = ad;
    }

	@Override
	public final void onClick(View view) {
        AppLauncher.openStoreLink(dialog.activity, ad.packageName);
    }
}
