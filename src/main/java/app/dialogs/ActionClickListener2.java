/*
 * Routes a click to one of five actions, chosen by the kind fixed at construction, and casts the
 * untyped target to the host that kind expects. The actions are a paint dialog's save, a rate
 * dialog's confirm, a multi-photo picker's done, a blur screen's caption dialog and a result
 * screen's store link. Both fields are set once, so a mismatched kind and target only shows up as
 * a ClassCastException on the first click.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.android.gms.internal.ads.AppHelper;
import com.next.babyphotoframes.R;
import com.next.bean.ViewData;
import com.next.main.MultiChoiceActivity;
import com.next.main.NE_BlurActivity;
import com.next.main.NE_ResuitActivity;

import java.util.ArrayList;
import java.util.Random;

import app.promo.AdManager;
import app.promo.AppLauncher;
import photoframe.PrefsUtils;

/**
 * Unified action-button listener.
 */
public final class ActionClickListener2 implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ActionClickListener2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                PaintDialog dialog = (PaintDialog) target;
                // The drawing cache must be on before getDrawingCache is read. Afterwards it is
                // released and turned off again, even when no listener is set.
                dialog.drawingView.setDrawingCacheEnabled(true);

                PaintDialog.PaintDialogListener listener = dialog.listener;
                if (listener != null) {
                    Bitmap result = Bitmap.createBitmap(dialog.drawingView.getDrawingCache());
                    listener.onSave(result);
                }

                dialog.drawingView.destroyDrawingCache();
                dialog.drawingView.setDrawingCacheEnabled(false);
                dialog.dismiss();
                return;
            }
            case 1: {
                RateDialog dialog = (RateDialog) target;
                Activity activity = dialog.activity;
                AdManager.showAd(activity);
                PrefsUtils.putBoolean(activity, "KEY_RATE", true);
                AppHelper.showLongToast(activity, "Thank you so much");
                dialog.dismiss();
                return;
            }
            case 2: {
                MultiChoiceActivity activity = (MultiChoiceActivity) target;
                // Always returns photoLimit paths, and slots past the selection are filled by
                // random picks. A limit of 4 with 2 selected gives slots 0 and 1 in order, with
                // slots 2 and 3 drawn from those two. When the selection is shorter than the limit
                // it must hold at least one photo, because nextInt needs a positive bound.
                String[] queue = new String[activity.photoLimit];
                for (int idx = 0; idx < activity.photoLimit; idx++) {
                    ArrayList<ViewData> selection = activity.selectedPhotos;
                    if (selection.size() > idx) {
                        queue[idx] = selection.get(idx).key;
                    } else {
                        int randomIdx = new Random().nextInt(selection.size());
                        queue[idx] = selection.get(randomIdx).key;
                    }
                }
                Intent result = new Intent().putExtra("all_path", queue);
                activity.setResult(Activity.RESULT_OK, result);
                activity.finish();
                return;
            }
            case 3: {
                NE_BlurActivity activity = (NE_BlurActivity) target;
                activity.showCaptionDialog();
                return;
            }
            // Any kind other than 0 to 3 lands here, and the clicked view plays the press
            // animation while the store page opens.
            default: {
                NE_ResuitActivity activity = (NE_ResuitActivity) target;
                Animation scaleAnimation = AnimationUtils.loadAnimation(activity.getBaseContext(), R.anim.scale_press);
                v.startAnimation(scaleAnimation);
                AppLauncher.openStoreLink(activity, "com.example.hdphotoeditor");
                return;
            }
        }
    }
}
