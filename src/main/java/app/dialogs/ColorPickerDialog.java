/*
 * A dialog for picking a color with an alpha slider, showing the starting color beside the new
 * one. The layout is built in onCreate, so the views exist only after the first show. The picker
 * sends live changes to the new panel through ColorPickerCallbacks. OK goes through
 * ActionClickListener kind 0, which saves the color under the tag, notifies the listener and
 * dismisses; Cancel only dismisses.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.github.nikartm.button.FitButton;
import com.next.babyphotoframes.R;
import com.next.view.CPColorPanel;
import com.next.view.CPColorView;

import java.util.Locale;

import photoframe.DialogStyler;

public final class ColorPickerDialog extends Dialog {
    public final ColorSelectListener listener;

    public final Activity activity;

    /**
     * Preference key under which the OK handler stores the chosen color.
     */
    public final String tag = "colorpicker";

    /**
     * Starting color; the constructor replaces the black default, and the value is read once when
     * the layout is built.
     */
    public int initialColor = Color.BLACK;

    public CPColorView colorView;

    public CPColorPanel newPanel;

    private void buildLayout() {
        this.setContentView(R.layout.dialogne_color);

        DialogStyler.apply(this);

        this.colorView = (CPColorView) this.findViewById(R.id.color_picker_view);
        CPColorPanel oldPanel = (CPColorPanel) this.findViewById(R.id.color_panel_old);
        this.newPanel = (CPColorPanel) this.findViewById(R.id.color_panel_new);

        ((LinearLayout) oldPanel.getParent()).setPadding(Math.round(this.colorView.getDrawingOffset()), 0, Math.round(this.colorView.getDrawingOffset()), 0);
        // The picker and the old panel both start from the same color, so the two panels match
        // until the user drags.
        this.colorView.setColor(this.initialColor, true);
        this.colorView.setAlphaSliderVisible(true);
        oldPanel.setColor(this.initialColor);

        FitButton okBtn = (FitButton) this.findViewById(R.id.dialog_positive);
        okBtn.setOnClickListener(new ActionClickListener(0, this));
        FitButton cancelBtn = (FitButton) this.findViewById(R.id.dialog_negative);
        cancelBtn.setOnClickListener(new DismissClickListener2(0, this));

        this.colorView.setOnColorChangedListener(new ColorPickerCallbacks(this));
        // Labels are upper-cased with Locale.US so the result does not depend on the device
        // locale, for example the dotted and dotless i in Turkish.
        String okLabel = okBtn.getText().toString().toUpperCase(Locale.US);
        okBtn.setText(okLabel);
        String cancelLabel = cancelBtn.getText().toString().toUpperCase(Locale.US);
        cancelBtn.setText(cancelLabel);

        this.setCanceledOnTouchOutside(true);
    }

    public ColorPickerDialog(Activity activity, int color, ColorSelectListener listener) {
        super(activity, R.style.DialogTheme);

        this.activity = activity;
        this.listener = listener;
        initialColor = color;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.buildLayout();
    }

    public static interface ColorSelectListener {
        void onColorSelected(int color);
    }
}
