/*
 * Applies a caption dialog's result to the grid screen and, once an ad step completes, starts the
 * banner. apply either copies the trimmed caption text and its typeface, gravity, colours, saved
 * size and shadow onto the activity's caption view, or hides that view when the text is empty.
 * Both paths then mark the work unsaved, reset the overlay and frame to fill their parent, rebuild
 * the grid container's size from layoutMode and re-lay every slot of the current layout. All state
 * lives on the activity, which this listener reads and writes directly.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.next.ads.BannerNE;
import com.next.babyphotoframes.R;
import com.next.bean.FrameViewHolder;
import com.next.main.NE_GridActivity;

import app.ads.AdHelper;
import app.dialogs.CaptionDialog;
import photoframe.ImageUtils;
import photoframe.PrefsUtils;

import java.util.ArrayList;

public final class CaptionListener implements CaptionDialog.CaptionCallback, app.ads.AdHelper.Callback {

    public final NE_GridActivity activity;

    public CaptionListener(NE_GridActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void apply(EditText captionEditText, boolean isShadow, int align) {

        FrameLayout.LayoutParams params;
        ViewGroup.MarginLayoutParams gridLP;
        String caption = captionEditText.getText().toString().trim();
        // Because the text is trimmed first, a caption of only spaces counts as empty and takes
        // the hide path below.
        if (!caption.equals("")) {
            ImageUtils.setVisibilityIfChanged(activity.captionText, View.VISIBLE);
            activity.captionText.setText(caption);
            activity.updateSaveStatus(false);
            activity.captionText.setTypeface(captionEditText.getTypeface());
            activity.captionText.setGravity(captionEditText.getGravity());
            // The size comes from the saved KEY_CAPTION_SIZE preference, or 20 when none is
            // stored.
            activity.captionText.setTextSize(PrefsUtils.getInt(20, activity.getBaseContext(), "KEY_CAPTION_SIZE"));
            activity.captionText.setTextColor(captionEditText.getTextColors());
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            activity.overlayView.setLayoutParams(params);
            activity.frameView.setLayoutParams(params);
            // A zero radius clears any shadow left from an earlier caption.
            if (isShadow) {
                activity.captionText.setShadowLayer(2f, 1f, 1f, Color.DKGRAY);
            } else {
                activity.captionText.setShadowLayer(0f, 0f, 0f, Color.DKGRAY);
            }
            // An align of -1 keeps the current gravity; the parent check guards the cast to
            // LinearLayout parameters.
            if (align != -1 && (activity.captionText.getParent() instanceof LinearLayout)) {
                LinearLayout.LayoutParams textLP = (LinearLayout.LayoutParams) activity.captionText.getLayoutParams();
                textLP.gravity = align;
                activity.captionText.setLayoutParams(textLP);
            }
            // Grid height depends on the mode: 0 gives screenWidth, 1 gives screenWidth plus
            // extraMargin (1080 and 60 give 1140), 3 gives panelHeight, and any other mode gets
            // height 0 with weight 1 so it fills the leftover space.
            int layoutMode = activity.layoutMode;
            if (layoutMode == 0) {
                gridLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AdHelper.screenWidth, 0);
            } else if (layoutMode == 1) {
                gridLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AdHelper.screenWidth + activity.extraMargin, 0);
            } else if (layoutMode == 3) {
                gridLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity.panelHeight, 0);
            } else {
                gridLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
            }
            // With the caption shown, the bottom margin is 0 so the caption sits directly under
            // the grid; otherwise all four sides get innerBorderSize.
            if (activity.captionText.getVisibility() == View.VISIBLE) {
                gridLP.setMargins(activity.innerBorderSize, activity.innerBorderSize, activity.innerBorderSize, 0);
            } else {
                gridLP.setMargins(activity.innerBorderSize, activity.innerBorderSize, activity.innerBorderSize, activity.innerBorderSize);
            }
            activity.gridContainer.setLayoutParams(gridLP);
            ArrayList<FrameViewHolder> holders = activity.currentLayout.holders;
            // Each slot is re-laid after the container gets its new parameters, so slot sizes
            // follow the changed grid.
            for (FrameViewHolder holder : holders) {
                NE_GridActivity.applySlotLayout(holder, false);
           }
            return;
        }
        // For an empty caption the view is hidden and the same size and margin rules follow, where
        // the GONE caption normally gets the full four-sided margin.
        ImageUtils.setVisibilityIfChanged(activity.captionText, View.GONE);
        activity.updateSaveStatus(false);
        params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        activity.overlayView.setLayoutParams(params);
        activity.frameView.setLayoutParams(params);
        int layoutMode = activity.layoutMode;
        if (layoutMode == 0) {
            gridLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AdHelper.screenWidth, 0);
        } else if (layoutMode == 1) {
            gridLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AdHelper.screenWidth + activity.extraMargin, 0);
        } else if (layoutMode == 3) {
            gridLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity.panelHeight, 0);
        } else {
            gridLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
        }
        if (activity.captionText.getVisibility() == View.VISIBLE) {
            gridLP.setMargins(activity.innerBorderSize, activity.innerBorderSize, activity.innerBorderSize, 0);
        } else {
            gridLP.setMargins(activity.innerBorderSize, activity.innerBorderSize, activity.innerBorderSize, activity.innerBorderSize);
        }
        activity.gridContainer.setLayoutParams(gridLP);
        ArrayList<FrameViewHolder> holders = activity.currentLayout.holders;
        for (FrameViewHolder holder : holders) {
            NE_GridActivity.applySlotLayout(holder, false);
        }
    }

    /**
     * Runs after the ad step: finds the banner view and, only if the layout contains one, attaches
     * a GridBannerListener and starts loading it.
     */
    @Override
    public final void onComplete() {
        activity.bannerAd = (BannerNE) activity.findViewById(R.id.bannerView);
        if (activity.bannerAd != null) {
            activity.bannerAd.setReadyListener(new GridBannerListener(activity));
            activity.bannerAd.loadAd();
        }
    }
}
