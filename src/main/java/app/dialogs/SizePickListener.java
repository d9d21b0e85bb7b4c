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
        CaptionDialog capa = this.dialog;
        capa.getClass();

        // Lấy chuỗi size từ list
        String s = (String) sizes.get(selectedIndex);

        // Parse sang int (vì field textSize là int)
        int newSize = Integer.parseInt(s);

        capa.textSize = newSize;

        Context context = capa.activity;

        String string = context.getString(R.string.FontSize);
        String text = string + ": " + capa.textSize;

        button.setText(text);

        PrefsUtils.putInt(capa.textSize, context, "KEY_CAPTION_SIZE");

        // The int is applied through TextView.setTextSize(float), which uses scaled sp units, so
        // 20 means 20sp.
        capa.textField.setTextSize(capa.textSize);
    }
}
