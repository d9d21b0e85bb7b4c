/*
 * Sets up a paint screen on top of PhotoEditActivity. initViews fills menuItems with a tool entry,
 * effects, comics, add photo, border and text entries, then a more-apps entry; onSetupDone calls
 * loadFromIntent and sets the photo size; onReady opens the text editor.
 */
package com.next.main;

import android.content.res.Configuration;

import com.google.android.gms.internal.ads.CatalogHelper;
import com.next.babyphotoframes.R;
import com.next.bean.Sticker;

import androidx.activity.Catalogues;

import app.ads.AdHelper;

public class NE_PaintActivity extends PhotoEditActivity {
    @Override // com.next.main.PhotoEditActivity
    public final void initViews() {
        addMenuItems();
        menuItems.add(new Sticker(R.drawable.menu_tool));
        addEffectMenu();
        menuItems.add(new Sticker("Comic", R.drawable.hl_comic, CatalogHelper.comics(), 13));
        menuItems.add(new Sticker(R.drawable.menu_addphoto, 5, getString(R.string.AddPhoto)));
        menuItems.add(new Sticker(getString(R.string.Border), R.drawable.menu_borderchange, Catalogues.getBorderList(), 7, new BorderCallback()));
        addTextMenu(false);
        CatalogHelper.addMoreAppsItem(this, menuItems, 1);
    }

    @Override // com.next.main.PhotoEditActivity
    public final void initCore() {
    }

    @Override // com.next.main.PhotoEditActivity
    public final void onSetupDone() {
        loadFromIntent();
        // Two fifths of screen width, for example 432 for a width of 1080; extra-large screens use
        // a third instead, which is 360.
        this.photoSize = (AdHelper.screenWidth * 2) / 5;
        try {
            if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                this.photoSize = AdHelper.screenWidth / 3;
            }
        } catch (Exception e) {
        }
    }

    @Override // com.next.main.PhotoEditActivity
    public final void onReady() {
        showTextEditor();
    }
}
