/*
 * Makes the editor's overlay image more or less opaque as the seek bar moves.
 */
package app.listeners;

import android.widget.SeekBar;

import com.next.main.PhotoEditActivity;

public final class EditorAlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final PhotoEditActivity activity;

    public EditorAlphaSeekBarListener(PhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Float division matters here: integer division would give 0 for every value below 255. At
        // 255 the alpha is 1.0, and at 128 it is about 0.50.
        activity.overlayImage.setAlpha(progress / 255.0F);
    }

    /**
     * Only the progress value matters, so the touch start and stop callbacks are empty.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
