/*
 * Shows a bordered preview of a photo. onCreate loads the saved border colour and size, then
 * rotates the photo a quarter turn counter-clockwise. It draws the rotated photo centred on a
 * solid-colour canvas that is larger by the border on every side, and displays the result. The
 * size bar, colour swatch and two buttons each get their own listener object holding this dialog,
 * so the public fields are shared state between them. BitmapCallback is the single-method hook
 * through which a bitmap is handed back.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

import com.github.nikartm.button.FitButton;
import com.next.babyphotoframes.R;
import com.next.view.ScaleImageView;

import java.util.Locale;

import photoframe.DialogStyler;
import photoframe.PrefsUtils;

public final class BorderDialog extends Dialog {
    public final Activity activity;
    public int borderColor;
    public int borderSize;
    public ScaleImageView imageView;
    public Bitmap photo;

    public BorderDialog(Activity activity, Bitmap photo, BitmapCallback callback) {
        super(activity, R.style.DialogTheme);
        // -1 is 0xFFFFFFFF, which is opaque white as an Android colour int. 25 is the border width
        // in pixels on each side.
        borderColor = -1;
        borderSize = 25;
        this.activity = activity;
        this.photo = photo;
        this.callback = callback;
    }
    public final BitmapCallback callback;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogne_picimgborder);
        setCanceledOnTouchOutside(true);
        DialogStyler.apply(this);
        // Both reads pass the constructor value along with the key, and they run before anything
        // below draws with these fields.
        borderColor = PrefsUtils.getInt(borderColor, activity, "KEY_BORDERPic_COLOR");
        borderSize = PrefsUtils.getInt(borderSize, activity, "KEY_BORDERPic_SIZE");

        imageView = (ScaleImageView) findViewById(R.id.img);
        SeekBar sizeBar = (SeekBar) findViewById(R.id.seekBar1);
        TextView colorView = (TextView) findViewById(R.id.textView1);
        FitButton btnOk = (FitButton) findViewById(R.id.dialog_positive);
        FitButton btnCancel = (FitButton) findViewById(R.id.dialog_negative);

        Matrix matrix = new Matrix();
        matrix.postRotate(-90);
        // The photo field is replaced by the rotated copy, which swaps its width and height.
        photo = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), matrix, true);
        // Worked example: a 400x300 photo becomes 300x400 after rotation. With a border of 25 the
        // canvas is 350x450, and the photo is drawn at (25,25), leaving 25 pixels of colour all
        // round.
        Bitmap framed = Bitmap.createBitmap(photo.getWidth() + borderSize * 2, photo.getHeight() + borderSize * 2, photo.getConfig());
        Canvas canvas = new Canvas(framed);
        canvas.drawColor(borderColor);
        canvas.drawBitmap(photo, borderSize, borderSize, null);
        imageView.setImageBitmap(framed);
        // The progress is set before the listener is attached below, so this initial value does
        // not reach the listener.
        sizeBar.setProgress(borderSize);
        colorView.setBackgroundColor(borderColor);

        colorView.setOnClickListener(new MenuClickListener(this, colorView, 0));
        sizeBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        btnOk.setOnClickListener(new ActionClickListener3(1, this));
        btnCancel.setOnClickListener(new ClickAction(this, 0));
        String okText=btnOk.getText().toString();
        String cancelText=btnCancel.getText().toString();
        // Locale.US keeps the upper-casing free of locale-specific rules such as the Turkish
        // dotted i.
        btnOk.setText(okText.toUpperCase(Locale.US));
        btnCancel.setText(cancelText.toUpperCase(Locale.US));
    }

    /**
     * Single-method hook that receives a finished bitmap.
     */
    public interface BitmapCallback {
        void accept(Bitmap image);
    }


}
