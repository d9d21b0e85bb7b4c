/*
 * A FrameLayout that shows a banner ad, with a promo for a not-installed app used as a fallback.
 * The constructor reads the XML style attributes and adds a "Loading" text. If the ad unit string
 * is empty, it builds the promo at once. Otherwise, when the network is available, it calls
 * setupAdView, which may build the promo and creates a hidden AdView. No ad is requested until
 * loadAd is called. When an ad loads, every child view is removed and the ad becomes the only
 * child. ReadyListener is told when the promo is shown, when the ad loads and when the ad fails.
 */
package com.next.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.internal.ads.ViewHelper;
import com.next.babyphotoframes.R;
import com.next.bean.AppItem;

import config.AppConfig;

import app.ads.ActionClickListener;
import app.ads.AdHelper;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import app.promo.AdManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class BannerNE extends FrameLayout {

    /**
     * Context given at construction; it is used to build every child view and the AdView.
     */
    public final Context context;

    /**
     * Stays null until setupAdView runs, and loadAd does nothing while it is null.
     */
    public AdView adView;
    /**
     * Removed when the promo shows, and cleared with all other children when an ad loads.
     */
    public TextView loadingText;

    public ReadyListener readyListener;

    public BannerNE(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        // Any exception during setup is printed and swallowed. Attributes not read before the
        // failure keep their field defaults.
        try {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BannerNE);
            adStyle = ta.getInteger(R.styleable.BannerNE_bannerStyle, 1);
            primaryStyle = ta.getInteger(R.styleable.BannerNE_bannerStylePrimary, 0);
            secondaryStyle = ta.getInteger(R.styleable.BannerNE_bannerStyleSecondary, 0);
            adUnitResId = ta.getResourceId(R.styleable.BannerNE_bannerAdUnit, R.string.admob_banner_coll);
            useFallback = ta.getBoolean(R.styleable.BannerNE_bannerFallback, true);
            backgroundColor = ta.getColor(R.styleable.BannerNE_bannerBackground, Color.WHITE);
            textColor = ta.getColor(R.styleable.BannerNE_bannerColorText, Color.DKGRAY);
            // The TypedArray is recycled right after the attributes are read, before any other
            // setup step.
            ta.recycle();

            showLoadingView();

            String adID = getResources().getString(adUnitResId);
            // With an empty ad unit the ad network is skipped entirely. With no network, only the
            // loading text stays visible.
            if (adID.equals("")) showPromoBanner();
            else if (ViewHelper.isNetworkAvailable(context)) setupAdView();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Field initializers run after super() and before the constructor body, so the attribute
     * values read there replace these defaults. adStyle picks the size in setupAdView: 1 and 4
     * give BANNER, 2 FULL_BANNER, 3 LEADERBOARD, 5 MEDIUM_RECTANGLE, 6 WIDE_SKYSCRAPER, 7
     * LARGE_BANNER, 8 the size from getAdSize, and any other value BANNER.
     */
    public int adStyle = 1;
    /**
     * A value of 0 means unset. When nonzero, setupAdView may use it at random in place of
     * adStyle, as may secondaryStyle.
     */
    public int primaryStyle = 0;
    public int secondaryStyle = 0;
    public int adUnitResId = R.string.admob_banner_coll;
    /**
     * Keeps showPromoBanner from building a second promo. It is cleared when the real ad loads.
     */
    public boolean promoShowing = false;
    public boolean useFallback = true;
    public int backgroundColor = Color.WHITE;
    public int textColor = Color.DKGRAY;

    /**
     * Does nothing if a promo is already showing or if AdManager has no schedule.
     */
    public final void showPromoBanner() {
        if (promoShowing || AdManager.schedule == null) return;
        removeView(loadingText);
        setBackgroundColor(backgroundColor);

        int imgSize = 50;
        int imgMargin = 25;
        int innerMargin = 8;
        int headMargin = 15;
        int imgPadding = 2;
        int heading1Text = 14;
        int heading2Text = 10;
        int heading3Text = 9;


        // Large and xlarge screen layouts get a bigger icon and bigger text. Every other size
        // keeps the defaults above.
        int devIndx = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (devIndx == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            innerMargin = 12;
            imgSize = 70;
            heading1Text = 18;
            heading2Text = 14;
            heading3Text = 13;
        }
        if (devIndx == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            innerMargin = 15;
            imgSize = 90;
            heading1Text = 23;
            heading2Text = 18;
            heading3Text = 17;
        }

        List<AppItem> promoApps = AdManager.schedule.apps;
        PackageManager packageManager = context.getPackageManager();

        List<AppItem> notInstalledPromoApps = new ArrayList<>();
        try {
            // Disabled apps are removed through the iterator of the schedule's own list, so they
            // are also gone for any later read of that list.
            for (Iterator<AppItem> it = promoApps.iterator(); it.hasNext(); ) if (!it.next().enabled) it.remove();
            for (AppItem appItem : promoApps) {
                // The install check uses the package name with every "focus" substring removed.
                // NameNotFoundException from getPackageInfo counts as not installed.
                String cleanPkgName = appItem.packageName.replace("focus", "");

                boolean isInstalled;
                try {
                    packageManager.getPackageInfo(cleanPkgName, PackageManager.GET_ACTIVITIES);
                    isInstalled = true;
                } catch (PackageManager.NameNotFoundException ex) {
                    isInstalled = false;
                }
                if (!isInstalled) notInstalledPromoApps.add(appItem);
            }
        } catch (ConcurrentModificationException e) {
            return;
        }

        // There is nothing to show when every enabled app is installed. Otherwise one of the
        // remaining apps is picked uniformly at random.
        if (notInstalledPromoApps.size() == 0) return;
        AppItem app = notInstalledPromoApps.get(new Random().nextInt(notInstalledPromoApps.size()));

        ImageView appIcon = new ImageView(context);
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(
                ViewHelper.dpToPx(context, imgSize),
                ViewHelper.dpToPx(context, imgSize)
        );
        iconParams.setMargins(ViewHelper.dpToPx(context, imgMargin),
                ViewHelper.dpToPx(context, innerMargin),
                0,
                ViewHelper.dpToPx(context, innerMargin));
        // Final icon margins: an aspect ratio above 1.66 gives innerMargin at top and bottom,
        // otherwise there is no vertical margin. Style 7 then sets them to three times innerMargin
        // in pixels, for example 24dp worth on a normal screen.
        if (AdHelper.screenAspectRatio > 1.66) {
            iconParams.setMargins(
                    ViewHelper.dpToPx(context, imgMargin),
                    ViewHelper.dpToPx(context, innerMargin),
                    0,
                    ViewHelper.dpToPx(context, innerMargin));
        } else {
            iconParams.setMargins(
                    ViewHelper.dpToPx(context, imgMargin),
                    0,
                    0,
                    0);
        }
        if (adStyle == 7) {
            iconParams.setMargins(
                    ViewHelper.dpToPx(context, imgMargin),
                    ViewHelper.dpToPx(context, innerMargin) * 3,
                    0,
                    ViewHelper.dpToPx(context, innerMargin) * 3);

        }
        appIcon.setLayoutParams(iconParams);
        Glide.with(context.getApplicationContext())
                .load(app.iconUrl)
                .placeholder(R.drawable.icon_load_android)
                .into(appIcon);

        LinearLayout cpLayout = new LinearLayout(context);
        FrameLayout.LayoutParams cpParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL);
        // The text column starts right of the icon, with a left margin of 3*headMargin plus
        // imgSize (45dp + 50dp on a normal screen). Its right margin of 2*imgSize equals the
        // install button's width.
        cpParams.setMargins(ViewHelper.dpToPx(context, headMargin) * 3 + ViewHelper.dpToPx(context, imgSize), 0,
                ViewHelper.dpToPx(context, imgSize) * 2, 0);
        cpLayout.setOrientation(LinearLayout.VERTICAL);
        cpLayout.setLayoutParams(cpParams);

        TextView titleTextView = new TextView(context);
        FrameLayout.LayoutParams tTParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL);
        titleTextView.setText(app.title);
        titleTextView.setLayoutParams(tTParams);
        titleTextView.setTextSize(heading1Text);
        titleTextView.setSingleLine(true);

        // This view is added last, so it draws above the other children at the frame's default
        // top-left position.
        TextView ttTextView = new TextView(context);
        FrameLayout.LayoutParams ttParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        ttTextView.setText("");
        ttTextView.setPadding(ViewHelper.dpToPx(context, imgPadding),
                ViewHelper.dpToPx(context, imgPadding),
                ViewHelper.dpToPx(context, imgPadding),
                ViewHelper.dpToPx(context, imgPadding));
        ttTextView.setTextSize(heading2Text);
        ttTextView.setTextColor(Color.WHITE);
        ttTextView.setLayoutParams(ttParams);
        ttTextView.setBackgroundColor(Color.DKGRAY);

        TextView subTextView = new TextView(context);
        // The subtitle shares the title's LayoutParams object, so a change to one changes both.
        subTextView.setText("★★★★★ | Best Choice | FREE");
        subTextView.setLayoutParams(tTParams);
        subTextView.setTextSize(heading3Text);
        subTextView.setSingleLine(true);

        TextView getButton = new TextView(context);
        FrameLayout.LayoutParams bParams = new FrameLayout.LayoutParams(
                ViewHelper.dpToPx(context, imgSize) * 2, ViewHelper.dpToPx(context, imgSize), Gravity.RIGHT |
                Gravity.CENTER_VERTICAL);
        getButton.setGravity(Gravity.CENTER);
        getButton.setText("INSTALL");
        // nextInt(4) returns 0 to 3, so every case selects one of the four button backgrounds.
        int randBgNo = new Random().nextInt(4);
        switch (randBgNo) {
            case 0:
                getButton.setBackgroundResource(R.drawable.ico_downloadads1);
                break;
            case 1:
                getButton.setBackgroundResource(R.drawable.ico_downloadads2);
                break;
            case 2:
                getButton.setBackgroundResource(R.drawable.ico_downloadads3);
                break;
            case 3:
                getButton.setBackgroundResource(R.drawable.ico_downloadads4);
                break;
        }
        getButton.setLayoutParams(bParams);
        getButton.setTextSize(heading1Text - 1);
        getButton.setOnClickListener(new ActionClickListener(this, 0, app));

        cpLayout.addView(titleTextView);
        cpLayout.addView(subTextView);
        addView(appIcon);
        addView(cpLayout);
        addView(getButton);
        addView(ttTextView);
        titleTextView.setTextColor(textColor);
        subTextView.setTextColor(textColor);
        getButton.setTextColor(Color.WHITE);

        // The promo is reported through onAdOpened, then marked as showing so that later calls
        // return early.
        if (readyListener != null) readyListener.onAdOpened();
        promoShowing = true;
    }

    /**
     * Width is the screen width in dp. Height is chosen by width band, then clamped between 50dp
     * and the smaller of 90dp and 15% of the screen height. If the screen height cannot be read,
     * the result is INVALID.
     */
    @SuppressLint("VisibleForTests")
    private AdSize getAdSize() {
        // Screen width in dp, used as the ad width.
        int screenWidth = (int) (AdHelper.screenWidth / AdHelper.screenDensity);
        Context context = getContext();
        AdSize defaultSize = AdSize.BANNER;

        // Screen height in dp, or -1 when it cannot be read.
        Resources resources;
        DisplayMetrics displayMetrics;
        int heightDp;
        // The application context's resources are preferred over the view's context. Any null
        // along the way gives a height of -1.
        if (context != null
                && (resources = (context.getApplicationContext() != null ? context.getApplicationContext()
                : context).getResources()) != null
                && (displayMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            heightDp = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        } else {
            heightDp = -1;
        }

        AdSize adSize;
        if (heightDp == -1) {
            adSize = AdSize.INVALID;
        } else {
            // At most 15% of the screen height, and never more than 90dp.
            int maxHeight = Math.min(90, Math.round(heightDp * 0.15F));

            // Each width band scales a standard banner ratio. For example, a width of 360 falls to
            // the last branch, round(360/320*50)=56, and on a screen 640dp tall maxHeight is
            // min(90, 96)=90, so the height stays 56.
            int height = (screenWidth > 655) ? Math.round(screenWidth / 728f * 90)
                    : (screenWidth > 632) ? 81
                    : (screenWidth > 526) ? Math.round(screenWidth / 468f * 60)
                    : (screenWidth > 432) ? 68
                    : Math.round(screenWidth / 320f * 50);

            // The floor of 50 is applied last and wins over maxHeight. For example, a screen 300dp
            // tall gives maxHeight 45, yet the height becomes 50.
            height = Math.max(Math.min(height, maxHeight), 50);

            adSize = new AdSize(screenWidth, height);
        }

        return adSize;
    }

    /**
     * This is the only place an ad is requested. setupAdView only builds the AdView.
     */
    public final void loadAd() {
        if (adView == null) return;
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The loading text's height is 50, 70 or 90dp by screen size class, the same values the promo
     * uses for its icon.
     */
    public final void showLoadingView() {
        int heightDp = 50;
        int heading1Text = 14;
        int devIndx = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (devIndx == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            heightDp = 70;
            heading1Text = 18;
        }
        if (devIndx == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            heightDp = 90;
            heading1Text = 23;
        }

        loadingText = new TextView(context);
        FrameLayout.LayoutParams tParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewHelper.dpToPx(context, heightDp),
                Gravity.CENTER);
        loadingText.setText("Loading");
        loadingText.setGravity(Gravity.CENTER);
        loadingText.setLayoutParams(tParams);
        loadingText.setTextSize(heading1Text);
        loadingText.setSingleLine(true);
        addView(loadingText);
        loadingText.setTextColor(Color.GRAY);
    }

    public final void setupAdView() {

        // With only primaryStyle set, it replaces adStyle half the time. With both set, each wins
        // one time in three, and the remaining third keeps adStyle because a result of 2 matches
        // no case.
        if (primaryStyle != 0 && secondaryStyle == 0) {
            int rand = new Random().nextInt(2);
            if (rand == 0) adStyle = primaryStyle;
        } else if (primaryStyle != 0 && secondaryStyle != 0) {
            int rand = new Random().nextInt(3);
            switch (rand) {
                case 0:
                    adStyle = primaryStyle;
                    break;
                case 1:
                    adStyle = secondaryStyle;
                    break;
            }
        }

        AdSize adSize;
        switch (adStyle) {
            case 1:
                // Only styles 1 to 4 set the background here. The others get it when the ad loads.
                setBackgroundColor(backgroundColor);
                adSize = AdSize.BANNER;
                break;
            case 2:
                setBackgroundColor(backgroundColor);
                adSize = AdSize.FULL_BANNER;
                break;
            case 3:
                setBackgroundColor(backgroundColor);
                adSize = AdSize.LEADERBOARD;
                break;
            case 4:
                setBackgroundColor(backgroundColor);
                adSize = AdSize.BANNER;
                break;
            case 5:
                adSize = AdSize.MEDIUM_RECTANGLE;
                break;
            case 6:
                adSize = AdSize.WIDE_SKYSCRAPER;
                break;
            case 7:
                adSize = AdSize.LARGE_BANNER;
                break;
            case 8:
                adSize = getAdSize();
                break;
            default:
                adSize = AdSize.BANNER;
                break;
        }

        // The promo fills the slot while the ad is still unloaded, and onAdLoaded removes it.
        if (useFallback) showPromoBanner();

        adView = new AdView(context);
        adView.setAdUnitId(getResources().getString(adUnitResId));
        adView.setAdSize(adSize);

        FrameLayout.LayoutParams bParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        int marginAll = 8;
        int devIndx = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (devIndx == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            marginAll = 12;
        }
        if (devIndx == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            marginAll = 15;
        }

        bParams.gravity = Gravity.CENTER;
        // Vertical margins are applied only when the aspect ratio is above 1.66. marginAll is 8,
        // 12 or 15dp by screen size class.
        if (AdHelper.screenAspectRatio > 1.66)
            bParams.setMargins(
                    0,
                    ViewHelper.dpToPx(context, marginAll),
                    0,
                    ViewHelper.dpToPx(context, marginAll));

        adView.setLayoutParams(bParams);
        // The AdView is hidden and is not yet a child. onAdLoaded adds it and makes it visible.
        adView.setVisibility(GONE);

        adView.setAdListener(new AdListener() {
            @Override
            public final void onAdOpened() {
                // A global flag that is true while the ad's opened overlay is up.
                AppConfig.adOpened = true;
            }


            @Override
            public final void onAdClosed() {
                AppConfig.adOpened = false;
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                // On failure the promo or loading view stays in place, and the listener is only
                // notified.
                if (readyListener != null)
                    readyListener.onAdFailed();
            }

            @Override
            public final void onAdLoaded() {
                // Removes the loading text and the promo alike, then shows the ad as the only
                // child. Resetting promoShowing lets showPromoBanner build a promo again later.
                removeAllViews();
                promoShowing = false;
                addView(adView);
                setBackgroundColor(backgroundColor);
                if (adView.getVisibility() != VISIBLE)
                    adView.setVisibility(VISIBLE);


                if (readyListener != null)
                    readyListener.onAdLoaded();
            }
        });


    }

    public void setReadyListener(ReadyListener readyListener) {
        this.readyListener = readyListener;
    }


    /**
     * onAdOpened is sent when the promo banner is shown, not by the AdView's own onAdOpened.
     */
    public interface ReadyListener {
        public void onAdOpened();

        public void onAdLoaded();

        public void onAdFailed();
    }

}
