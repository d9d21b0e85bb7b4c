/*
 * Turns a chosen index into a caption font size. It parses the entry from the list given at
 * construction, then updates the CaptionDialog's textSize, the button label, the stored
 * KEY_CAPTION_SIZE preference and the text field.
 */
package app.dialogs;

import android.content.Context;
import android.widget.Button;

import com.next.babyphotoframes.R;
import photoframe.PrefsUtils;

import java.util.ArrayList;
import java.util.List;

public final class SizePickListener implements FontDialog.OnFontSelectListener {
    public final CaptionDialog dialog;
    public final List sizes;
    public final Button button;

    public SizePickListener(CaptionDialog dialog, ArrayList sizes, Button button) {
        this.dialog = dialog;
        this.sizes = sizes;
        this.button = button;
    }

    @Override
    public final void onFontSelected(int selectedIndex) {
        // Lấy chuỗi size từ list
        String size = (String) sizes.get(selectedIndex);

        // Parse sang int (vì field textSize là int)
        int newSize = Integer.parseInt(size);

        dialog.textSize = newSize;

        Context context = dialog.activity;

        String text = context.getString(R.string.FontSize) + ": " + dialog.textSize;

        button.setText(text);

        PrefsUtils.putInt(dialog.textSize, context, "KEY_CAPTION_SIZE");

        // TextView.setTextSize with a single value uses sp units.
        dialog.textField.setTextSize(dialog.textSize);
    }
}
