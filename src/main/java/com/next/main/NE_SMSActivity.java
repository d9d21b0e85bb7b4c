/*
 * Fills in the PhotoEditActivity hooks: onSetupDone loads the intent and sizes photos from the
 * screen width, and initViews builds the editor's menu list. initCore and onReady do nothing.
 */
package com.next.main;

import android.content.res.Configuration;

import com.google.android.gms.internal.ads.CatalogHelper;
import com.next.babyphotoframes.R;
import com.next.bean.Sticker;

import app.ads.AdHelper;

public class NE_SMSActivity extends PhotoEditActivity {

	@Override
	public final void onSetupDone() {
		loadFromIntent();
		// photoSize is two fifths of the screen width, or one third on extra-large screens. For a
		// width of 1080 that is 2160/5 = 432, or 1080/3 = 360.
		this.photoSize = AdHelper.screenWidth*2/5;
		try {
			if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
					== Configuration.SCREENLAYOUT_SIZE_XLARGE) {
				photoSize = AdHelper.screenWidth / 3;
			}
		} catch (Exception ignored)
		{
			
		}
	}

	@Override
	public final void initCore() {
		
	}

	@Override
	public final void initViews() {
		this.addTextMenu(true);
		// Items are appended to menuItems in this order, around the built-in text, effect and
		// general menu helpers.
		menuItems.add( new Sticker(R.drawable.menu_tool) );

		this.addEffectMenu();
		menuItems.add( new Sticker("Comic", R.drawable.hl_comic, CatalogHelper.comics(), 13) );

		menuItems.add( new Sticker(R.drawable.menu_addphoto, 5, getString(R.string.AddPhoto)));
		menuItems.add(new Sticker(getString(R.string.Border), R.drawable.menu_borderchange,
				androidx.activity.Catalogues.getBorderList(), 7, new BorderCallback()));

		this.addMenuItems();
		CatalogHelper.addMoreAppsItem(this,menuItems,1);
	}

	@Override
	public final void onReady() {

	}
}
