/*
 * Makes the grid screen's overlay view more or less opaque as the seek bar moves.
 */
package app.listeners;

import android.widget.SeekBar;

import com.next.main.NE_GridActivity;

public final class GridAlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final NE_GridActivity activity;

    public GridAlphaSeekBarListener(NE_GridActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Treats progress as a 0..255 scale. For example, progress 128 gives alpha of about 0.502.
        activity.overlayView.setAlpha((float) progress / 255.0F);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
