/*
 * Applies a chosen font size to the text editor: the selected list entry is parsed as an integer,
 * shown on the size button, saved under KEY_TEXTSIZE and set on the text field.
 */
package app.dialogs;

import android.widget.Button;

import com.next.babyphotoframes.R;

import java.util.ArrayList;
import java.util.List;

import photoframe.PrefsUtils;

public final class FontSizeSelectListener implements FontDialog.OnFontSelectListener {
    public final Button label;

    public final List fontSizes;
    public final TextEditDialog owner;

    public FontSizeSelectListener(TextEditDialog owner, ArrayList fontSizes, Button label) {
        this.owner = owner;
        this.fontSizes = fontSizes;
        this.label = label;
    }

    @Override
    public final void onFontSelected(int position) {
        // Entries must be numeric strings: position 2 of ["12","14","18"] gives 18, while a
        // non-numeric entry throws NumberFormatException before any state changes.
        this.owner.textSize = Integer.parseInt((String) this.fontSizes.get(position));
        String displayText = this.owner.activity.getString(R.string.FontSize) + ": " + this.owner.textSize;
        this.label.setText(displayText);
        PrefsUtils.putInt(this.owner.textSize, this.owner.activity, "KEY_TEXTSIZE");
        this.owner.textInput.setTextSize(this.owner.textSize);
    }
}
