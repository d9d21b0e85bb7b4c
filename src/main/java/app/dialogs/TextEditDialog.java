/*
 * A dialog for writing styled text that is rendered into a bitmap. onCreate builds the layout from
 * saved preferences for text, size and shadow, and connects one shared click handler to the OK,
 * style, alignment, font and color buttons. Helper listeners for font and size write back into the
 * typeface and textSize fields and the views. OK draws the text field through its drawing cache
 * into a bitmap, passes it to the callback and dismisses. Cancel and dismiss both save the current
 * text, so it comes back the next time the dialog opens.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.github.nikartm.button.FitButton;
import com.google.android.gms.internal.ads.AppHelper;
import com.next.babyphotoframes.R;
import com.next.bean.StickerItem;

import prefs.PreferenceStore;
import photoframe.DialogStyler;
import photoframe.PrefsUtils;

public final class TextEditDialog extends Dialog implements View.OnClickListener {

    public static final int defaultFlag;
    public final BitmapCallback callback;
    /**
     * Null until a font is picked; with null, the style buttons apply their style to the default
     * family.
     */
    public Typeface typeface;
    public final Activity activity;
    /**
     * Text size in sp, loaded from KEY_TEXTSIZE with a default of 18 and later updated by
     * FontSizeSelectListener.
     */
    public int textSize;

    public EditText textInput;
    public FitButton okButton;
    public Button boldButton;
    public Button italicButton;
    public Button alignRightButton;
    public Button normalButton;
    public Button alignLeftButton;
    public Button alignCenterButton;
    public Button fontButton;
    public Button colorButton;

    public FontDialog fontPicker;

    private void buildLayout() {
        this.setContentView(R.layout.dialogne_message);
        DialogStyler.apply(this);
        this.setCanceledOnTouchOutside(true);
        this.textInput = (EditText) this.findViewById(R.id.tvw);
        this.okButton = (FitButton) this.findViewById(R.id.btnOk);
        this.boldButton = (Button) this.findViewById(R.id.btnB);
        this.italicButton = (Button) this.findViewById(R.id.btnI);
        this.alignRightButton = (Button) this.findViewById(R.id.btnRight);
        this.normalButton = (Button) this.findViewById(R.id.btnN);
        this.alignLeftButton = (Button) this.findViewById(R.id.btnLeft);
        this.alignCenterButton = (Button) this.findViewById(R.id.btnCenter);
        this.colorButton = (Button) this.findViewById(R.id.btnColor);
        this.fontButton = (Button) this.findViewById(R.id.btnF);
        CheckBox shadowCheck = (CheckBox) this.findViewById(R.id.tbShadow);
        this.textSize = PrefsUtils.getInt(18, this.activity, "KEY_TEXTSIZE");

        this.textInput.setTextSize(this.textSize);
        // Restores the text that the last cancel or dismiss saved; it is empty on first use.
        String textValue = PreferenceStore.getPreferences(this.activity).getString("KEY_SMSTEXT_DIALOG", "");
        this.textInput.setText(textValue);

        this.okButton.setOnClickListener(this);
        this.boldButton.setOnClickListener(this);
        this.alignRightButton.setOnClickListener(this);
        this.normalButton.setOnClickListener(this);
        this.italicButton.setOnClickListener(this);
        this.alignLeftButton.setOnClickListener(this);
        this.alignCenterButton.setOnClickListener(this);
        this.fontButton.setOnClickListener(this);
        this.colorButton.setOnClickListener(this);

        boolean shadow = PreferenceStore.getPreferences(this.activity).getBoolean("KEY_SHADOW2", false);
        // The listener is attached before setChecked, so restoring a saved true value also fires
        // it once.
        shadowCheck.setOnCheckedChangeListener(new TextShadowCheckListener(this));
        shadowCheck.setChecked(shadow);

        Button sizeButton = (Button)this.findViewById(R.id.btnFSize);
        sizeButton.setText(activity.getString(R.string.FontSize) + ": " + this.textSize);
        sizeButton.setOnClickListener(new OptionClickListener(this, sizeButton, 1));
    }

    public TextEditDialog(Activity activity, BitmapCallback callback) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Does nothing before the layout exists; otherwise item.value is used as a background resource
     * and textColor as the text color.
     */
    public final void applyStyle(StickerItem item) {
        if(textInput != null) {
            textInput.setBackgroundResource(R.drawable.smssimple2);
            textInput.setBackgroundResource(item.value);
            textInput.setTextColor(item.textColor);
        }
    }

    /**
     * Text is saved only once the layout exists; before onCreate the field is null and only the
     * base cancel runs.
     */
    @Override
    public final void cancel() {
        if(textInput != null) {
            String text = this.textInput.getText().toString();
            PrefsUtils.putString(this.activity, "KEY_SMSTEXT_DIALOG", text);
        }
        super.cancel();
    }

    @Override
    public final void dismiss() {
        if(textInput != null) {
            String text = this.textInput.getText().toString();
            PrefsUtils.putString(this.activity, "KEY_SMSTEXT_DIALOG", text);
        }
        super.dismiss();
    }

    @Override
    public final void onClick(View view) {
        // Each button has its own if rather than else-if, but the fields hold distinct views, so
        // only one branch runs per click.
        if (view.equals(this.okButton)) {
            // render the edited text into a bitmap and hand it to the callback
            try {
                TextView input = this.textInput;
                // A null field means the layout was never built, so the user gets an error toast
                // and the dialog is not dismissed.
                if (input == null) {
                    AppHelper.showShortToast(this.activity, "Cannot complete action. error: create text err");
                    return;
                }
                // Composing text is cleared and focus is dropped so the cursor and input-method
                // underline are not drawn into the capture; focus is restored right after.
                input.clearComposingText();
                this.textInput.setFocusable(false);
                this.textInput.setFocusableInTouchMode(false);
                this.textInput.setDrawingCacheEnabled(true);
                // If the drawing cache is null, createBitmap throws and the catch shows the error
                // toast instead of calling the callback.
                Bitmap bitmap = Bitmap.createBitmap(this.textInput.getDrawingCache());
                this.textInput.setDrawingCacheEnabled(false);
                this.textInput.setFocusable(true);
                this.textInput.setFocusableInTouchMode(true);
                this.callback.onBitmapReady(bitmap);
            } catch (Exception e) {
                AppHelper.showShortToast(this.activity, "Cannot complete action. error: create text err");
            }
            // Dismiss runs after both success and failure, and it also saves the text.
            dismiss();
        }
        if (view.equals(this.boldButton)) {
            view.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.scale_press));
            // Each style replaces the previous one rather than combining with it, so tapping bold
            // and then italic leaves italic only.
            this.textInput.setTypeface(this.typeface, Typeface.BOLD);
        }
        if (view.equals(this.italicButton)) {
            view.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.scale_press));
            this.textInput.setTypeface(this.typeface, Typeface.ITALIC);
        }
        if (view.equals(this.normalButton)) {
            view.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.scale_press));
            this.textInput.setTypeface(this.typeface, Typeface.NORMAL);
        }
        if (view.equals(this.alignRightButton)) {
            view.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.scale_press));
            this.textInput.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }
        if (view.equals(this.alignLeftButton)) {
            view.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.scale_press));
            // Only vertical centering is set, so the text falls back to the default start
            // alignment horizontally.
            this.textInput.setGravity(Gravity.CENTER_VERTICAL);
        }
        if (view.equals(this.alignCenterButton)) {
            view.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.scale_press));
            this.textInput.setGravity(Gravity.CENTER);
        }
        if (view.equals(this.fontButton)) {
            // The font picker is created once and reused; its sample text is refreshed on every
            // open so it previews the current words.
            if (this.fontDialog == null) {
                this.fontDialog = new FontPickerDialog(this.activity, new ForwardingCallbacks(0, this));
            }
            this.fontDialog.sampleText = this.textInput.getText().toString().trim();
            this.fontDialog.show();
        }
        if (view.equals(this.colorButton)) {
            view.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.scale_press));
            // A new color picker is created on every tap, starting from the field's current text
            // color.
            new ColorPickerDialog(this.activity, this.textInput.getCurrentTextColor(), new AdapterListener(1, this)).show();
        }
    }

    public FontPickerDialog fontDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.buildLayout();

    }
    static {
        defaultFlag = 0;
    }
    /**
     * Receives the rendered text bitmap, once for each OK tap that captures successfully.
     */
    public interface BitmapCallback {
        void onBitmapReady(Bitmap bitmap);
    }
}
