/*
 * Handles two clicks chosen by actionId. With 0 it opens a reusable font-size picker for a
 * CaptionDialog, wired to a SizePickListener. Any other id treats data as a language code for a
 * SettingsDialog. It then changes the default locale and the resource configuration, stores the
 * language, sets the text of every inflated label again and marks the dialog dirty.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.next.babyphotoframes.R;
import photoframe.PrefsUtils;

import java.util.ArrayList;
import java.util.Locale;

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
        switch (actionId) {
            case 0: {
                CaptionDialog captionDialog = (CaptionDialog) target;
                Button button = (Button) data;

                // Sizes are kept as strings so that indexOf can match String.valueOf(textSize).
                ArrayList sizes = new ArrayList();
                sizes.add("12");
                sizes.add("14");
                sizes.add("16");
                sizes.add("18");
                sizes.add("20");
                sizes.add("25");
                sizes.add("30");
                sizes.add("45");
                sizes.add("60");
                sizes.add("72");
                sizes.add("85");
                sizes.add("100");
                // The picker and its SizePickListener are built only on the first click and keep
                // the first list and button. Later clicks build an equal list, so the indexes
                // still line up.
                if (captionDialog.textPicker == null) {
                    SizePickListener listener = new SizePickListener(captionDialog, sizes, button);

                    captionDialog.textPicker = new FontDialog(captionDialog.activity, sizes, listener);
                }

                // For example, textSize 18 maps to index 3; a size outside the list gives -1.
                captionDialog.textPicker.selectedIndex = sizes.indexOf(String.valueOf(captionDialog.textSize));

                captionDialog.textPicker.show();
                break;
            }
            default: {
                SettingsDialog settingsDialog = (SettingsDialog) target;
                String langCode = (String) data;
                // Throws NullPointerException early when the target dialog is null.
                settingsDialog.getClass();

                Locale locale;
                // "pt" gets the Brazil region, and every other code becomes a language-only
                // Locale.
                if (langCode.equals("pt")) {
                    locale = new Locale("pt", "BR");
                } else {
                    locale = new Locale(langCode);
                }

                Locale.setDefault(locale);
                Configuration configuration = new Configuration();
                configuration.locale = locale;
                Context context = settingsDialog.activity;
                // Updating the resources lets getString and setText(resId) below return strings
                // for the new locale.
                context.getResources().updateConfiguration(configuration, null);

                // The language is read back from the default locale, so "pt" is stored as "pt"
                // without its region.
                PrefsUtils.putString(context, "KEY_LANGUAGE", Locale.getDefault().getLanguage());

                // Views that are already inflated keep their old text, so each label is looked up
                // and set again. A missing view is skipped.
                TextView generalLabel = (TextView) settingsDialog.findViewById(R.id.General);

                if (generalLabel != null) {
                    generalLabel.setText(R.string.General);
                }

                TextView methodLabel = (TextView) settingsDialog.findViewById(R.id.Method);
                if (methodLabel != null) {
                    methodLabel.setText(R.string.Methodpickphoto);
                }

                TextView languageLabel = (TextView) settingsDialog.findViewById(R.id.Language);
                if (languageLabel != null) {
                    languageLabel.setText(R.string.Language);
                }

                TextView framesModeLabel = (TextView) settingsDialog.findViewById(R.id.tvwShowFramesMod);
                if (framesModeLabel != null) {
                    framesModeLabel.setText(R.string.ShowFramesMode);
                }

                TextView phoneOption = (RadioButton) settingsDialog.findViewById(R.id.radio0);
                if (phoneOption != null) {
                    phoneOption.setText(R.string.MethodpickphotoPhone);
                }

                TextView cropOption = (RadioButton) settingsDialog.findViewById(R.id.radio1);
                if (cropOption != null) {
                    cropOption.setText(R.string.MethodpickphotoCrop);
                }

                TextView appOption = (RadioButton) settingsDialog.findViewById(R.id.radio2);
                if (appOption != null) {
                    appOption.setText(R.string.MethodpickphotoApp);
                }

                TextView fullscreenBox = (CheckBox) settingsDialog.findViewById(R.id.cb1);
                if (fullscreenBox != null) {
                    fullscreenBox.setText(R.string.Fullscreen);
                }

                TextView frameMessageBox = (CheckBox) settingsDialog.findViewById(R.id.cbShowFrameMes);
                if (frameMessageBox != null) {
                    frameMessageBox.setText(R.string.ShowFramesMess);
                }

                // The change is only recorded here; this method does not read the flag itself.
                settingsDialog.dirty = true;
                break;
            }
        }
    }
}
