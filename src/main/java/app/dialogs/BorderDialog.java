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

/**
 * Previews the photo rotated and framed with a solid border. Colour and width come from saved
 * preferences.
 */
public final class BorderDialog extends Dialog {
    public final Activity activity;
    public int borderColor;
    public int borderSize;
    public ScaleImageView imageView;
    public Bitmap photo;

    public BorderDialog(Activity activity, Bitmap photo, BitmapCallback callback) {
        super(activity, R.style.DialogTheme);
        // These defaults apply only when no preference is saved. -1 is opaque white as an ARGB
        // int, and the size is in pixels per side.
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
        borderColor = PrefsUtils.getInt(borderColor, activity, "KEY_BORDERPic_COLOR");
        borderSize = PrefsUtils.getInt(borderSize, activity, "KEY_BORDERPic_SIZE");

        imageView = (ScaleImageView) findViewById(R.id.img);
        SeekBar sb = (SeekBar) findViewById(R.id.seekBar1);
        TextView tvw = (TextView) findViewById(R.id.textView1);
        FitButton btnOk = (FitButton) findViewById(R.id.dialog_positive);
        FitButton btnCancel = (FitButton) findViewById(R.id.dialog_negative);

        Matrix matrix = new Matrix();
        // Rotating by -90 swaps width and height. The photo field then holds the rotated copy.
        matrix.postRotate(-90);
        Bitmap bmpP = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), matrix, true);
        photo = bmpP;
        // The canvas is padded by borderSize on every side. For example, a 400x300 photo with size
        // 25 gives 450x350.
        Bitmap bmpNew = Bitmap.createBitmap(photo.getWidth() + borderSize * 2, photo.getHeight() + borderSize * 2, photo.getConfig());
        Canvas canvas = new Canvas(bmpNew);
        // The whole canvas is filled first and the photo is drawn over it at the offset. Only the
        // margin keeps the colour.
        canvas.drawColor(borderColor);
        canvas.drawBitmap(photo, borderSize, borderSize, null);
        imageView.setImageBitmap(bmpNew);
        // Seek bar progress is the border width in pixels.
        sb.setProgress(borderSize);
        tvw.setBackgroundColor(borderColor);

        tvw.setOnClickListener(new MenuClickListener(this, tvw, 0));
        sb.setOnSeekBarChangeListener(new SeekBarListener(this));
        btnOk.setOnClickListener(new ActionClickListener3(1, this));
        btnCancel.setOnClickListener(new ClickAction(this, 0));
        String btOkText=btnOk.getText().toString();
        String btnCTT=btnCancel.getText().toString();
        // Locale.US keeps the upper-casing independent of the device locale, such as Turkish
        // dotted i.
        btnOk.c(btOkText.toUpperCase(Locale.US));
        btnCancel.c(btnCTT.toUpperCase(Locale.US));
    }

    public interface BitmapCallback {
        void accept(Bitmap image);
    }


}
