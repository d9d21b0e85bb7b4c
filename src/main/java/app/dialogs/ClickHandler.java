/*
 * Handles a click in one of two ways chosen by type. Type 0 treats the target as a
 * LockedPhotoDialog, plays a press animation on the clicked view and opens the store page for the
 * dialog's advertised package; any other type treats the target as a blur activity and opens its
 * caption dialog.
 */
package app.dialogs;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.promo.AppLauncher;

import com.next.babyphotoframes.R;
import com.next.main.NE_BlurActivity;

public final class ClickHandler implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                LockedPhotoDialog dialog = (LockedPhotoDialog) target;
                Animation animation = AnimationUtils.loadAnimation(dialog.getContext(), R.anim.scale_press);
                // startAnimation returns at once, so the store launch is not delayed by the
                // animation.
                view.startAnimation(animation);
                String packageName = dialog.adInfo.packageName;
                AppLauncher.openStoreLink(dialog.activity, packageName);
                break;
            default:
                NE_BlurActivity activity = (NE_BlurActivity) target;
                activity.showCaptionDialog();
                break;
        }
    }
}
