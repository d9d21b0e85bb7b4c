/*
 * When a font row is tapped, plays a press animation, records the position as the owner's
 * selection, reports it to the owner's listener and refreshes the list. The owner is then closed
 * 300 ms later on the main thread, through UiTimerTask and UiRunnable kind 0.
 */
package app.dialogs;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;

import com.next.babyphotoframes.R;

public final class FontItemClickListener implements AdapterView.OnItemClickListener {
    public final FontDialog owner;

    public FontItemClickListener(FontDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        view.startAnimation(AnimationUtils.loadAnimation(this.owner.getContext(), R.anim.scale_press));
        this.owner.selectedIndex = position;
        this.owner.listener.onFontSelected(position);
        this.owner.adapter.notifyDataSetChanged();
        UiTimerTask timerTask = new UiTimerTask(this.owner);
        // The 300 ms delay lets the press animation and the refreshed row show before the dialog
        // closes.
        new Handler(Looper.getMainLooper()).postDelayed(timerTask, 300L);
    }
}
