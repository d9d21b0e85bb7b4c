/*
 * Offers a locked feature in exchange for watching a rewarded ad, above a grid preview of up to 18
 * photos. Construction starts an ad load: RewardAdLoadCallback stores the result here,
 * RewardCallbacks handles an earned reward, and RewardAdCallback starts a cool-down when the ad
 * closes. The cool-down deadline lives in the CountdownDialogRewand preference, with -1 meaning
 * none, so it outlasts the dialog. show() reads that deadline and runs a one-second countdown on
 * the unlock button, offers a loaded ad, or starts another load. The public fields are written by
 * those callbacks, and the listener hears of unlocks, countdown starts and dismissals.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.GridLayoutAnimationController;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.github.nikartm.button.FitButton;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.internal.ads.ViewHelper;
import com.next.babyphotoframes.R;
import com.next.bean.NE_Photo;

import config.AppConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import photoframe.DialogStyler;
import photoframe.PrefsUtils;

public final class RewardDialog extends Dialog {
    public final Activity activity;
    /**
     * Set by RewardAdLoadCallback; null until a load succeeds and again after a failed load.
     */
    public RewardedAd rewardedAd;
    /**
     * At most one timer runs: each creator checks for null first, and onFinish clears the field.
     */
    public CountDownTimer countdownTimer;
    /**
     * Null until onCreate, so code that can run before the first show must check it, as onAdLoaded
     * does.
     */
    public FitButton unlockButton;
    public GridView gridView;
    public PhotoAdapter photoAdapter;
    /**
     * Photos shown in the grid, filled by setPhotos and capped at maxPhotos.
     */
    public final ArrayList photos;
    public final ArrayList lockedPhotos;
    /**
     * The time that deadlines are compared with; set in onCreate and updated by the reward and
     * ad-close callbacks.
     */
    public Calendar calendar;
    /**
     * Placeholder color resource for grid thumbnails, reset to grey on each show.
     */
    public int colorRes;
    public RewardDialogListener listener;
    /**
     * Parsed with Color.parseColor for each thumbnail's background; the default is fully
     * transparent.
     */
    public String backgroundColor;
    public final int maxPhotos;

    /**
     * Only requests an ad: the result arrives later in RewardAdLoadCallback, so rewardedAd is not
     * yet set when this returns.
     */
    public void loadRewardedAd() {
        activity.getString(R.string.admob_test_rewand);
        String adUnitId = getContext().getString(R.string.admob_rewand);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest request = requestBuilder.build();
        RewardedAd.load(getContext(), adUnitId, request, new RewardAdLoadCallback(this));
    }

    public RewardDialog(Activity activity) {
        super(activity, R.style.DialogTheme);
        this.photos = new ArrayList();
        this.lockedPhotos = new ArrayList();
        this.maxPhotos = 18;
        this.backgroundColor = "#00000000";
        this.colorRes = R.color.grey;
        this.activity = activity;
        // The load starts before onCreate has created the unlock button, which is why onAdLoaded
        // checks that button for null.
        loadRewardedAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogne_setup_rewand);
        DialogStyler.apply(this);
        setCanceledOnTouchOutside(true);
        this.unlockButton = (FitButton) findViewById(R.id.dialog_positive);
        this.calendar = Calendar.getInstance();
        this.calendar.setTime(new Date());
        FitButton negativeButton = (FitButton) findViewById(R.id.dialog_negative);
        if (this.rewardedAd != null) {
            this.unlockButton.b(R.string.Loading);
        }
        this.unlockButton.setOnClickListener(new ClickAction(this, 1));
        negativeButton.setOnClickListener(new DismissClickListener3(this));
        this.gridView = (GridView) findViewById(R.id.lvItem);
        this.photoAdapter = new PhotoAdapter();
        // Both lists are final and set in the constructor, so this check passes and the grid is
        // attached and made visible.
        if (this.photos != null || this.lockedPhotos != null) {
            this.gridView.setAdapter(this.photoAdapter);
            ViewHelper.setVisibility(this.gridView, 0);
            return;
        }
        ViewHelper.setVisibility(this.gridView, 8);
    }

    @Override
    public void cancel() {
        // The listener is told before the base cancel runs.
        if (this.listener != null) {
            this.listener.onDismissed();
        }
        super.cancel();
    }

    @Override
    public void dismiss() {
        // Here the listener is told only after the window is dismissed.
        super.dismiss();
        if (this.listener != null) {
            this.listener.onDismissed();
        }
    }

    @Override
    public void show() {
        // Resets the thumbnail colors before the window appears, so the adapter draws with a
        // transparent background and a grey placeholder.
        this.backgroundColor = "#00000000";
        this.colorRes = R.color.grey;
        // On the first call super.show() creates the dialog, which runs onCreate and sets
        // unlockButton, gridView and calendar before they are used below.
        super.show();
        if (this.photos != null || this.lockedPhotos != null) {
            GridLayoutAnimationController layoutAnimationController = new GridLayoutAnimationController(AnimationUtils.loadAnimation(this.activity, R.anim.alpha0to100), 0.2f, 0.2f);
            this.gridView.setLayoutAnimation(layoutAnimationController);
        }
        // An earned reward hides this button, so each show makes it visible again.
        this.unlockButton.setVisibility(View.VISIBLE);
        // A deadline other than -1 means a cool-down was recorded, and the button stays disabled
        // while it runs.
        if (prefs.PreferenceStore.getPreferences(this.activity).getLong("CountdownDialogRewand", -1L) != -1L) {
            this.unlockButton.setEnabled(false);
            long countdownDeadline = prefs.PreferenceStore.getPreferences(this.activity).getLong("CountdownDialogRewand", -1L);
            // The remaining time is the deadline minus the time last stored in calendar, not the
            // moment of this call.
            if (countdownDeadline - this.calendar.getTimeInMillis() > 0L) {
                // A running timer keeps updating the button, so no second one is made.
                if (this.countdownTimer == null) {
                    this.countdownTimer = new CountDownTimer(countdownDeadline - this.calendar.getTimeInMillis(), 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            FitButton button = RewardDialog.this.unlockButton;
                            // Only minutes within the hour are kept: 3725000 ms (1 h 2 min 5 s)
                            // shows 02:05.
                            long totalMillis = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                                    - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished));
                            long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                                    - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
                            String text = "" + String.format("%02d:%02d", totalMillis, seconds);
                            button.setText(text);
                        }

                        @Override
                        public void onFinish() {
                            RewardDialog dialog = RewardDialog.this;
                            dialog.unlockButton.setEnabled(true);
                            // Resets the deadline sentinel so the next show skips the countdown
                            // branch.
                            PrefsUtils.putLong(dialog.activity, -1);
                            if (dialog.rewardedAd != null) {
                                dialog.unlockButton.setText("Show Video Ad");
                            } else {
                                dialog.unlockButton.setText(dialog.activity.getString(R.string.Loading));
                                dialog.loadRewardedAd();
                            }
                            dialog.countdownTimer = null;
                        }
                    }.start();
                }
            } else {
                PrefsUtils.putLong(this.activity, -1);
            }
        } else if (this.rewardedAd != null) {
            this.unlockButton.setText("Show Video Ad");
            this.unlockButton.setEnabled(true);
        } else {
            this.unlockButton.setText(this.activity.getString(R.string.Loading));
            loadRewardedAd();
        }
        TextView messageView = (TextView) findViewById(R.id.tvwMess);
        // Reset on every show because an earned reward replaces this text with the unlocked
        // message.
        messageView.setText(R.string.ViewAdToUnlock);
    }

    /**
     * Null hides the grid and shows the lock view (8 and 0 are View.GONE and View.VISIBLE).
     * Otherwise the grid reappears and the first min(size, 18) items are copied in, so a list of
     * 25 yields 18. Items must be NE_Photo or the cast fails, and gridView must exist, so this
     * needs onCreate to have run.
     */
    public void setPhotos(List list) {
        if (list == null) {
            ViewHelper.setVisibility(this.gridView, 8);
            ViewHelper.setVisibility(this, R.id.lock, 0);
            return;
        }
        ViewHelper.setVisibility(this.gridView, 0);
        ViewHelper.setVisibility(this, R.id.lock, 8);
        this.photos.clear();
        // Both lists are emptied so repeated calls replace the preview instead of appending to it.
        this.lockedPhotos.clear();
        if (list.size() > 0) {
            int count;
            if (list.size() < this.maxPhotos) {
                count = list.size();
            } else {
                count = this.maxPhotos;
            }
            for (int i = 0; i < count; i++) {
                NE_Photo photo = (NE_Photo) list.get(i);
                this.photos.add(photo);
            }
        }
        if (this.photoAdapter == null) {
            this.photoAdapter = new PhotoAdapter();
        }
        this.gridView.setAdapter(this.photoAdapter);
        this.photoAdapter.notifyDataSetChanged();
    }

    public interface RewardDialogListener {
        void onUnlocked();

        void onCountdownStarted();

        void onDismissed();
    }

    /**
     * Grid adapter that reads the enclosing dialog's photos list directly, so it reflects
     * setPhotos once notified. getItem returns null and item ids are the positions.
     */
    public final class PhotoAdapter extends BaseAdapter {
        public final DrawableCrossFadeFactory imageOptions;

        public PhotoAdapter() {
            // One 300 ms cross-fade shared by every thumbnail load.
            imageOptions = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
            RewardDialog.this.activity.getResources().getDimensionPixelOffset(R.dimen.wh_item_drewand);
            RewardDialog.this.activity.getResources().getDimensionPixelOffset(R.dimen.wh_item_drewand);
        }

        @Override
        public int getCount() {
            if (RewardDialog.this.photos != null) {
                return RewardDialog.this.photos.size();
            }
            return RewardDialog.this.lockedPhotos.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return (long) position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // A new row is inflated and its ImageView cached in a ViewHolder tag; recycled rows
            // reuse that holder instead of looking the view up again.
            if (view == null) {
                view = RewardDialog.this.getLayoutInflater()
                        .inflate(R.layout.item_dialog_rewand, viewGroup, false);
                viewHolder = new ViewHolder();
                viewHolder.imageView = view.findViewById(R.id.img);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            // Recycled rows get the current background each time, so a color change in show()
            // reaches every row.
            viewHolder.imageView.setBackgroundColor(Color.parseColor(RewardDialog.this.backgroundColor));
            NE_Photo photo = (NE_Photo) RewardDialog.this.photos.get(position);
            String thumbUrl;
            String imageUrl = photo.getThumbImageUrl();
            // Asset paths keep the image thumb. Remote photos use the frame thumb when serverMode
            // is 2, and the image thumb otherwise.
            if (!imageUrl.contains("android_asset")) {
                if (AppConfig.serverMode == 2) {
                    thumbUrl = photo.getThumbFrameUrl();
                } else {
                    thumbUrl = photo.getThumbImageUrl();
                }
                imageUrl = thumbUrl;
            }

            // Each thumbnail loads through the application context with the grey placeholder, a
            // cross-fade, an error image on failure and center crop.
            RequestBuilder<Drawable> req = (RequestBuilder<Drawable>) Glide
                    .with(RewardDialog.this.activity.getApplicationContext())
                    .load(imageUrl)
                    .placeholder(RewardDialog.this.colorRes);
            ((RequestBuilder<Drawable>) ((RequestBuilder<Drawable>) req.transition(DrawableTransitionOptions.withCrossFade(imageOptions))
                    .error(R.drawable.bgimgloaderor2)).centerCrop()).listener(new RequestListener<Drawable>() {
                // Load failed: after ten failures switch to the other server
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // failCount is a global counter shared by all loads; only the tenth failure
                    // acts, and the redraw reloads each remote thumbnail with its frame URL. Later
                    // failures only keep counting.
                    AppConfig.failCount++;
                    if (AppConfig.failCount == 10) {
                        AppConfig.serverMode = 2;
                        Toast.makeText(RewardDialog.this.activity, R.string.SwitchServer, 0).show();
                        PhotoAdapter.this.notifyDataSetChanged();
                    }
                    // Returning false lets Glide put the error drawable into the view itself.
                    return false;
                }

                // Load succeeded
                @Override
                public boolean onResourceReady(Drawable o, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    Drawable drawable = (Drawable) o;
                    // Returning false lets Glide place the image into the view as usual.
                    return false;
                }
            }).into(viewHolder.imageView);
            return view;
        }

        public final class ViewHolder {
            public ImageView imageView;
        }
    }
}
