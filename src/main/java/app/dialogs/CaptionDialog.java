/*
 * Edits a caption in a live EditText preview and hands it back when OK is tapped. One onClick
 * serves every button. The style buttons restyle the preview with the asset typeface, and the
 * alignment buttons set both the preview gravity and a separate gravity value for the caller. The
 * time button fills in today's date, and the font and colour buttons open sub-dialogs that receive
 * this dialog. The mode field picks which shadow preference is read, the same key
 * ShadowCheckListener writes. The caption text is stored under KEY_CAPTION_TEXT whenever the
 * dialog is cancelled or dismissed.
 */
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

public final class CaptionDialog extends Dialog implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * A mode of 1 selects the KEY_SHADOW_GRID preference, which defaults to false. Any other value
     * selects KEY_SHADOW_BLUR, which defaults to true.
     */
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
     * -1 means no alignment button has been tapped yet. In that case it is passed to the callback
     * unchanged.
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
        // Each branch compares v with one button field by equals, and the branches are separate
        // ifs rather than an else chain.
        if (v.equals(this.okButton)) {
            // The shadow flag is re-read from preferences rather than from the check box. It still
            // matches the box, because ShadowCheckListener stores every change under the same
            // mode-specific key.
            boolean shadow;
            if (this.mode == 1) {
                shadow = PrefsUtils.getBoolean(this.activity, "KEY_SHADOW_GRID", false);
            } else {
                shadow = PrefsUtils.getBoolean(this.activity, "KEY_SHADOW_BLUR", true);
            }

            // The callback receives the EditText itself, so it can read text, size, typeface,
            // colour and shadow straight from the preview.
            callback.apply(this.textField, shadow, this.gravity);
            // The overridden dismiss stores the caption text before closing.
            dismiss();
        }

        Calendar calendar;
        if (v.equals(this.timeButton)) {
            calendar = Calendar.getInstance();
            // DAY_OF_WEEK runs from SUNDAY to SATURDAY; MONTH is zero-based (JANUARY is 0).
            int year = calendar.get(Calendar.YEAR);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // Every DAY_OF_WEEK value matches one of the seven branches below, so this empty
            // default is always replaced.
            String dow = "";
            if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                dow = this.activity.getString(R.string.Sunday);
            } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
                dow = this.activity.getString(R.string.Monday);
            } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
                dow = this.activity.getString(R.string.Tuesday);
            } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
                dow = this.activity.getString(R.string.Wednesday);
            } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
                dow = this.activity.getString(R.string.Thursday);
            } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
                dow = this.activity.getString(R.string.Friday);
            } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                dow = this.activity.getString(R.string.Saturday);
            }

            String month = "";
            if (calendar.get(Calendar.MONTH) == Calendar.JANUARY) {
                month = this.activity.getString(R.string.January);
            } else if (calendar.get(Calendar.MONTH) == Calendar.FEBRUARY) {
                month = this.activity.getString(R.string.February);
            } else if (calendar.get(Calendar.MONTH) == Calendar.MARCH) {
                month = this.activity.getString(R.string.March);
            } else if (calendar.get(Calendar.MONTH) == Calendar.APRIL) {
                month = this.activity.getString(R.string.April);
            } else if (calendar.get(Calendar.MONTH) == Calendar.MAY) {
                month = this.activity.getString(R.string.May);
            } else if (calendar.get(Calendar.MONTH) == Calendar.JUNE) {
                month = this.activity.getString(R.string.June);
            } else if (calendar.get(Calendar.MONTH) == Calendar.JULY) {
                month = this.activity.getString(R.string.July);
            } else if (calendar.get(Calendar.MONTH) == Calendar.AUGUST) {
                month = this.activity.getString(R.string.August);
            } else if (calendar.get(Calendar.MONTH) == Calendar.SEPTEMBER) {
                month = this.activity.getString(R.string.September);
            } else if (calendar.get(Calendar.MONTH) == Calendar.OCTOBER) {
                month = this.activity.getString(R.string.October);
            } else if (calendar.get(Calendar.MONTH) == Calendar.NOVEMBER) {
                month = this.activity.getString(R.string.November);
            } else if (calendar.get(Calendar.MONTH) == Calendar.DECEMBER) {
                month = this.activity.getString(R.string.December);
            }

            // The date2 format string receives its arguments in the order weekday name, day
            // number, month name, year. Its placeholders must follow that order: string, int,
            // string, int.
            String dateText = String.format(this.activity.getString(R.string.date2), dow, day, month, year);
            // This replaces the whole caption, not only a selection.
            this.textField.setText(dateText);
        }

        // Each style button replaces the previous style rather than adding to it. Tapping bold and
        // then italic leaves italic text, never bold italic.
        if (v.equals(this.boldButton)) {
            Animation animPress = AnimationUtils.loadAnimation(this.getContext(), R.anim.scale_press);
            v.startAnimation(animPress);
            // The base typeface is always the
            // asset font, not one picked later.
            this.textField.setTypeface(this.typeface, Typeface.BOLD);
        }

        if (v.equals(this.italicButton)) {
            Animation animPress = AnimationUtils.loadAnimation(this.getContext(), R.anim.scale_press);
            v.startAnimation(animPress);
            this.textField.setTypeface(this.typeface, Typeface.ITALIC);
        }

        if (v.equals(this.normalButton)) {
            Animation animPress = AnimationUtils.loadAnimation(this.getContext(), R.anim.scale_press);
            v.startAnimation(animPress);
            this.textField.setTypeface(this.typeface, Typeface.NORMAL);
        }

        if (v.equals(this.rightButton)) {
            Animation animPress = AnimationUtils.loadAnimation(this.getContext(), R.anim.scale_press);
            v.startAnimation(animPress);
            // The value sent to the callback is a bottom gravity. The preview field uses vertical
            // centring instead.
            this.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            this.textField.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        }

        if (v.equals(this.leftButton)) {
            Animation animPress = AnimationUtils.loadAnimation(this.getContext(), R.anim.scale_press);
            v.startAnimation(animPress);
            // Gravity.BOTTOM carries no horizontal bits, so the caller gets bottom alignment with
            // default horizontal placement. Meanwhile the preview shows vertically centred text.
            this.gravity = Gravity.BOTTOM;
            this.textField.setGravity(Gravity.CENTER_VERTICAL);
        }

        if (v.equals(this.centerButton)) {
            Animation animPress = AnimationUtils.loadAnimation(this.getContext(), R.anim.scale_press);
            v.startAnimation(animPress);
            this.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            this.textField.setGravity(Gravity.CENTER);
        }

        if (v.equals(this.fontButton)) {

            // The font picker is created once and reused on later taps, so its state survives
            // between openings. Only its sample text is refreshed each time.
            if (this.fontPicker == null) {
                fontPicker = new FontPickerDialog(activity, new SettingsCallback(this));
            }
            // The trimmed current caption becomes the picker's sample text, so leading and
            // trailing spaces are not shown there.
            this.fontPicker.sampleText = this.textField.getText().toString().trim();
            this.fontPicker.show();
        }

        if (v.equals(this.colorButton)) {
            Animation animPress = AnimationUtils.loadAnimation(this.getContext(), R.anim.scale_press);
            v.startAnimation(animPress);
            // A new colour picker is built on every tap, seeded with the preview's current text
            // colour. Its ColorHandler is given this dialog.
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
        final CheckBox shadowBox = (CheckBox) this.findViewById(R.id.tbShadow);


        // DEFAULT_VALUE + 20 gives 20, which is passed along with the key. setTextSize with a
        // plain number uses scaled-pixel units.
        this.textSize = PrefsUtils.getInt(DEFAULT_VALUE + 20, this.activity, "KEY_CAPTION_SIZE");
        this.textField.setTextSize(textSize);
        // The typeface is loaded from the asset file on each onCreate and kept in the field that
        // the style buttons reuse.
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

        // This is the same mode-dependent choice of key and default as in the OK branch.
        boolean shadow;
        if (this.mode == 1) {
            shadow = PrefsUtils.getBoolean(this.activity, "KEY_SHADOW_GRID", false);
        } else {
            shadow = PrefsUtils.getBoolean(this.activity, "KEY_SHADOW_BLUR", true);
        }

        // The listener is attached before setChecked. If the saved value changes the box's state,
        // the listener runs at once, applying the shadow to the preview and writing the value back
        // to the same key.
        shadowBox.setOnCheckedChangeListener(new ShadowCheckListener(this));
        shadowBox.setChecked(shadow);
        final Button sizeButton = (Button) findViewById(R.id.btnFSize);
        // The label is the FontSize string, a colon and the size read above.
        sizeButton.setText(this.activity.getString(R.string.FontSize) + ": " + textSize);
        sizeButton.setOnClickListener(new SettingsClickAction(this, sizeButton, 0));
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    public final void cancel() {
        // textField is assigned only in onCreate. A cancel before the dialog was first shown finds
        // it null and skips saving.
        if (this.textField != null) {
            String text = textField.getText().toString();
            PrefsUtils.putString(this.activity, "KEY_CAPTION_TEXT", text);
        }

        super.cancel();
    }

    @Override
    public final void dismiss() {
        // This is the same guard as in cancel, for a dismissal before onCreate has run.
        if (this.textField != null) {
            String text = textField.getText().toString();
            PrefsUtils.putString(this.activity, "KEY_CAPTION_TEXT", text);
        }

        super.dismiss();
    }


    /**
     * The OK button reports through this callback: the preview field, the shadow setting for the
     * current mode, and the chosen gravity (-1 if none was picked).
     */
    public interface CaptionCallback {
        void apply(EditText textField, boolean shadow, int gravity);
    }
}
