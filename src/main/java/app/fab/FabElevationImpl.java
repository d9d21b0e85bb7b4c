/*
 * Drives a view's elevation and translationZ through a StateListAnimator, except on API 21. j
 * builds the animator only while the view's current animator is the one last built here. It maps
 * state sets C to H to an instant elevation change plus a 100 ms translationZ animation. On API 21
 * no animator is used, and i sets the values directly from the view's state. f and
 * isElevationDisabled test the same condition on q.r, b and getSizeDimension.
 */
package app.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.d_2;

import java.util.ArrayList;

public final class FabElevationImpl extends d_2 {
    /**
     * This is the last animator built by j, compared by identity. It is null before the first
     * build, so j builds one only while the view has no animator. An animator put on the view by
     * other code is never replaced.
     */
    public StateListAnimator restingStateAnimator;

    @Override // com.google.android.material.floatingactionbutton.d_2
    public float e() {
        return this.q.getElevation();
    }

    @Override // com.google.android.material.floatingactionbutton.d_2
    public void m() {
    }

    @Override // com.google.android.material.floatingactionbutton.d_2
    public void g() {
    }

    @Override // com.google.android.material.floatingactionbutton.d_2
    public void h() {
        n();
        throw null;
    }

    public FabElevationImpl(FloatingActionButton view, FloatingActionButton.b_2 shadowDrawableWrapper) {
        super(view, shadowDrawableWrapper);
    }

    @Override // com.google.android.material.floatingactionbutton.d_2
    public void j(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        // On API 21 only the drawable state is refreshed, because i sets elevation and
        // translationZ itself there.
        if (Build.VERSION.SDK_INT == 21) {
            this.q.refreshDrawableState();
        } else if (this.q.getStateListAnimator() == this.restingStateAnimator) {
            StateListAnimator stateListAnimator = new StateListAnimator();
            // C gets pressedTranslationZ, while D, E and F get hoveredFocusedTranslationZ. All of
            // them keep the given elevation.
            stateListAnimator.addState(d_2.C,
                    createElevationAnimator(elevation, pressedTranslationZ));
            stateListAnimator.addState(d_2.D,
                    createElevationAnimator(elevation, hoveredFocusedTranslationZ));
            stateListAnimator.addState(d_2.E,
                    createElevationAnimator(elevation, hoveredFocusedTranslationZ));
            stateListAnimator.addState(d_2.F,
                    createElevationAnimator(elevation, hoveredFocusedTranslationZ));
            // G sets elevation in 0 ms and then brings translationZ to 0 over 100 ms. On API 22 to
            // 24, a 100 ms step to the current translationZ is put first, which holds the value
            // and delays the reset to about 200 ms in total.
            AnimatorSet set = new AnimatorSet();
            ArrayList<Animator> els = new ArrayList<>();
            els.add(ObjectAnimator.ofFloat(this.q, "elevation", elevation).setDuration(0L));
            if (Build.VERSION.SDK_INT >= 22 && Build.VERSION.SDK_INT <= 24) {
                els.add(ObjectAnimator.ofFloat(this.q, View.TRANSLATION_Z,
                        this.q.getTranslationZ()).setDuration(100L));
            }
            els.add(ObjectAnimator.ofFloat(this.q, View.TRANSLATION_Z, 0.0f)
                    .setDuration(100L));

            set.playSequentially(els.toArray(new Animator[0]));
            set.setInterpolator(d_2.x);
            stateListAnimator.addState(d_2.G, set);
            // H brings both elevation and translationZ to 0.
            stateListAnimator.addState(d_2.H,
                    createElevationAnimator(0.0f, 0.0f));
            // Storing it lets the next j call recognise the view's animator and rebuild it with
            // new values.
            this.restingStateAnimator = stateListAnimator;
            this.q.setStateListAnimator(this.restingStateAnimator);
        }
        if (isElevationDisabled()) {
            n();
            throw null;
        }
    }

    @Override // com.google.android.material.floatingactionbutton.d_2
    public void i(int[] iArr) {
        // This runs on API 21 only. An enabled view gets elevation d, plus translationZ f when
        // pressed, e when focused or hovered, and 0 otherwise. A disabled view gets 0 for both.
        if (Build.VERSION.SDK_INT == 21) {
            if (this.q.isEnabled()) {
                this.q.setElevation(this.d);
                if (this.q.isPressed()) {
                    this.q.setTranslationZ(this.f);
                    return;
                } else if (this.q.isFocused() || this.q.isHovered()) {
                    this.q.setTranslationZ(this.e);
                    return;
                }
            } else {
                this.q.setElevation(0.0f);
            }
            this.q.setTranslationZ(0.0f);
        }
    }

    @Override // com.google.android.material.floatingactionbutton.d_2
    public void l() {
    }

    /**
     * Elevation jumps at once (0 ms) while translationZ animates over 100 ms at the same time,
     * both using interpolator x.
     */
    public final AnimatorSet createElevationAnimator(float elevation, float translationZ) {
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(this.q, "elevation", elevation).setDuration(0L)).
                with(ObjectAnimator.ofFloat(this.q, View.TRANSLATION_Z, translationZ).setDuration(100L));
        set.setInterpolator(d_2.x);
        return set;
    }

    @Override // com.google.android.material.floatingactionbutton.d_2
    public void f(Rect padding) {
        // When q.r is set, padding comes from the superclass. Otherwise it is zero unless b holds
        // and the size dimension is negative. In that case each side gets half its magnitude, so
        // -40 gives 20 and -41 gives 20 by integer division.
        if (this.q.r) {
            super.f(padding);
        } else if (!b || this.q.getSizeDimension() >= 0) {
            padding.set(0, 0, 0, 0);
        } else {
            int horizontalPadding = (0 - this.q.getSizeDimension()) / 2;
            padding.set(horizontalPadding, horizontalPadding, horizontalPadding, horizontalPadding);
        }
    }

    /**
     * Returns true in the same cases where f does not set zero padding.
     */
    public final boolean isElevationDisabled() {
        return this.q.r || (b && this.q.getSizeDimension() < 0);
    }
}
