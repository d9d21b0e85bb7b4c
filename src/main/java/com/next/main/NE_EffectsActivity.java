package com.next.main;

import app.ads.AdHelper;

import com.google.android.gms.internal.ads.CatalogHelper;
import com.next.babyphotoframes.R;
import com.next.bean.Sticker;

import java.util.ArrayList;

public class NE_EffectsActivity extends PhotoEditActivity {

    @Override
    public final void initViews() {
        menuItems.add(new Sticker(R.drawable.menu_space_effect));
        addEffectMenu();
        menuItems.add(new Sticker(R.drawable.menu_tool));
        menuItems.add(new Sticker("Comic", R.drawable.hl_comic, CatalogHelper.comics(), 13));
        menuItems.add(new Sticker(R.drawable.menu_addphoto, 5, getString(R.string.AddPhoto)));

        ArrayList borderItems = androidx.activity.Catalogues.getBorderList();
        // Its listener does nothing, so picking a border triggers no action through it.
        menuItems.add(new Sticker(getString(R.string.Border), R.drawable.menu_borderchange, borderItems, 7, new EmptyItemClickListener()));
        addTextMenu(false);
        addMenuItems();
        CatalogHelper.addMoreAppsItem(this, menuItems, 1);
    }

    @Override
    public final void onReady() {
        // The edit dialog opens only when an effect was chosen.
        Sticker item = effectItem;
        if (item != null) {
            showEditDialog(item);
        }
    }

    @Override
    public final void onSetupDone() {
        loadFromIntent();
        // Photos take two fifths of the screen width, e.g. 1080 → 432. Screen size bits 4 (mask
        // 15, XLARGE) give a third instead, 360.
        int maxPhotoSize = (AdHelper.screenWidth * 2) / 5;

        try {
            int layoutSize = getResources().getConfiguration().screenLayout;
            if ((layoutSize & 15) == 4) {
                maxPhotoSize = AdHelper.screenWidth / 3;
            }
        } catch (Exception ex) {
        }

        photoSize = maxPhotoSize;
    }

    public final void addExtraMenu() {
    }
}
