/*
 * Applies a new border size only when the user releases the seek bar, not while dragging. It
 * stores the size and rebuilds the bordered preview the same way as MenuAction.onColorSelected.
 */
package app.dialogs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.SeekBar;

import photoframe.PrefsUtils;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final BorderDialog host;

    public SeekBarListener(BorderDialog host) {
        this.host = host;
    }

    @Override public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) { }
    @Override public final void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Progress is used directly as pixels per side; 0 gives a bitmap the size of the photo
        // with no visible border.
        host.borderSize = seekBar.getProgress();
        PrefsUtils.putInt(host.borderSize, host.activity, "KEY_BORDERPic_SIZE");

        int newPhotoW = host.photo.getWidth() + (host.borderSize * 2);
        int newPhotoH = host.photo.getHeight() + (host.borderSize * 2);

        Bitmap edited = Bitmap.createBitmap(newPhotoW, newPhotoH, host.photo.getConfig());
        Canvas canvas = new Canvas(edited);
        canvas.drawColor(host.borderColor);
        canvas.drawBitmap(host.photo, host.borderSize, host.borderSize, null);

        host.imageView.setImageBitmap(edited);
    }
}
