package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.github.nikartm.button.FitButton;
import com.next.babyphotoframes.R;
import com.next.main.NE_MainActivity;

import photoframe.DialogStyler;
import photoframe.PrefsUtils;
import photoframe.WindowUtils;

/**
 * Settings panel with these sections:
 * <ol>
 * <li>Fullscreen toggle - persisted under "KEY_FULLSCREEN"; applied via
 * {@link WindowUtils#applyFullscreen(Activity)}.</li>
 * <li>Photo selection radio group - persisted under "KEY_METHOD_SELECTPHOTO".</li>
 * <li>Language buttons, one per ISO code.</li>
 * <li>Frame message toggle - persisted under "KEY_DialogRow".</li>
 * </ol>
 * When closed after changes, the host is notified through {@link SettingsListener}.
 */

public final class SettingsDialog extends Dialog {

    public static final int DEFAULT_FLAG = 0;
    public final SettingsListener callback;
    public final Activity activity;
    public boolean dirty = false;

    public SettingsDialog(Activity activity, SettingsListener callback) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void cancel() {
        // The dialog's activity is the NE_MainActivity that opened it with its callback; its
        // saved-photo label is refreshed when dirty is set.
        if (dirty) {
            if (callback != null) {
                ((NE_MainActivity) activity).refreshSavedCountLabel();
            }
        }
        super.cancel();
    }

    @Override
    public final void dismiss() {
        if (dirty) {
            if (callback != null) {
                ((NE_MainActivity) activity).refreshSavedCountLabel();
            }
        }
        super.dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogne_setting);
        DialogStyler.apply(this);
        setCanceledOnTouchOutside(true);
        FitButton btnClose = (FitButton) findViewById(R.id.btnOk);
        btnClose.setOnClickListener(new DismissClickListener(this, 2));

        // --- Fullscreen toggle ------------------------------------------------
        {
            // Fullscreen falls back to WindowUtils.fullscreenDefault when nothing has been saved.
            boolean fullscreen = PrefsUtils.getBoolean(activity, "KEY_FULLSCREEN",
                    WindowUtils.fullscreenDefault);
            CheckBox fullscreenBox = (CheckBox) findViewById(R.id.cb1);
            fullscreenBox.setChecked(fullscreen);
            // The listener is attached after setChecked, so restoring the saved state writes
            // nothing and does not reapply fullscreen.
            fullscreenBox.setOnCheckedChangeListener(new CheckChangeListener(0, this));
        }

        // --- Photo-selection radio group -------------------------------------
        {
            RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radioGroup1);
            RadioButton option0 = (RadioButton) findViewById(R.id.radio0);
            RadioButton option1 = (RadioButton) findViewById(R.id.radio1);
            RadioButton option2 = (RadioButton) findViewById(R.id.radio2);

            // 170 is the default, so a missing or unrecognised value checks radio2.
            int methodSelect = PrefsUtils.getInt(170, activity, "KEY_METHOD_SELECTPHOTO");

            if (methodSelect == 180) {
                option0.setChecked(true);
            } else if (methodSelect == 190) {
                option1.setChecked(true);
            } else {
                option2.setChecked(true);
            }

            // Attached after the initial check so that restoring the saved choice does not rewrite
            // the preference.
            radioGroup.setOnCheckedChangeListener(new RadioChangeListener(0, this));
        }

        // Each code must match a button in dialogne_setting; a missing id makes bindLanguageButton
        // throw.
        bindLanguageButton("en", R.id.btnEN);
        bindLanguageButton("vi", R.id.btnVI);
        bindLanguageButton("fr", R.id.btnFR);
        bindLanguageButton("it", R.id.btnIT);
        bindLanguageButton("ru", R.id.btnRU);
        bindLanguageButton("ja", R.id.btnJA);
        bindLanguageButton("ko", R.id.btnKO);
        bindLanguageButton("pt", R.id.btnPT);
        bindLanguageButton("de", R.id.btnDE);

        // --- Layer-row mode toggle -------------------------------------------
        {
            // Frame messages default to off when nothing has been saved.
            boolean rowMode = PrefsUtils.getBoolean(activity, "KEY_DialogRow", false);
            CheckBox rowBox = (CheckBox) findViewById(R.id.cbShowFrameMes);
            rowBox.setChecked(rowMode);
            // Attached after setChecked for the same reason as the fullscreen box.
            rowBox.setOnCheckedChangeListener(new RowToggleListener(0, this));
        }
    }

    /**
     * Shared OnClick helper for all language buttons in the layout.
     */
    public final void bindLanguageButton(String locale, int buttonId) {
        Button langBtn = (Button) findViewById(buttonId);
        // The click action receives this dialog and the language code.
        langBtn.setOnClickListener(new SettingsClickAction(this, locale, 1));
    }

    /**
     * Host notified when the dialog closes after settings have changed.
     */
    public interface SettingsListener {
        /* Marker for callback implementations. */
    }


}
