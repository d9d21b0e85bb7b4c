/*
 * Counts down four seconds on a FitButton, showing the label with the seconds left on each
 * one-second tick. When it ends, it re-enables the button, restores the plain label and attaches a
 * ClickHandler of kind 2 that receives this timer.
 */
package app.dialogs;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

import com.github.nikartm.button.FitButton;

import listeners.ClickHandler;

public final class ButtonCountdownTimer extends CountDownTimer {
    public final AdDialog owner;

    public final FitButton button;

    public final String label;

    @Override
    public final void onFinish() {
        this.button.setEnabled(true);
        this.button.setText(this.label);
        this.button.setOnClickListener(new ClickHandler(2, this));
    }

    @Override
    @SuppressLint("DefaultLocale")
    public final void onTick(long millisUntilFinished) {
        String text = this.label;
        // Integer division truncates, so adding 1 rounds up. With 3999 ms left the button shows
        // "label (4)", and with 500 ms it shows "label (1)", so it never shows 0 before onFinish.
        long seconds = millisUntilFinished / 1000L + 1L;
        StringBuilder builder = new StringBuilder(text);
        builder.append(" (");
        builder.append(seconds);
        builder.append(")");
        text = builder.toString();
        this.button.setText(text);
    }

    public ButtonCountdownTimer(AdDialog owner, FitButton button,String label) {
        super(4000L, 1000L);
        this.owner = owner;
        this.button = button;
        this.label = label;

    }

}
