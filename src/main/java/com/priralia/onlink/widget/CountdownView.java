package com.priralia.onlink.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "get code" button of the sign-in forms. startCountdown disables it and counts 60 seconds
 * down in its text, then restores the text and enables it again.
 */
public class CountdownView extends AppCompatTextView {
    /**
     * Also the number shown first: the text runs from 60s down to 1s.
     */
    public static final int SECONDS = 60;

    private CharSequence idleText;
    private int secondsLeft;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Reached one second after "1s" is shown, so the whole run lasts 60 seconds.
            if (secondsLeft <= 0) {
                setText(idleText);
                setEnabled(true);
                return;
            }
            setText(secondsLeft + "s");
            secondsLeft--;
            postDelayed(this, 1000);
        }
    };

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A second call while counting starts the 60 seconds again.
     */
    public void startCountdown() {
        // Drops a pending tick so a restart does not leave two ticks running at double speed.
        removeCallbacks(tick);
        // While counting, the text reads "Ns", so the label is saved only when the button is idle.
        if (isEnabled()) {
            idleText = getText();
        }
        setEnabled(false);
        secondsLeft = SECONDS;
        // The first tick runs at once, showing 60s without waiting a second.
        tick.run();
    }
}
