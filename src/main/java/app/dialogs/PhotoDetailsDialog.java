/*
 * Shows file details for one photo URI: name, extension as type, parent folder, last-modified
 * time, readable size and pixel dimensions. The URI is first resolved to a file path, and every
 * field is read from that File. Dimensions come from a bounds-only decode, so no pixels are
 * loaded. The close button dismisses through DismissClickListener, and tapping the path hands the
 * file to ActionClickListener.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import app.ads.ActionClickListener;

import com.github.nikartm.button.FitButton;
import com.next.babyphotoframes.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import photoframe.DialogStyler;
import photoframe.FileUtils;

public final class PhotoDetailsDialog extends Dialog {
    public static final int NONE = 0x00000000;

    public final Uri photoUri;
    public final Activity activity;

    public PhotoDetailsDialog(Activity activity, Uri photoUri) {
        super(activity, R.style.DialogTheme);
        this.photoUri = photoUri;
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogne_detailphoto);
        DialogStyler.apply(this);

        TextView nameView = findViewById(R.id.textView2);
        TextView pathView = findViewById(R.id.tvwv2);
        TextView dateView = findViewById(R.id.tvwv4);
        TextView typeView = findViewById(R.id.tvwv1);
        TextView sizeView = findViewById(R.id.tvwv3);
        TextView widthView = findViewById(R.id.width);
        TextView heightView = findViewById(R.id.height);

        File file = new File(FileUtils.getPathFromUri(activity, photoUri));
        // The type is the text after the last dot, upper-cased; a name without a dot shows the
        // whole name.
        String[] parts = file.getName().split("\\.");
        typeView.setText(parts[parts.length - 1].toUpperCase());
        nameView.setText(file.getName());
        pathView.setText(file.getParent() + "/");

        // Uses a 12-hour clock with an AM/PM marker in US format; a missing file reports
        // modification time 0, the epoch.
        dateView.setText(new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US)
                .format(new Date(file.lastModified())));

        long bytes = file.length();
        if (bytes < 1024) {
            sizeView.setText(bytes + " B");
        } else {
            // exp is the largest power of 1024 not above the size, and its letter is taken from
            // kMGTPE at exp - 1: 1536 bytes gives exp 1 and 1.5 kB, 5242880 bytes gives exp 2 and
            // 5.0 MB.
            int exp = (int) (Math.log(bytes) / Math.log(1024));
            String size = String.format(Locale.ENGLISH, "%.1f %sB",
                    bytes / Math.pow(1024, exp),
                    ("" + "kMGTPE".charAt(exp - 1)));
            sizeView.setText(size);
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds, decodeFile reads only the image header and fills outWidth and
        // outHeight without allocating a bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        widthView.setText(options.outWidth + "px");
        heightView.setText(options.outHeight + "px");

        FitButton closeButton = findViewById(R.id.btn_Close);
        closeButton.setOnClickListener(new DismissClickListener(this, 1));

        pathView.setOnClickListener(new ActionClickListener(this, 1, file));

        setCanceledOnTouchOutside(true);
    }
}
