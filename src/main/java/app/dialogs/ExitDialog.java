/*
 * Builds the app's exit prompt: a confirm button that closes the activity, a cancel button that
 * only dismisses, up to three promo slots and an optional banner. onCreate hides the title and all
 * three slots, then fills them from a shuffled list of uninstalled apps. bindAdSlot makes a slot
 * and the shared title visible only when the slot's views exist. A slot click opens the app's
 * store page, or goes to a fallback listener when the item is null.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.nikartm.button.FitButton;
import com.google.android.gms.internal.ads.ViewHelper;
import com.next.ads.BannerNE;
import com.next.babyphotoframes.R;
import com.next.bean.AppItem;

import app.promo.AdManager;
import app.promo.AppSchedule;
import photoframe.DialogStyler;
import photoframe.ImageUtils;

import java.util.ArrayList;
import java.util.Collections;

public final class ExitDialog extends Dialog {

    /**
     * Owning activity; it is the context for Glide and store links, and the confirm button
     * finishes it.
     */
    public final Activity activity;

    public ExitDialog(Activity activity) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
    }

    @Override
    public final void dismiss() {
        super.dismiss();
    }

    @Override
    public final void cancel() {
        super.cancel();
    }

    @Override
    public final void show() {
        super.show();
    }

    /**
     * Fills one promo slot. It returns without changes if the container, name or icon view is
     * missing. A null adItem shows the default icon and title and uses ActionClickListener kind 1.
     */
    public final void bindAdSlot(int layoutId, int imageId, int nameId, AppItem adItem) {
        View container = this.findViewById(layoutId);
        if (container == null) {
            return;
        }
        ImageView imageView = (ImageView) this.findViewById(imageId);
        TextView tvName = (TextView) this.findViewById(nameId);
        // bgimgad1 and bgoverlay are looked up by fixed ids rather than per slot, so every bound
        // slot writes into the same background and overlay views.
        ImageView bgImage = (ImageView) this.findViewById(R.id.bgimgad1);
        View overlay = this.findViewById(R.id.bgoverlay);
        if (tvName == null) {
            return;
        }
        if (imageView == null) {
            return;
        }
        // The slot and title are made visible only after the name and icon views are found, so a
        // slot whose views are missing stays hidden.
        ImageUtils.setVisibilityIfChanged(container, View.VISIBLE);
        ViewHelper.setVisibility(this, R.id.tvwTitle, View.VISIBLE);

        View.OnClickListener clickListener;

        if (adItem != null) {
            // The same icon URL is loaded twice: into the slot image with a gift placeholder, and
            // into the background with the bgads placeholder. The application context ties the
            // requests to the app rather than to the activity.
            Glide.with(activity.getApplicationContext())
                    .load(adItem.iconUrl)
                    .placeholder(R.drawable.gifticon)
                    .into(imageView);

            Glide.with(activity.getApplicationContext())
                    .load(adItem.iconUrl)
                    .placeholder(R.drawable.bgads)
                    .into(bgImage);

            // The overlay is shown for a real ad and hidden for the fallback, and its visibility
            // is changed only when it differs.
            if (overlay != null) {
                if (overlay.getVisibility() != View.VISIBLE) {
                    overlay.setVisibility(View.VISIBLE);
                }
            }
            tvName.setText(adItem.title);
            clickListener = new AdClickListener(this, adItem);
        } else {
            imageView.setImageResource(R.drawable.gifticon);
            bgImage.setImageResource(R.drawable.bgads);
            tvName.setText("HD Photo Editor");

            if (overlay != null) {
                if (overlay.getVisibility() != View.GONE) {
                    overlay.setVisibility(View.GONE);
                }
            }
            clickListener = new ActionClickListener(1, this);
        }
        container.setOnClickListener(clickListener);
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout has to be set before any findViewById below, which would otherwise return
        // null.
        this.setContentView(R.layout.dialogne_exitapp);


        // 2. DialogStyler
        DialogStyler.apply( this);

        // 3. Butonlar
        FitButton okButton = (FitButton) this.findViewById(R.id.dialog_positive);
        FitButton cancelButton = (FitButton) this.findViewById(R.id.dialog_negative);

        // Confirm closes the activity, while cancel uses action 0 of ActionClickListener3, which
        // only dismisses the dialog.
        okButton.setOnClickListener(new ExitConfirmListener(this));

        // Cancel butonu
        cancelButton.setOnClickListener(new ActionClickListener3(0,this));

        // 4. Reklam kutularını gizle
        ViewHelper.setVisibility(this, R.id.tvwTitle, View.GONE);
        // All promo frames start hidden and bindAdSlot shows only the ones it fills. With no
        // schedule or no uninstalled apps, the dialog shows just the buttons and the banner.
        ViewHelper.setVisibility(this, R.id.adsframes1, View.GONE);
        ViewHelper.setVisibility(this, R.id.adsframes2, View.GONE);
        ViewHelper.setVisibility(this, R.id.adsframes3, View.GONE);

        // 5. Schedule üzerinden yüklenecek listeyi al ve doldur
        AppSchedule schedule = AdManager.schedule;
        if (schedule != null) {
            // Collections.shuffle reorders this list in place, so the apps shown are a random pick
            // each time the dialog is created.
            ArrayList ads = schedule.getUninstalledApps(activity);
            if (ads != null && ads.size() > 0) {
                // Karışık sırayla dene
                Collections.shuffle(ads);
                try {
                    // Each slot is filled while ads remain: 1 ad fills the first slot, 3 or more
                    // fill all three.
                    if (ads.size() > 0) {
                        AppItem first = (AppItem) ads.get(0);
                        this.bindAdSlot(R.id.adsframes1, R.id.imgad1, R.id.name1, first);
                    }
                    if (ads.size() > 1) {
                        AppItem second = (AppItem) ads.get(1);
                        this.bindAdSlot(R.id.adsframes2, R.id.imgad2, R.id.name2, second);
                    }
                    if (ads.size() > 2) {
                        AppItem third = (AppItem) ads.get(2);
                        this.bindAdSlot(R.id.adsframes3, R.id.imgad3, R.id.name3, third);
                    }
                } catch (IndexOutOfBoundsException ignored) {
                }
            }
        }


        // 6. Banner reklamı varsa yükle
        BannerNE banner = (BannerNE) this.findViewById(R.id.bannerView);
        // The ready listener is set before loadAd, so it is in place when the load reports back
        // and can flip the ad view.
        if (banner != null) {
            banner.setReadyListener(new BannerListenerImpl(this));
            banner.loadAd();
        }

        // 7. Dışarı dokununca dismiss
        this.setCanceledOnTouchOutside(true);
    }
}
