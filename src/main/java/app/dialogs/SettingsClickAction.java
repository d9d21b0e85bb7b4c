package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import config.AppConfig;
import com.next.babyphotoframes.R;
import photoframe.PrefsUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * actionId 0 opens the caption size picker, with data as the size Button. Any other id switches
 * language, with data as a language-code String.
 */
public final class SettingsClickAction implements View.OnClickListener {
    public final int actionId;
    public final Object data;
    public final Dialog target;

    public SettingsClickAction(Dialog dialog, Object data, int actionId) {
        this.actionId = actionId;
        this.target = dialog;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        Object data = this.data;
        Dialog target = this.target;

        switch (actionId) {
            case 0: {
                CaptionDialog capa = (CaptionDialog) target;
                Button btn = (Button) data;
                capa.getClass();

                // Sizes are strings so indexOf can match String.valueOf(textSize). A size not in
                // the list, such as 13, gives index -1.
                ArrayList arrayList = new ArrayList();
                arrayList.add("12");
                arrayList.add("14");
                arrayList.add("16");
                arrayList.add("18");
                arrayList.add("20");
                arrayList.add("25");
                arrayList.add("30");
                arrayList.add("45");
                arrayList.add("60");
                arrayList.add("72");
                arrayList.add("85");
                arrayList.add("100");
                // The picker is built once and reused, so its listener keeps the list and button
                // from the first click.
                if (capa.textPicker == null) {
                    SizePickListener listener = new SizePickListener(capa, arrayList, btn);

                    capa.textPicker = new FontDialog(capa.activity, arrayList, listener);
                }

                capa.textPicker.selectedIndex = arrayList.indexOf(String.valueOf(capa.textSize));

                capa.textPicker.show();
                break;
            }
            default: {
                SettingsDialog dlga = (SettingsDialog) target;
                String langCode = (String) data;
                int i = SettingsDialog.DEFAULT_FLAG;
                dlga.getClass();

                Locale locale;
                // "pt" maps to Brazilian Portuguese; every other code gets a language-only Locale.
                if (langCode.equals("pt")) {
                    locale = new Locale("pt", "BR");
                } else {
                    locale = new Locale(langCode);
                }

                // Both the JVM default and the activity's resources are updated, so later
                // getString calls use the new language.
                Locale.setDefault(locale);
                Configuration configuration = new Configuration();
                configuration.locale = locale;
                Context context = dlga.activity;
                context.getResources().updateConfiguration(configuration, null);

                boolean enabled = AppConfig.enabled;
                // Only the language part is saved, so "pt" is stored as "pt" without the region.
                PrefsUtils.putString(context, "KEY_LANGUAGE", Locale.getDefault().getLanguage());

                // The dialog is not recreated, so visible labels are reset by hand. Views that are
                // not found are skipped.
                TextView textView_1 = (TextView) dlga.findViewById(R.id.General);

                if (textView_1 != null) {
                    textView_1.setText(R.string.General);
                }

                TextView textView_2 = (TextView) dlga.findViewById(R.id.Method);
                if (textView_2 != null) {
                    textView_2.setText(R.string.Methodpickphoto);
                }

                TextView textView_3 = (TextView) dlga.findViewById(R.id.Language);
                if (textView_3 != null) {
                    textView_3.setText(R.string.Language);
                }

                TextView textView_4 = (TextView) dlga.findViewById(R.id.tvwShowFramesMod);
                if (textView_4 != null) {
                    textView_4.setText(R.string.ShowFramesMode);
                }

                TextView textView_5 = (RadioButton) dlga.findViewById(R.id.radio0);
                if (textView_5 != null) {
                    textView_5.setText(R.string.MethodpickphotoPhone);
                }

                TextView textView_6 = (RadioButton) dlga.findViewById(R.id.radio1);
                if (textView_6 != null) {
                    textView_6.setText(R.string.MethodpickphotoCrop);
                }

                TextView textView_7 = (RadioButton) dlga.findViewById(R.id.radio2);
                if (textView_7 != null) {
                    textView_7.setText(R.string.MethodpickphotoApp);
                }

                TextView textView_8 = (CheckBox) dlga.findViewById(R.id.cb1);
                if (textView_8 != null) {
                    textView_8.setText(R.string.Fullscreen);
                }

                TextView textView_9 = (CheckBox) dlga.findViewById(R.id.cbShowFrameMes);
                if (textView_9 != null) {
                    textView_9.setText(R.string.ShowFramesMess);
                }

                // Marks that a setting changed while the dialog was open.
                dlga.dirty = true;
                break;
            }
        }
    }
}
