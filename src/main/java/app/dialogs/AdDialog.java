/*
 * Shows one promoted app in a dialog. onCreate inflates and styles the layout, starts a countdown
 * on the cancel button and hides the title. It then takes the schedule from AdManager, shuffles
 * its uninstalled apps and passes the first one to bindAd. bindAd fills the icon, background and
 * name, and wires the confirm button either to a ClickDispatcher for that app or, when the app is
 * null, to a DismissClickListener with fallback images and a fixed name.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.promo.AdManager;
import app.promo.AppSchedule;
import com.bumptech.glide.Glide;
import com.github.nikartm.button.FitButton;
import com.google.android.gms.internal.ads.ViewHelper;
import com.next.babyphotoframes.R;
import com.next.bean.AppItem;
import photoframe.DialogStyler;

import java.util.ArrayList;
import java.util.Collections;

public final class AdDialog extends Dialog {

    /**
     * Supplies the application context for Glide loads, the NoThank string and the uninstalled-app
     * query, so it must outlive the dialog's use.
     */
    public final Activity activity;

    public final AdCloseListener closeListener;

    public interface AdCloseListener {
        void onAdClosed();
    }

    public AdDialog(Activity activity, AdCloseListener listener) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.closeListener = listener;
    }

    /**
     * Looks views up by id, so it only works after onCreate has set the content view; it returns
     * with nothing changed when the name or icon view is missing.
     */
    public final void bindAd(AppItem app) {
        ImageView img = findViewById(R.id.imgad1);
        TextView txt = findViewById(R.id.name1);
        ImageView bgImg = findViewById(R.id.bgimgad1);

        View bgOverlay = findViewById(R.id.bgoverlay);
        FitButton confirmButton = (FitButton) findViewById(R.id.confirm_button);

        if(txt == null) return;
        if(img == null) return;
        // onCreate hides the title before binding, so the title becomes visible only when an ad
        // actually reaches this point.
        ViewHelper.setVisibility(this, R.id.tvwTitle, View.VISIBLE);

        View.OnClickListener clickListener;
        // A null app does not close the dialog; it switches to placeholder images, a fixed name
        // and a plain dismiss-style listener.
        if (app != null) {
            // Load ảnh chính
            Glide.with(activity.getApplicationContext()).load(app.iconUrl).placeholder(R.drawable.gifticon).into(img);

            // Load ảnh nền
            Glide.with(activity.getApplicationContext()).load(app.iconUrl).placeholder(R.drawable.bgads).into(bgImg);

            // Hiện background
            if (bgOverlay != null && bgOverlay.getVisibility() != View.VISIBLE) {
                bgOverlay.setVisibility(View.VISIBLE);
            }

            txt.setText(app.title);
            // Action 0 with the app attached; the dispatcher receives the whole AppItem, not just
            // its URL.
            clickListener = new ClickDispatcher(this, 0, app);

        } else {
            img.setImageResource(R.drawable.gifticon);
            bgImg.setImageResource(R.drawable.bgads);

            txt.setText("HD Photo Editor");

            // Nếu bgOverlay đang bật -> TẮT NÓ ĐI
            if (bgOverlay != null && bgOverlay.getVisibility() != View.GONE) {
                bgOverlay.setVisibility(View.GONE);
            }
            // Carries no app, so the confirm click cannot refer to any promoted entry.
            clickListener = new DismissClickListener(this, 0);
        }

        confirmButton.setOnClickListener(clickListener);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, including the ones in bindAd.
        setContentView(R.layout.dialogne_ad);
        DialogStyler.apply(this);

        // Cấu hình nút Cancel (Không cảm ơn) - Đếm ngược
        FitButton button = (FitButton) findViewById(R.id.cancel_button);
        if (button != null) {
            String originText = this.activity.getString(R.string.NoThank);
            // The countdown starts from the localized NoThank text on the cancel button.
            ButtonCountdownTimer btnTimer = new ButtonCountdownTimer(this, button, originText);
            btnTimer.start();
        }

        ViewHelper.setVisibility(this, R.id.tvwTitle, View.GONE);
        AppSchedule schedule = AdManager.schedule;
        if (schedule != null) {
            ArrayList<AppItem> uninstalledApps = schedule.getUninstalledApps(this.activity);
            if (uninstalledApps != null && uninstalledApps.size() > 0) {
                // Shuffling in place and then taking index 0 picks a random uninstalled app on
                // each show.
                Collections.shuffle(uninstalledApps);
                try {
                    // Lấy App đầu tiên (đã shuffle)
                    if (uninstalledApps.size() > 0)
                        this.bindAd(uninstalledApps.get(0));
                } catch (IndexOutOfBoundsException e_1) {
                }
            }
        }
        // Only the dialog's buttons can close it, because outside taps are ignored. If there is no
        // schedule or no uninstalled app, bindAd never runs, the title stays hidden and the
        // confirm button gets no listener from this class.
        this.setCanceledOnTouchOutside(false);
    }
}
