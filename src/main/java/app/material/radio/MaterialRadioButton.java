/*
 * Radio button that reads two styled attributes at construction: index 0, when present, becomes
 * the button tint, and index 1 turns on theme colors. If theme colors are on and no tint is set
 * when the button is attached, it builds a four-state tint list from colorControlActivated,
 * colorOnSurface and colorSurface and caches it in tintList.
 */
package app.material.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.lifecycle.h0_2;

import com.google.android.gms.internal.ads.ro;
import com.next.babyphotoframes.R;

import app.compat.ButtonCompat;
import app.resources.AdConfig;
import app.styles.ThemeAttributes;
import app.theme.ThemeOverlay;

public final class MaterialRadioButton extends AppCompatRadioButton {
    /**
     * Rows pair with the colors array by index: enabled checked, enabled unchecked, disabled
     * checked, disabled unchecked. ColorStateList uses the first matching row, and a negative id
     * means that state must be absent.
     */
    public static final int[][] STATE_COLORS = {{android.R.attr.state_enabled, android.R.attr.state_checked}, {android.R.attr.state_enabled, -android.R.attr.state_checked}, {-android.R.attr.state_enabled, android.R.attr.state_checked}, {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        super(ThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs);
        Context context2 = getContext();
        TypedArray buttonAttributes = ThemeAttributes.obtainStyledAttributes(context2, attrs, h0_2.x, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        if (buttonAttributes.hasValue(0)) {
            ButtonCompat.TintHelper.setButtonTintList(this, AdConfig.getColorStateList(context2, buttonAttributes, 0));
        }
        this.useMaterialThemeColors = buttonAttributes.getBoolean(1, false);
        buttonAttributes.recycle();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The theme tint is filled in only when no tint was set, so an explicit tint from
        // attribute 0 or from code takes precedence.
        if (this.useMaterialThemeColors && ButtonCompat.TintHelper.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean z) {
        this.useMaterialThemeColors = z;
        // Passing false clears the tint to null rather than restoring an earlier tint.
        ButtonCompat.TintHelper.setButtonTintList(this, z ? getMaterialThemeColorsTintList() : null);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // The list is built once per view and reused on later calls.
        if (this.tintList == null) {
            int colorControlActivated = ro.d(this, R.attr.colorControlActivated);
            int colorOnSurface = ro.d(this, R.attr.colorOnSurface);
            int colorSurface = ro.d(this, R.attr.colorSurface);
            // Each entry comes from ro.o with the factor shown, colorSurface and one other theme
            // color. Both disabled states share the same 0.38 entry.
            int[] colors = {ro.o(1.0F, colorSurface, colorControlActivated), ro.o(0.54F, colorSurface, colorOnSurface), ro.o(0.38F, colorSurface, colorOnSurface), ro.o(0.38F, colorSurface, colorOnSurface)};
            this.tintList = new ColorStateList(STATE_COLORS, colors);
        }
        return this.tintList;
    }
}
