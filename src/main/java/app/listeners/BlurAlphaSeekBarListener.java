/*
 * Maps a seek bar position to the blur screen's overlay opacity. Only progress changes matter; the
 * touch start and stop callbacks do nothing.
 */
package app.listeners;

import android.widget.SeekBar;

import com.next.main.NE_BlurActivity;

public final class BlurAlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final NE_BlurActivity activity;

    public BlurAlphaSeekBarListener(NE_BlurActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Dividing by 255 makes a bar whose max is 255 span alpha 0 to 1; for example, progress
        // 128 gives about 0.50.
        this.activity.overlayView.setAlpha((float) progress / 255.0F);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
