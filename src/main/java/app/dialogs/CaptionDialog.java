package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.github.nikartm.button.FitButton;
import com.next.babyphotoframes.R;

import java.util.Calendar;

import handlers.ColorHandler;
import photoframe.PrefsUtils;

/**
 * Caption editor. Mode 1 uses the grid shadow preference and any other mode uses the blur one.
 */
public final class CaptionDialog extends Dialog implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    public final int mode;   public FitButton okButton;
    public EditText textField;
    public Typeface typeface;
    public int textSize;
    public Button fontButton;
    public Button timeButton;
    public Button normalButton;
    public Button colorButton;
    public FontPickerDialog fontPicker;
    public final Activity activity;
    public final CaptionCallback callback;
    public Button centerButton;
    public Button boldButton;
    public Button leftButton;
    public Button rightButton;
    /**
     * -1 means no alignment button was pressed. It is passed to the callback unchanged.
     */
    public int gravity = -1;
    public Button italicButton;
    public FontDialog textPicker;

    public CaptionDialog(Activity activity, int mode, CaptionCallback callback) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        // The shadow default differs by mode: false for grid, true otherwise. There is no return,
        // so the checks below still run, but only one button matches.
        if (v.equals(this.okButton)) {
            boolean shadow;
            if (this.mode == 1) {
                shadow = PrefsUtils.getBoolean(this.activity, "KEY_SHADOW_GRID", false);
            } else {
                shadow = PrefsUtils.getBoolean(this.activity, "KEY_SHADOW_BLUR", true);
            }

            callback.apply(this.textField, shadow, this.gravity);
            dismiss();
        }

        Calendar ca;
        if (v.equals(this.timeButton)) {
            ca = Calendar.getInstance();
            // Calendar fields: 1 is YEAR, 5 DAY_OF_MONTH, 7 DAY_OF_WEEK (1 = Sunday through 7 =
            // Saturday), and 2 MONTH, which is zero-based (0 = January).
            int year = ca.get(1);
            int day = ca.get(5);
            String dow = "";
            if (ca.get(7) == 1) {
                dow = this.activity.getString(R.string.Sunday);
            } else if (ca.get(7) == 2) {
                dow = this.activity.getString(R.string.Monday);
            } else if (ca.get(7) == 3) {
                dow = this.activity.getString(R.string.Tuesday);
            } else if (ca.get(7) == 4) {
                dow = this.activity.getString(R.string.Wednesday);
            } else if (ca.get(7) == 5) {
                dow = this.activity.getString(R.string.Thursday);
            } else if (ca.get(7) == 6) {
                dow = this.activity.getString(R.string.Friday);
            } else if (ca.get(7) == 7) {
                dow = this.activity.getString(R.string.Saturday);
            }

            String month = "";
            if (ca.get(2) == 0) {
                month = this.activity.getString(R.string.January);
            } else if (ca.get(2) == 1) {
                month = this.activity.getString(R.string.February);
            } else if (ca.get(2) == 2) {
                month = this.activity.getString(R.string.March);
            } else if (ca.get(2) == 3) {
                month = this.activity.getString(R.string.April);
            } else if (ca.get(2) == 4) {
                month = this.activity.getString(R.string.May);
            } else if (ca.get(2) == 5) {
                month = this.activity.getString(R.string.June);
            } else if (ca.get(2) == 6) {
                month = this.activity.getString(R.string.July);
            } else if (ca.get(2) == 7) {
                month = this.activity.getString(R.string.August);
            } else if (ca.get(2) == 8) {
                month = this.activity.getString(R.string.September);
            } else if (ca.get(2) == 9) {
                month = this.activity.getString(R.string.October);
            } else if (ca.get(2) == 10) {
                month = this.activity.getString(R.string.November);
            } else if (ca.get(2) == 11) {
                month = this.activity.getString(R.string.December);
            }

            // The date2 format receives weekday name, day number, month name and year, in that
            // order.
            String st = String.format(this.activity.getString(R.string.date2), dow, day, month, year);
            this.textField.setText(st);
        }

        if (v.equals(this.boldButton)) {
            Animation animPress = AnimationUtils.loadAnimation(this.getContext(), R.anim.scale_press);
            v.startAnimation(animPress);
            // Typeface style 1 is BOLD, 2 ITALIC and 0 NORMAL. The base typeface is always the
            // asset font, not one picked later.
            this.textField.setTypeface(this.typeface, 1);
        }

        if (v.equals(this.italicButton)) {
            Animation animPress = AnimationUtils.loadAnimation(this.getContext(), R.anim.scale_press);
            v.startAnimation(animPress);
            this.textField.setTypeface(this.typeface, 2);
        }

        if (v.equals(this.normalButton)) {
            Animation animPress = AnimationUtils.loadAnimation(this.getContext(), R.anim.scale_press);
            v.startAnimation(animPress);
            this.textField.setTypeface(this.typeface, 0);
        }

        if (v.equals(this.rightButton)) {
            Animation animPress = AnimationUtils.loadAnimation(this.getContext(), R.anim.scale_press);
            v.startAnimation(animPress);
            // The value sent to the callback is a bottom gravity (80 = BOTTOM, 85 = BOTTOM|RIGHT,
            // 81 = BOTTOM|CENTER_HORIZONTAL). The preview field uses vertical centring instead.
            this.gravity = 85;
            this.textField.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        }

        if (v.equals(this.leftButton)) {
            Animation animPress = AnimationUtils.loadAnimation(this.getContext(), R.anim.scale_press);
            v.startAnimation(animPress);
            this.gravity = 80;
            this.textField.setGravity(Gravity.CENTER_VERTICAL);
        }

        if (v.equals(this.centerButton)) {
            Animation animPress = AnimationUtils.loadAnimation(this.getContext(), R.anim.scale_press);
            v.startAnimation(animPress);
            this.gravity = 81;
            this.textField.setGravity(Gravity.CENTER);
        }

        if (v.equals(this.fontButton)) {

            // The picker is built once and reused, but its sample text is refreshed from the field
            // on every open.
            if (this.fontPicker == null) {
                fontPicker = new FontPickerDialog(activity, new SettingsCallback(this));
            }
            this.fontPicker.sampleText = CaptionDialog.this.textField.getText().toString().trim();
            this.fontPicker.show();
        }

        if (v.equals(this.colorButton)) {
            Animation animPress = AnimationUtils.loadAnimation(this.getContext(), R.anim.scale_press);
            v.startAnimation(animPress);
            // A new color picker opens each time, starting from the field's current text colour.
            ColorPickerDialog colorPickerDialog = new ColorPickerDialog(this.activity, this.textField.getCurrentTextColor(), new ColorHandler(this));
            colorPickerDialog.show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_caption);
        this.textField = (EditText) this.findViewById(R.id.tvw);
        this.okButton = (FitButton) this.findViewById(R.id.btnOk);
        this.timeButton = (Button) this.findViewById(R.id.btnTime);
        this.boldButton = (Button) this.findViewById(R.id.btnB);
        this.italicButton = (Button) this.findViewById(R.id.btnI);
        this.rightButton = (Button) this.findViewById(R.id.btnRight);
        this.normalButton = (Button) this.findViewById(R.id.btnN);
        this.leftButton = (Button) this.findViewById(R.id.btnLeft);
        this.centerButton = (Button) this.findViewById(R.id.btnCenter);
        this.colorButton = (Button) this.findViewById(R.id.btnColor);
        this.fontButton = (Button) this.findViewById(R.id.btnF);
        final CheckBox tbShadow = (CheckBox) this.findViewById(R.id.tbShadow);


        // Defaults to 20 when no size is saved.
        this.textSize = PrefsUtils.getInt(DEFAULT_VALUE + 20, this.activity, "KEY_CAPTION_SIZE");
        this.textField.setTextSize(textSize);
        this.typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/Brushsbi.ttf");
        this.textField.setTypeface(this.typeface);

        this.okButton.setOnClickListener(this);
        this.timeButton.setOnClickListener(this);
        this.boldButton.setOnClickListener(this);
        this.rightButton.setOnClickListener(this);
        this.normalButton.setOnClickListener(this);
        this.italicButton.setOnClickListener(this);
        this.leftButton.setOnClickListener(this);
        this.centerButton.setOnClickListener(this);
        this.fontButton.setOnClickListener(this);
        this.colorButton.setOnClickListener(this);

        boolean shadow;
        if (this.mode == 1) {
            shadow = PrefsUtils.getBoolean(this.activity, "KEY_SHADOW_GRID", false);
        } else {
            shadow = PrefsUtils.getBoolean(this.activity, "KEY_SHADOW_BLUR", true);
        }

        // The listener is attached before setChecked. If the saved value differs from the box's
        // initial state, ShadowCheckListener applies it and writes it back.
        tbShadow.setOnCheckedChangeListener(new ShadowCheckListener(this));
        tbShadow.setChecked(shadow);
        final Button tvwTFSize = (Button) findViewById(R.id.btnFSize);
        tvwTFSize.setText(this.activity.getString(R.string.FontSize) + ": " + textSize);
        tvwTFSize.setOnClickListener(new SettingsClickAction(this, tvwTFSize, 0));
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    public final void cancel() {
        // textField is null until onCreate has run. The typed text is saved on both cancel and
        // dismiss.
        if (this.textField != null) {
            String ss = textField.getText().toString();
            PrefsUtils.putString(this.activity, "KEY_CAPTION_TEXT", ss);
        }

        super.cancel();
    }

    @Override
    public final void dismiss() {
        if (this.textField != null) {
            String ss = textField.getText().toString();
            PrefsUtils.putString(this.activity, "KEY_CAPTION_TEXT", ss);
        }

        super.dismiss();
    }


    public interface CaptionCallback {
        void apply(EditText textField, boolean shadow, int gravity);
    }
}
