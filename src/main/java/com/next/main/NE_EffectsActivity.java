/*
 * Sets up the effects editor: it fills the menu, opens the pending effect once the editor is
 * ready, and sizes inserted photos. The order of the add calls in initViews is the order of the
 * menu entries.
 */
package com.next.main;

import android.content.res.Configuration;

import app.ads.AdHelper;

import com.google.android.gms.internal.ads.CatalogHelper;
import com.next.babyphotoframes.R;
import com.next.bean.Sticker;

public class NE_EffectsActivity extends PhotoEditActivity {

    @Override
    public final void initViews() {
        menuItems.add(new Sticker(R.drawable.menu_space_effect));
        addEffectMenu();
        menuItems.add(new Sticker(R.drawable.menu_tool));
        menuItems.add(new Sticker("Comic", R.drawable.hl_comic, CatalogHelper.comics(), 13));
        menuItems.add(new Sticker(R.drawable.menu_addphoto, 5, getString(R.string.AddPhoto)));

        menuItems.add(new Sticker(getString(R.string.Border), R.drawable.menu_borderchange, androidx.activity.Catalogues.getBorderList(), 7, new BorderCallback()));
        addTextMenu(false);
        addMenuItems();
        // Adds the more-apps entry with 1 as its last argument.
        CatalogHelper.addMoreAppsItem(this, menuItems, 1);
    }

    @Override
    public final void onReady() {
        // effectItem stays null unless it was set earlier, and in that case nothing opens.
        if (effectItem != null) {
            showEditDialog(effectItem);
        }
    }

    @Override
    public final void onSetupDone() {
        loadFromIntent();
        // Photos get two fifths of the screen width, or one third on extra-large screens. For a
        // width of 1080 that is 432, or 360 on extra-large screens. If reading the configuration
        // throws, the two-fifths value is kept.
        int maxPhotoSize = (AdHelper.screenWidth * 2) / 5;

        try {
            if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                maxPhotoSize = AdHelper.screenWidth / 3;
            }
        } catch (Exception ex) {
        }

        photoSize = maxPhotoSize;
    }

    public final void addExtraMenu() {
    }
}
